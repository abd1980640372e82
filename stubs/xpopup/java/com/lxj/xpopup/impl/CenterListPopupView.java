// Stand-in for XPopup (com.lxj.xpopup, li-xiaojun), not served by Maven Central: a centred list of choices.
package com.lxj.xpopup.impl;

import android.content.Context;
import com.lxj.xpopup.core.CenterPopupView;

public class CenterListPopupView extends CenterPopupView {
    /** The checked row, -1 when the list shows no check. */
    public int checkedPosition = -1;

    public CenterListPopupView(Context context) {
        super(context);
    }
}
