// Stand-in for XPopup (com.lxj.xpopup, li-xiaojun), not served by Maven Central: an attached list of choices.
package com.lxj.xpopup.impl;

import android.content.Context;
import com.lxj.xpopup.core.AttachPopupView;

public class AttachListPopupView extends AttachPopupView {
    public AttachListPopupView(Context context) {
        super(context);
    }
}
