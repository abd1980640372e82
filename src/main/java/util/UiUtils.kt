package util

import android.app.Activity
import android.content.Intent
import android.view.View
import com.dratedor.oversea.comic.ui.vip.VipActivity

/** Screen helpers of the gold page: status-bar inset and icon mode, and the way to the VIP page. */
object UiUtils {
    fun applyStatusBarPadding(topBar: View) = topBar.applyTopBarInset()

    fun setStatusBarLightMode(activity: Activity, light: Boolean) = activity.setStatusBarMode(light)

    fun openVipPage(activity: Activity) =
        activity.startActivity(Intent(activity, VipActivity::class.java).putExtra("from", "coinPage"))
}
