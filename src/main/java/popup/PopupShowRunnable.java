/*
 * Runnable that shows a PartShadowPopupView, with behaviour chosen by the type code. Type 1 always
 * throws IllegalArgumentException. Any other type runs the popup's content setup, focus and
 * back-press handling and show animation once, then makes the content fully opaque.
 */
package popup;

import com.lxj.xpopup.impl.PartShadowPopupView;

public final class PopupShowRunnable implements Runnable {

    public final int type;
    public final PartShadowPopupView view;

    public PopupShowRunnable(PartShadowPopupView partShadowPopupView, int i) {
        this.type = i;
        this.view = partShadowPopupView;
    }

    @Override
    public final void run() {
        PartShadowPopupView partShadowPopupView = this.view;
        switch (this.type) {
            case 1:
                // Throws NullPointerException first if popupInfo is null; otherwise the exception
                // below is thrown on every run.
                partShadowPopupView.popupInfo.getClass();
                throw new IllegalArgumentException("atView() must be called before show()！");
            default:
                // The flag is set before the three show steps, so repeat runs skip them and only
                // restore full alpha.
                if (!partShadowPopupView.isCreated) {
                    partShadowPopupView.isCreated = true;
                    partShadowPopupView.initPopupContent();
                    partShadowPopupView.focusAndProcessBackPress();
                    partShadowPopupView.doShowAnimation();
                }
                partShadowPopupView.getPopupImplView().setAlpha(1.0f);
                return;
        }
    }
}
