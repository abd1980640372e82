// Stand-in for XPopup (com.lxj.xpopup, li-xiaojun), not served by Maven Central: the base popup.
// show() lays the popup over the activity's content (android.R.id.content), dims what is behind,
// inflates getImplLayoutId() once, and runs onCreate/beforeShow/onShow; dismiss() takes it off and
// runs onDismiss/doAfterDismiss and the caller's Runnable. Nothing is animated.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public abstract class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo = new PopupInfo();
    public boolean isCreated;
    private boolean showing;
    private View implView;
    private final FrameLayout contentView;

    public BasePopupView(Context context) {
        this(context, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                android.view.Gravity.CENTER);
    }

    /** The content sits in a container of this size and gravity; the rest is the dimmed shadow. */
    protected BasePopupView(Context context, int width, int height, int gravity) {
        super(context);
        setBackgroundColor(0x7F000000);
        contentView = new FrameLayout(context) {
            @Override
            protected void onMeasure(int widthSpec, int heightSpec) {
                int max = getMaxWidth();
                if (max > 0 && MeasureSpec.getSize(widthSpec) > max) {
                    widthSpec = MeasureSpec.makeMeasureSpec(max, MeasureSpec.getMode(widthSpec));
                }
                super.onMeasure(widthSpec, heightSpec);
            }
        };
        contentView.setClickable(true);
        addView(contentView, new LayoutParams(width, height, gravity));
        setOnClickListener(v -> {
            if (popupInfo.isDismissOnTouchOutside) dismiss();
        });
    }

    /** The layout inflated into the popup; subclasses that build their views in code keep 0. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Widest the content may be, 0 for no limit. */
    protected int getMaxWidth() {
        return 0;
    }

    public View getPopupContentView() {
        return contentView;
    }

    public View getPopupImplView() {
        return implView;
    }

    public Activity getActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public int getAnimationDuration() {
        return 0;
    }

    public boolean isShow() {
        return showing;
    }

    /** Inflates the impl layout into the content container. */
    public void initPopupContent() {
        int layout = getImplLayoutId();
        if (layout != 0) {
            implView = LayoutInflater.from(getContext()).inflate(layout, contentView, false);
            contentView.addView(implView);
        } else if (contentView.getChildCount() > 0) {
            implView = contentView.getChildAt(0);
        }
    }

    /** Takes focus so the back key reaches the popup; it dismisses when the options allow. */
    public void focusAndProcessBackPress() {
        setFocusableInTouchMode(true);
        requestFocus();
        setOnKeyListener((v, keyCode, event) -> {
            if (keyCode != KeyEvent.KEYCODE_BACK) return false;
            if (event.getAction() == KeyEvent.ACTION_UP && popupInfo.isDismissOnBackPressed) dismiss();
            return true;
        });
    }

    /** Shows the content at once (no animation). */
    public void doShowAnimation() {
        contentView.setAlpha(1f);
        contentView.setVisibility(VISIBLE);
    }

    protected void onCreate() {
    }

    protected void beforeShow() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    protected void doAfterDismiss() {
    }

    public BasePopupView show() {
        Activity activity = getActivity();
        if (showing || activity == null) return this;
        setBackgroundColor(popupInfo.hasShadowBg ? 0x7F000000 : 0);
        if (getParent() == null) {
            ViewGroup root = activity.findViewById(android.R.id.content);
            root.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (!isCreated) {
            isCreated = true;
            initPopupContent();
            onCreate();
        }
        showing = true;
        beforeShow();
        focusAndProcessBackPress();
        doShowAnimation();
        post(() -> {
            if (showing) onShow();
        });
        return this;
    }

    public void dismiss() {
        dismissWith(null);
    }

    public void dismissWith(Runnable afterDismiss) {
        if (!showing) return;
        showing = false;
        clearFocus();
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        onDismiss();
        doAfterDismiss();
        if (afterDismiss != null) afterDismiss.run();
        if (popupInfo.isDestroyOnDismiss) {
            contentView.removeAllViews();
            implView = null;
            isCreated = false;
        }
    }

    /** Dismisses once a show that is under way has finished. */
    public void smartDismiss() {
        post(this::dismiss);
    }
}
