package com.dratedor.oversea.comic.view.dialog

import android.widget.ImageView
import android.widget.TextView
import com.hjq.shape.layout.ShapeConstraintLayout
import com.hjq.shape.view.ShapeTextView
import com.lxj.xpopup.core.CenterPopupView
import com.dratedor.oversea.comic.R
import com.dratedor.oversea.comic.ui.task.TaskCenterActivity
import analytics.EventTracker
import app.ui.binding.BadgeLayoutBinding
import resource.ResourceUtils
import androidx.viewbinding.ViewBindings as ViewUtils

class CheckInSuccessDialog(context: TaskCenterActivity) : CenterPopupView(context) {
    private lateinit var binding: BadgeLayoutBinding

    var onDismissListener: (() -> Unit)? = null

    var signDays = 0

    override fun getImplLayoutId(): Int = R.layout.dialog_check_in

    override fun onCreate() {
        val implView = popupImplView
        var id = R.id.iv_check_in_gold
        val ivCheckInGold = ViewUtils.findChildViewById(implView, id) as ImageView?
        if (ivCheckInGold != null) {
            id = R.id.tv_check_in_confirm
            val tvCheckInConfirm = ViewUtils.findChildViewById(implView, id) as ShapeTextView?
            if (tvCheckInConfirm != null) {
                id = R.id.tv_check_in_subtitle
                val tvCheckInSubtitle = ViewUtils.findChildViewById(implView, id) as TextView?
                if (tvCheckInSubtitle != null) {
                    id = R.id.tv_check_in_title
                    if (ViewUtils.findChildViewById(implView, id) as TextView? != null) {
                        binding = BadgeLayoutBinding(
                            implView as ShapeConstraintLayout,
                            ivCheckInGold,
                            tvCheckInConfirm,
                            tvCheckInSubtitle,
                            0
                        )
                        tvCheckInConfirm.setOnClickListener {
                            dismiss()
                        }
                        return
                    }
                }
            }
        }
        val resourceName = implView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun beforeShow() {
        super.beforeShow()
        binding.tvCheckInSubtitle.text = String.format(
            ResourceUtils.getString(R.string.app_comic_task_checkin_success_subtitle),
            signDays
        )
    }

    override fun doAfterDismiss() {
        super.doAfterDismiss()
        onDismissListener?.invoke()
    }

    override fun onShow() {
        super.onShow()
        EventTracker.trackPageShow(context, mapOf("signTimeShow" to signDays))
    }
}
