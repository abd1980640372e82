// Stand-in for XPopup (com.lxj.xpopup, li-xiaojun), not served by Maven Central: an attached popup in a bubble.
package com.lxj.xpopup.core;

import android.content.Context;

public class BubbleAttachPopupView extends AttachPopupView {
    public BubbleAttachPopupView(Context context) {
        super(context);
    }
}
