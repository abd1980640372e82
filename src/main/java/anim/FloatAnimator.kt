/*
 * Fades a view in or out over 250 ms. The first show attaches it as a 56 dp square in the anchor's
 * bottom end corner, 12 dp from the end and 96 dp above the bottom. Every call cancels the running
 * fade first.
 */
package anim

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import util.AppUtils

/** Fades a floating view in at the bottom end of an anchor layout, or out again. */
class FloatAnimator private constructor(private val view: View) {

    fun show(anchor: View) {
        // Only a detached view is added, so repeated shows keep its first place; a non-ViewGroup
        // anchor adds nothing.
        if (view.parent == null && anchor is ViewGroup) {
            val params = FrameLayout.LayoutParams(AppUtils.dp(56).toInt(), AppUtils.dp(56).toInt(), Gravity.BOTTOM or Gravity.END)
            params.setMargins(0, 0, AppUtils.dp(12).toInt(), AppUtils.dp(96).toInt())
            anchor.addView(view, params)
        }
        // Cancelling drops a pending hide's end action, so it cannot set GONE after this show;
        // starting at alpha 0 gives a full fade-in.
        view.animate().cancel()
        view.alpha = 0f
        view.visibility = View.VISIBLE
        view.animate().alpha(1f).setDuration(DURATION).start()
    }

    fun hide() {
        view.animate().cancel()
        // GONE is set only when the fade finishes, so the view keeps its space while fading.
        view.animate().alpha(0f).setDuration(DURATION).withEndAction { view.visibility = View.GONE }.start()
    }

    companion object {
        private const val DURATION = 250L

        @JvmStatic
        fun with(view: View) = FloatAnimator(view)
    }
}
