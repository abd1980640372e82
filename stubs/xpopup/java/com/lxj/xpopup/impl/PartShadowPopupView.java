// Stand-in for XPopup (com.lxj.xpopup, li-xiaojun), not served by Maven Central: an attached popup that dims part of the screen.
package com.lxj.xpopup.impl;

import android.content.Context;
import com.lxj.xpopup.core.AttachPopupView;

public class PartShadowPopupView extends AttachPopupView {
    public PartShadowPopupView(Context context) {
        super(context);
    }
}
