/*
 * Footer for a pull-to-load list that shows an arrow, a progress image and a title, and changes
 * the text and arrow rotation as the layout reports state changes. The constructor inflates the
 * layout, applies styled attributes read by index and picks the texts. onStateChanged, onFinish
 * and setNoMoreData then share the noMoreData flag; while it is true, the title stays on the
 * nothing text and the arrow stays hidden.
 */
package app.ui.refresh;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.util.SmartUtil;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

import com.dratedor.oversea.comic.R;

import refresh2.RefreshHeaderBase;
import refresh2.TriangleArrowDrawable;

import ui.loading.SpinnerDrawable;

public final class ClassicsFooter extends RefreshHeaderBase implements RefreshFooter {

    /**
     * While true, onStateChanged leaves the views alone and onFinish returns 0; only setNoMoreData
     * changes it.
     */
    public boolean noMoreData;
    
    /**
     * Each text comes from its styled attribute when present, else from the matching string
     * resource, and is fixed after construction.
     */
    public final String pullingText;
    public final String releaseText;
    public final String loadingText;
    public final String refreshingText;
    public final String finishText;
    public final String failedText;
    public final String nothingText;

    public ClassicsFooter(final Context context) {
        super(context);
        this.noMoreData = false;
        View.inflate(context, R.layout.srl_classics_footer, this);
        final ImageView arrowView = (ImageView) this.findViewById(R.id.srl_classics_arrow);
        this.arrowView = arrowView;
        final ImageView progressView = (ImageView) this.findViewById(R.id.srl_classics_progress);
        this.progressView = progressView;
        this.titleView = (TextView) this.findViewById(R.id.srl_classics_title);
        final TypedArray ta = context.obtainStyledAttributes(null, R.styleable.ClassicsFooter);
        final RelativeLayout.LayoutParams layoutParamsArrow = (RelativeLayout.LayoutParams) arrowView.getLayoutParams();
        final RelativeLayout.LayoutParams layoutParamsProgress = (RelativeLayout.LayoutParams) progressView.getLayoutParams();
        // The margin defaults to SmartUtil.dp2px(20.0f) when unset. The progress image copies the arrow's
        // margin.
        layoutParamsArrow.rightMargin = ta.getDimensionPixelSize(4, SmartUtil.dp2px(20.0f));
        layoutParamsProgress.rightMargin = layoutParamsArrow.rightMargin;
        // Sizes are applied in index order, so index 7, read last, overrides the arrow size from
        // index 3 and the progress size from index 6 when it is set; an unset index keeps the
        // current layout value.
        layoutParamsArrow.width = ta.getLayoutDimension(3, layoutParamsArrow.width);
        layoutParamsArrow.height = ta.getLayoutDimension(3, layoutParamsArrow.height);
        layoutParamsProgress.width = ta.getLayoutDimension(6, layoutParamsProgress.width);
        layoutParamsProgress.height = ta.getLayoutDimension(6, layoutParamsProgress.height);
        layoutParamsArrow.width = ta.getLayoutDimension(7, layoutParamsArrow.width);
        layoutParamsArrow.height = ta.getLayoutDimension(7, layoutParamsArrow.height);
        layoutParamsProgress.width = ta.getLayoutDimension(7, layoutParamsProgress.width);
        layoutParamsProgress.height = ta.getLayoutDimension(7, layoutParamsProgress.height);
        // Keeps the base value unless index 8 is set; onFinish returns it.
        this.reboundDuration = ta.getInt(8, this.reboundDuration);

        // The stored int indexes SpinnerStyle.values directly, so it must lie within that array's bounds.
        int ordinal = this.mSpinnerStyle.ordinal;
        // With no attribute the current style's ordinal is read back, so the style is unchanged; a
        // stored 2 selects SpinnerStyle.values[2].
        ordinal = ta.getInt(1, ordinal);
        this.mSpinnerStyle = SpinnerStyle.values[ordinal];

        // A drawable from the attribute wins; otherwise a triangle in a fixed color is created,
        // but only if the layout gave the view no image.
        if (ta.hasValue(2)) {
            arrowView.setImageDrawable(ta.getDrawable(2));
        } else if (arrowView.getDrawable() == null) {
            this.arrowDrawable = new TriangleArrowDrawable();
            this.arrowDrawable.paint.setColor(-10066330);
            arrowView.setImageDrawable(this.arrowDrawable);
        }
        if (ta.hasValue(5)) {
            progressView.setImageDrawable(ta.getDrawable(5));
        } else if (progressView.getDrawable() == null) {
            this.progressDrawable = new SpinnerDrawable();
            this.progressDrawable.paint.setColor(-10066330);
            progressView.setImageDrawable(this.progressDrawable);
        }
        if (ta.hasValue(17)) {
            // Unit 0 is TypedValue.COMPLEX_UNIT_PX, matching the pixel size read; the 16dp
            // fallback is never used, since hasValue was checked.
            titleView.setTextSize(0, ta.getDimensionPixelSize(17, SmartUtil.dp2px(16.0f)));
        }
        if (ta.hasValue(9)) {
            primaryColor = ta.getColor(9, 0);
            colorsApplying = true;

            // listener may still be null during construction. When it is set, it receives the color at
            // once.
            if (listener != null) {
                listener.requestDrawBackgroundFor(this, primaryColor);
            }
        }
        if (ta.hasValue(0)) {
            applyColor(ta.getColor(0, 0));
        }

        pullingText = ta.hasValue(14) ? ta.getString(14) : context.getString(R.string.srl_footer_pulling);
        releaseText = ta.hasValue(16) ? ta.getString(16) : context.getString(R.string.srl_footer_release);
        loadingText = ta.hasValue(12) ? ta.getString(12) : context.getString(R.string.srl_footer_loading);
        refreshingText = ta.hasValue(15) ? ta.getString(15) : context.getString(R.string.srl_footer_refreshing);
        finishText = ta.hasValue(11) ? ta.getString(11) : context.getString(R.string.srl_footer_finish);
        failedText = ta.hasValue(10) ? ta.getString(10) : context.getString(R.string.srl_footer_failed);
        nothingText = ta.hasValue(13) ? ta.getString(13) : context.getString(R.string.srl_footer_nothing);

        ta.recycle();
        progressView.animate().setInterpolator(null);
        // In the layout editor the footer previews its loading look, with the loading text and the
        // arrow hidden; at run time it starts with the pulling text and the progress image hidden.
        titleView.setText((isInEditMode() ? loadingText : pullingText));
        if (isInEditMode()) {
            arrowView.setVisibility(GONE);
        } else {
            progressView.setVisibility(GONE);
        }
    }

    /**
     * Stops an Animatable progress drawable or snaps a rotated image back to 0, then hides it.
     * With noMoreData it returns 0 and keeps the nothing text; otherwise it shows the finish or
     * failed text and returns reboundDuration.
     */
    @Override
    public final int onFinish(final RefreshLayout kernel, final boolean success) {
        final ImageView progressView = this.progressView;
        final Drawable drawable = progressView.getDrawable();
        if (drawable instanceof Animatable) {
            final Animatable animatable = (Animatable) drawable;
            if (animatable.isRunning()) {
                animatable.stop();
            }
        } else {
            progressView.animate().rotation(0.0F).setDuration(0L);
        }
        progressView.setVisibility(GONE);
        if (this.noMoreData) {
            return 0;
        }
        titleView.setText(success ? finishText : failedText);
        return this.reboundDuration;
    }

    @Override
    public final void onStateChanged(final RefreshLayout kernel,
            final RefreshState oldState, final RefreshState newState) {
        final View arrowView = this.arrowView;
        if (!this.noMoreData) {
            // Cases use RefreshState ordinals. Ordinal 0 shows the arrow with the pulling text and
            // ordinal 2 keeps that text, both turning the arrow to 180 degrees. Ordinal 6 turns it
            // to 0 with the release text. Ordinals 10 and 12 hide the arrow with the loading text,
            // and ordinal 11 hides it with the refreshing text.
            switch (newState.ordinal()) {
                case 0:
                    arrowView.setVisibility(VISIBLE);
                    titleView.setText(this.pullingText);
                    arrowView.animate().rotation(180.0f);
                    break;
                case 2:
                    titleView.setText(this.pullingText);
                    arrowView.animate().rotation(180.0f);
                    break;
                case 6:
                    titleView.setText(this.releaseText);
                    arrowView.animate().rotation(0.0f);
                    break;
                case 10:
                case 12:
                    arrowView.setVisibility(GONE);
                    titleView.setText(this.loadingText);
                    break;
                case 11:
                    titleView.setText(this.refreshingText);
                    arrowView.setVisibility(GONE);
                    break;
                default:
            }

        }
    }

    /**
     * Only a real change updates the views: true shows nothingText and hides the arrow, while
     * false restores pullingText and shows it. The method returns true in both branches, including
     * when the value is unchanged.
     */
    @Override
    public final boolean setNoMoreData(final boolean b) {
        if (this.noMoreData != b) {
            this.noMoreData = b;
            final View arrowView = this.arrowView;
            final TextView titleView = this.titleView;
            int visibility;
            if (b) {
                titleView.setText(this.nothingText);
                visibility = GONE;
            } else {
                titleView.setText(this.pullingText);
                visibility = VISIBLE;
            }
            arrowView.setVisibility(visibility);
            return true;
        }
        return true;
    }

    @Override
    @Deprecated
    public void setPrimaryColors(int... colors) {
        if (mSpinnerStyle == SpinnerStyle.FixedBehind) {
            super.setPrimaryColors(colors);
        }
    }
}
