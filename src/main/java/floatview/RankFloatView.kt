package floatview

import android.app.Activity
import android.content.Intent
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import com.dratedor.oversea.comic.R
import util.AppUtils

/** The read-rank entry floating at the end side of the reader; a click opens the read-rank page. */
class RankFloatView(val activity: Activity) {
    val tag = "read_rank_float"

    val view: ImageView = ImageView(activity).apply {
        setImageResource(R.mipmap.icon_home_button_rank)
        val size = AppUtils.dp(56).toInt()
        layoutParams = FrameLayout.LayoutParams(size, size, Gravity.END or Gravity.CENTER_VERTICAL)
        setOnClickListener {
            activity.startActivity(Intent().setClassName(activity, "com.dratedor.oversea.comic.ui.read.rank.GalvoRaActivity"))
        }
    }
}
