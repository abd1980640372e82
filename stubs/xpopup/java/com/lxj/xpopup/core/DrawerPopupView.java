// Stand-in for XPopup (com.lxj.xpopup, li-xiaojun), not served by Maven Central: a drawer along the start edge, full height.
package com.lxj.xpopup.core;

import android.content.Context;

public class DrawerPopupView extends BasePopupView {
    public DrawerPopupView(Context context) {
        super(context, android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.Gravity.START);
    }

    /** The drawer is as wide as its layout asks (a layout of match_parent takes the whole width). */
    @Override
    public void initPopupContent() {
        super.initPopupContent();
        getPopupContentView().getLayoutParams().width = getPopupImplView().getLayoutParams().width;
    }
}
