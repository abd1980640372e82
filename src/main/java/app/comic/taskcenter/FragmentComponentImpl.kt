package app.comic.taskcenter

import android.app.Activity
import app.home.HomeMarker
import app.home3.HotFragmentInjector
import com.dratedor.oversea.comic.view.dialog.CouponSecondDialog
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import dagger.hilt.android.components.FragmentComponent

/**
 * The fragment component, written by hand in place of the one Hilt's processor generates: it holds
 * the activity's part of the graph and injects the main screen's home and hot fragments.
 */
class FragmentComponentImpl(@JvmField val activityComponent: ActivityPart) : FragmentComponent, HomeMarker, HotFragmentInjector {

    /** What the fragments receive from their activity: the activity and its popups. */
    class ActivityPart(@JvmField val activity: Activity) {
        @JvmField val dialogModule = DialogModule

        /** The second-coupon popup the home page shows. */
        fun providePopup(): BasePopupView = dialogModule.couponSecondPopup(activity)
    }

    /** Builds the popups of the main screen. */
    object DialogModule {
        fun couponSecondPopup(activity: Activity): BasePopupView = XPopup.Builder(activity).asCustom(CouponSecondDialog(activity))
    }
}
