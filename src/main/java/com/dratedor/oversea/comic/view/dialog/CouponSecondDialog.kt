/*
 * Shows the second coupon popup. The action view runs the optional couponCallback and closes the
 * popup without logging. The icon image closes it and records a quit-click event for the second
 * coupon page.
 */
package com.dratedor.oversea.comic.view.dialog

import android.app.Activity
import analytics.EventTracker
import app.ui.binding.DialogCouponSecondBinding as ImageLayoutBinding
import com.lxj.xpopup.core.CenterPopupView
import com.dratedor.oversea.comic.R

class CouponSecondDialog(context: Activity) : CenterPopupView(context) {

    var couponCallback: (() -> Unit)? = null

    private var skipQuitLog = false

    private lateinit var binding: ImageLayoutBinding

    override fun onCreate() {
        binding = ImageLayoutBinding.bind(popupImplView)
        binding.actionView.setOnClickListener {
            // Set before dismiss() because onDismiss runs afterwards and reads it to decide
            // whether to log.
            skipQuitLog = true
            couponCallback?.invoke()
            dismiss()
        }
        binding.iconImage.setOnClickListener {
            dismiss()
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        if (!skipQuitLog) {
            EventTracker.trackPageClick(
                context,
                mapOf("secondCouponPageClick" to "quitClick")
            )

            skipQuitLog = false
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_coupon_second
    }

}
