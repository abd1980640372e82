/*
 * Shows a centred gold-coupon image popup with two ways to close it. The action view closes it and
 * logs a "close" click. The icon image sets skipQuitLog first, so onDismiss sends no event.
 * onDismiss then resets the public flag, so it covers only that one dismissal.
 */
package com.dratedor.oversea.comic.view.dialog

import analytics.EventTracker
import app.ui.binding.ImageLayoutBinding
import com.lxj.xpopup.core.CenterPopupView
import com.dratedor.oversea.comic.R

class CouponGoldDialog protected constructor() : CenterPopupView(null) {

    companion object {
        const val DEFAULT_VALUE = 0

    }

    var skipQuitLog = false
    private lateinit var binding: ImageLayoutBinding

    override fun onCreate() {
        binding = ImageLayoutBinding.bind(popupImplView)
        binding.actionView.setOnClickListener {
            dismiss()
        }

        binding.iconImage.setOnClickListener {
            // Raised before dismiss() so the pending onDismiss skips the event.
            skipQuitLog = true
            dismiss()
        }
    }


    override fun getImplLayoutId(): Int {
        return R.layout.dialog_coupon_gold
    }

    override fun onShow() {
        super.onShow()
    }

    override fun onDismiss() {
        super.onDismiss()
        if (!skipQuitLog) {
            EventTracker.trackPageClick(
                context,
                mapOf("coinCouponClick" to "close")
            )

        }
        skipQuitLog = false
    }
}
