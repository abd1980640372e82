/*
 * Acts as a two-argument callback taking a timer and a remaining-time value. Type 0 refreshes the
 * pay dialog's coupon countdown text, and any other type hides that text and fires the dialog's
 * expiry callback.
 */
package app.dialog

import android.view.View
import app.timer.CouponCountDownTimer
import kotlin.jvm.internal.Lambda
import com.dratedor.oversea.comic.R
import com.dratedor.oversea.comic.view.dialog.PayDialog
import resource.ResourceUtils

internal class CouponTimerListener(private val dialog: PayDialog, private val type: Int) : Lambda<Unit>(2),
    Function2<CouponCountDownTimer, Long, Unit> {

    override fun invoke(timer: CouponCountDownTimer, millis: Long) {
        when (type) {
            0 -> {
                // The value is split as whole seconds: 3725 gives 1 hour, 2 minutes and 5 seconds,
                // shown as 01: 02: 05 inside the countdown string.
                val hours = millis / 3600
                val minutes = millis % 3600 / 60
                val seconds = millis % 60

                val str = String.format(
                    ResourceUtils.getString(R.string.app_comic_coupon_countdown),
                    String.format("%02d: %02d: %02d", hours, minutes, seconds)
                )

                with(dialog.binding.tvVipCouponCountdown) {
                    text = str
                }
            }

            // countdown finished
            else -> {
                dialog.binding.tvVipCouponCountdown.visibility = View.GONE
                dialog.onCouponExpired?.invoke()
            }
        }
    }
}
