// Stand-in for XPopup (com.lxj.xpopup, li-xiaojun), not served by Maven Central: a drawer along the start edge, full height.
package com.lxj.xpopup.core;

import android.content.Context;

public class DrawerPopupView extends BasePopupView {
    public DrawerPopupView(Context context) {
        super(context, android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.Gravity.START);
    }
}
