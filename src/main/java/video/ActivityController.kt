package video

import android.app.Activity
import android.content.Intent

/** The video page's way to the VIP purchase page (named by class so the page builds on its own). */
object ActivityController {
    fun turnToVipPurchase(activity: Activity) {
        activity.startActivity(Intent().setClassName(activity, "com.dratedor.oversea.comic.ui.vip.VipActivity").putExtra("from", "videoPage"))
    }
}
