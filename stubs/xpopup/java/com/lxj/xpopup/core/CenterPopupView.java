// Stand-in for XPopup (com.lxj.xpopup, li-xiaojun), not served by Maven Central: a popup centred on the screen.
package com.lxj.xpopup.core;

import android.content.Context;

public class CenterPopupView extends BasePopupView {
    /** The container the impl view sits in. */
    public final android.widget.FrameLayout centerPopupContainer;

    public CenterPopupView(Context context) {
        super(context, android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER);
        centerPopupContainer = (android.widget.FrameLayout) getPopupContentView();
    }
}
