// Stand-in for XPopup (com.lxj.xpopup, li-xiaojun), not served by Maven Central: a centred loading
// popup (a spinner and an optional title), built in code.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.lxj.xpopup.core.CenterPopupView;

public class LoadingPopupView extends CenterPopupView {
    /** 0 shows the round spinner, 1 the bar. */
    public int loadingStyle;
    public CharSequence title;
    public boolean firstShow = true;
    public final View progressBar;
    public final View loadingView;
    public final TextView tv_title;

    public LoadingPopupView(Context context) {
        super(context);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setBackgroundColor(0xFFFFFFFF);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        box.setPadding(pad, pad, pad, pad);
        progressBar = new ProgressBar(context);
        loadingView = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        ((ProgressBar) loadingView).setIndeterminate(true);
        tv_title = new TextView(context);
        box.addView(progressBar);
        box.addView(loadingView);
        box.addView(tv_title);
        centerPopupContainer.addView(box);
    }

    /**
     * Title and style are read only here, once per creation, so setting the fields after the first
     * show changes nothing unless isDestroyOnDismiss rebuilds it; the library's setTitle also
     * updates a popup that is already showing.
     */
    @Override
    protected void onCreate() {
        super.onCreate();
        tv_title.setText(title);
        tv_title.setVisibility(title != null && title.length() != 0 ? VISIBLE : GONE);
        progressBar.setVisibility(loadingStyle == 1 ? GONE : VISIBLE);
        loadingView.setVisibility(loadingStyle == 1 ? VISIBLE : GONE);
    }

    @Override
    protected void onShow() {
        super.onShow();
        firstShow = false;
    }
}
