/*
 * Shows a centered popup telling the user how much gold they received. onCreate binds the layout
 * and makes the confirm button dismiss the popup, beforeShow fills in the message, onShow logs a
 * page-show event, and after dismissal code 1056 with false goes out on EventBus. Set
 * goldGetNumber before showing, because beforeShow reads it.
 */
package com.dratedor.oversea.comic.view.dialog

import analytics.EventTracker
import app.base.BaseEvent
import app.ui.binding.DialogNextDayGoldGetBinding as BadgeLayoutBinding
import com.lxj.xpopup.core.CenterPopupView
import com.dratedor.oversea.comic.R
import com.dratedor.oversea.comic.ui.home.MainActivity
import org.greenrobot.eventbus.EventBus

class   NextDayGoldGetDialog(context: MainActivity):CenterPopupView(context){

    private  lateinit var binding: BadgeLayoutBinding

    var goldGetNumber = 0
    override fun onCreate() {
        val contentView = popupImplView
        binding = BadgeLayoutBinding.bind(contentView)
        binding.tvGoldGetConfirm.setOnClickListener {
            dismiss()
        }
    }

    override fun beforeShow() {
        super.beforeShow()
        val format = context.getString(R.string.app_comic_new_user_gold_get_number)
        // String.format puts goldGetNumber into the resource's placeholder, so if the caller never
        // sets it the message shows 0.
        binding.tvGoldGet.text = String.format(format, goldGetNumber)

    }
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_next_day_gold_get
    }

    override fun onShow() {
        super.onShow()
        EventTracker.trackPageShow(context, mapOf("extDayGoldDeliveryShow" to "getPopShow"))
    }

    override fun doAfterDismiss() {
        super.doAfterDismiss()
        // notify subscribers that the next-day gold popup was closed
        EventBus.getDefault().post(BaseEvent(1056, false))
    }
}
