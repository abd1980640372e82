/*
 * Shows a centered tip popup about next-day gold that closes from its confirm button. Showing it
 * logs a page-show event. Closing it posts code 1056 with true, the same code the gold-get dialog
 * posts with false, so subscribers can tell the two apart by the flag.
 */
package com.dratedor.oversea.comic.view.dialog

import android.app.Activity
import android.content.Context
import analytics.EventTracker
import app.base.BaseEvent
import app.ui.binding.DialogNextDayGoldTipBinding as BannerVipBinding
import com.lxj.xpopup.core.CenterPopupView
import com.dratedor.oversea.comic.R
import org.greenrobot.eventbus.EventBus

class NextDayGoldTipDialog(context: Activity):CenterPopupView(context) {

  val  activity: Context = context

    override fun onCreate() {
        val contentView = popupImplView
        val binding = BannerVipBinding.bind(contentView)
        binding.tvGoldTipConfirm.setOnClickListener {
            dismiss()
        }
    }
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_next_day_gold_tip
    }

    override fun onShow() {
        super.onShow()
        // This uses the same tracking key as the gold-get dialog, and only the value "tipPopShow"
        // differs.
        val map = mapOf("extDayGoldDeliveryShow" to "tipPopShow")
        EventTracker.trackPageShow(activity, map)
    }

    override fun doAfterDismiss() {
        super.doAfterDismiss()
        // notify subscribers that the next-day gold tip popup was closed
        EventBus.getDefault().post(BaseEvent(1056, true))
    }

}
