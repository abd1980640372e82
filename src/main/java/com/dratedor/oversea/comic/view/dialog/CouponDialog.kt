/*
 * Shows a centred coupon popup whose offer text is the 20-off string resource with its "20%" part
 * coloured yellow. The use button runs the optional couponCallback and closes the popup, while the
 * close icon only closes it. A flag raised only by the use button stops onDismiss from logging the
 * quit click. onDismiss clears the flag afterwards, so each dismissal is judged on its own.
 */
package com.dratedor.oversea.comic.view.dialog

import android.content.Context
import android.graphics.Color
import android.text.style.ForegroundColorSpan
import analytics.EventTracker
import binding.CouponDialogBinding
import com.lxj.xpopup.core.CenterPopupView
import com.dratedor.oversea.comic.R
import resource.ResourceUtils
import com.drake.spannable.replaceSpan

/**
 * 优惠券弹窗
 */
class CouponDialog(context: Context) : CenterPopupView(context) {
    var couponCallback: (() -> Unit)? = null
    /** [couponCallback] and [popupInfo] as the reader names them. */
    var callback by this::couponCallback
    var info by this::popupInfo

    private var skipQuitLog = false

    private lateinit var binding: CouponDialogBinding

    override fun onCreate() {
        binding = CouponDialogBinding.bind(popupImplView)
        val countText = ResourceUtils.getString(R.string.app_comic_coupon_20off)
        val specialString = countText.replaceSpan("20%", false) {
            ForegroundColorSpan(Color.YELLOW)
        }
        binding.tvCouponUse.setOnClickListener {
            // Set before dismiss() because onDismiss reads it once the popup has closed.
            skipQuitLog = true
            couponCallback?.invoke()
            dismiss()
        }
        binding.tvCouponOff.text = specialString
        binding.ivClose.setOnClickListener {
            dismiss()
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        if (!skipQuitLog) {
            EventTracker.trackPageClick(
                context,
                mapOf("firstCouponPageClick" to "quitClick")
            )

        }
        skipQuitLog = false
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_coupon
    }

}
