/*
 * Handles a row selection in one of three list popups, chosen by the type code given at
 * construction. The stored popup is cast to the matching kind. Bottom and center lists move their
 * checked position to the picked row and refresh the shared adapter, but only if a position was
 * already checked. Every kind then closes the popup when its popupInfo asks for auto dismissal.
 */
package popup;

import adapter.CommonAdapter;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.AttachListPopupView;
import com.lxj.xpopup.impl.BottomListPopupView;
import com.lxj.xpopup.impl.CenterListPopupView;

import analytics.EventTracker;

public final class PopupListClickListener extends EventTracker {

    /**
     * 0 selects AttachListPopupView, 1 BottomListPopupView and any other value
     * CenterListPopupView; the popup passed in must be that kind, or the cast throws
     * ClassCastException.
     */
    public final int type;
    public final BasePopupView popupView;
    public final CommonAdapter adapter;

    public PopupListClickListener(BasePopupView attachListPopupView, PopupListAdapter adapter, int i) {
        this.type = i;
        this.popupView = attachListPopupView;
        this.adapter = adapter;
    }

    @Override
    public final void onPageSelected(int i) {
        CommonAdapter commonAdapter = this.adapter;
        BasePopupView basePopupView = this.popupView;
        switch (this.type) {
            case 0:
                AttachListPopupView attachListPopupView = (AttachListPopupView) basePopupView;
                // Throws NullPointerException here when no popup was given, before popupInfo is
                // read.
                attachListPopupView.getClass();
                // Attach lists keep no checked position, so selection can only close them.
                if (attachListPopupView.popupInfo.autoDismiss) {
                    attachListPopupView.dismiss();
                    return;
                }
                return;
            case 1:
                BottomListPopupView bottomListPopupView = (BottomListPopupView) basePopupView;
                bottomListPopupView.getClass();
                // Only lists with a checked item track the selection
                if (bottomListPopupView.checkedPosition != -1) {
                    // Example: with row 2 checked, picking row 5 sets checkedPosition to 5, and
                    // the adapter rebinds its rows.
                    bottomListPopupView.checkedPosition = i;
                    commonAdapter.notifyDataSetChanged();
                }
                if (bottomListPopupView.popupInfo.autoDismiss) {
                    bottomListPopupView.dismiss();
                    return;
                }
                return;
            default:
                CenterListPopupView centerListPopupView = (CenterListPopupView) basePopupView;
                centerListPopupView.getClass();
                if (centerListPopupView.checkedPosition != -1) {
                    centerListPopupView.checkedPosition = i;
                    commonAdapter.notifyDataSetChanged();
                }
                if (centerListPopupView.popupInfo.autoDismiss) {
                    centerListPopupView.dismiss();
                    return;
                }
                return;
        }
    }
}
