package app.comic.taskcenter

import android.app.Activity
import app.home.HomeMarker
import app.home3.HotFragmentInjector
import com.dratedor.oversea.comic.view.dialog.CouponSecondDialog
import com.dratedor.oversea.comic.ui.home.MainActivity
import app.home2.CouponCallback
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import androidx.fragment.app.Fragment
import app.dailyupdate.EventStore
import app.history.HistoryFragmentInjector
import components.ActivityModule
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.internal.GeneratedComponent
import update.ConfigHolder

/**
 * The fragment component, written by hand in place of the one Hilt's processor generates: it holds
 * the activity's part of the graph and injects every Hilt fragment of the app (the others take their view
 * models from their activity's factory and receive nothing else).
 */
class FragmentComponentImpl(@JvmField val activityComponent: ActivityPart) : FragmentComponent, GeneratedComponent,
    HomeMarker, HotFragmentInjector, HistoryFragmentInjector, app.collect.fragment.FragmentComponent, EventStore, ConfigHolder,
    video.VideoFragment_GeneratedInjector {

    /** What Hilt's FragmentComponentManager asks the activity component ([ActivityModule]) for. */
    class Builder(private val activityModule: ActivityModule) : FragmentComponentBuilder {
        private var fragment: Fragment? = null

        override fun fragment(fragment: Fragment): FragmentComponentBuilder = apply { this.fragment = fragment }

        override fun build(): FragmentComponent {
            checkNotNull(fragment) { "fragment must be set" }
            return FragmentComponentImpl(ActivityPart(activityModule.activity))
        }
    }

    /** What the fragments receive from their activity: the activity and its popups. */
    class ActivityPart(@JvmField val activity: Activity) {
        @JvmField val dialogModule = DialogModule

        /** The second-coupon popup the home page shows. */
        fun providePopup(): BasePopupView = dialogModule.couponSecondPopup(activity)
    }

    /** Builds the popups of the main screen. */
    object DialogModule {
        fun couponSecondPopup(activity: Activity): BasePopupView = XPopup.Builder(activity).asCustom(CouponSecondDialog(activity).apply {
            if (activity is MainActivity) couponCallback = CouponCallback(activity, 0)
        })
    }
}
