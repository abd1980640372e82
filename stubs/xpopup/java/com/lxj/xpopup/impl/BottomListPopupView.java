// Stand-in for XPopup (com.lxj.xpopup, li-xiaojun), not served by Maven Central: a bottom list of choices.
package com.lxj.xpopup.impl;

import android.content.Context;
import com.lxj.xpopup.core.BottomPopupView;

public class BottomListPopupView extends BottomPopupView {
    /** The checked row, -1 when the list shows no check. */
    public int checkedPosition = -1;

    public BottomListPopupView(Context context) {
        super(context);
    }
}
