package widget

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.dratedor.oversea.comic.R
import util.AppUtils

/**
 * The VIP entry floating over the main screen, above the bottom tabs at the end side. It is
 * added to the activity's content on first [show]; once [closed] it stays hidden.
 */
class HomeVipFloatView(val activity: Activity) {

    var closed = false

    val view: ImageView = ImageView(activity).apply { setImageResource(R.mipmap.icon_home_button_vip) }

    fun show() {
        if (closed) return
        if (view.parent == null) {
            val size = AppUtils.dp(56).toInt()
            val params = FrameLayout.LayoutParams(size, size, Gravity.BOTTOM or Gravity.END)
            params.setMargins(0, 0, AppUtils.dp(12).toInt(), AppUtils.dp(96).toInt())
            activity.findViewById<FrameLayout>(android.R.id.content).addView(view, params)
        }
        view.visibility = View.VISIBLE
    }

    fun hide() {
        view.visibility = View.GONE
    }
}
