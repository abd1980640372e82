package floatview

import android.app.Activity
import android.os.CountDownTimer
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import java.util.Locale

/** The coupon countdown floating at the end side of a screen: shows the coupon's remaining time (seconds) ticking down. */
open class CouponFloatView(val activity: Activity, val tag: String = "coupon_float") {
    private var timer: CountDownTimer? = null

    val view: TextView = TextView(activity).apply {
        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.END or Gravity.BOTTOM)
    }

    /** [tag], [view] and [setRemainTime] as the main screen's float code names them. */
    val host get() = tag
    val contentView get() = view
    fun updateRemainTime(seconds: Long) = setRemainTime(seconds)

    fun setRemainTime(seconds: Long) {
        timer?.cancel()
        view.text = format(seconds)
        timer = object : CountDownTimer(seconds * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                if (activity.isFinishing || activity.isDestroyed) { cancel(); return }
                view.text = format(millisUntilFinished / 1000)
            }
            override fun onFinish() { view.text = format(0) }
        }.start()
    }

    private fun format(seconds: Long) = String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
}
