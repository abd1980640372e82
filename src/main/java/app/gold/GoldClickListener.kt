/*
 * Handles taps on the gold page, with the action fixed by the type given at construction. Type 0
 * opens the configured contact URL with an ACTION_VIEW intent. Type 1 builds a
 * GoldDescriptionDialog with a dark PopupConfig. Type 2 does the same with the activity's
 * first-charge dialog and logs a click. Any other type opens VipActivity with from set to
 * walletVip and logs a click. Every branch drops a tap that comes within 500 ms of the last
 * accepted one.
 */
package app.gold

import android.content.Intent
import android.net.Uri
import android.view.View
import com.lxj.xpopup.core.BasePopupView
import com.dratedor.oversea.comic.ui.gold.GoldActivity
import com.dratedor.oversea.comic.ui.vip.VipActivity
import com.dratedor.oversea.comic.view.dialog.GoldDescriptionDialog
import analytics.EventTracker
import config.AppConfigHolder
import com.lxj.xpopup.core.PopupInfo as PopupConfig

class GoldClickListener(
    private val activity: GoldActivity,
    private val type: Int
) : View.OnClickListener {
    /**
     * Time of the last accepted tap in milliseconds. It starts at 0, so the first tap always
     * passes. Each listener instance keeps its own value.
     */
    private var lastClickTime = 0L

    override fun onClick(v: View) {
        when (type) {
            0 -> {
                val currentTime = System.currentTimeMillis()
                // Example: if the last tap was accepted at 1000 ms, a tap at 1400 is ignored
                // because 400 is not over 500. A tap at 1501 passes and becomes the new reference.
                if (currentTime - lastClickTime > 500) {
                    lastClickTime = currentTime
                    // If no config or no contact URL is loaded, nothing opens, but the tap still
                    // resets the throttle.
                    AppConfigHolder.config?.let { config ->
                        config.contactUrl?.let { url ->
                            Intent(Intent.ACTION_VIEW).apply {
                                data = Uri.parse(url)
                                activity.startActivity(this)
                            }
                        }
                    }
                }
            }
            1 -> {
                val currentTime = System.currentTimeMillis()
                if (currentTime - lastClickTime > 500) {
                    lastClickTime = currentTime
                    val popupConfig = PopupConfig()
                    popupConfig.isDarkTheme = true
                    val descriptionDialog: BasePopupView = GoldDescriptionDialog(activity)
                    descriptionDialog.popupInfo = popupConfig
                    descriptionDialog.show()
                }
            }
            2 -> {
                val currentTime = System.currentTimeMillis()
                if (currentTime - lastClickTime > 500) {
                    lastClickTime = currentTime
                    val popupConfig = PopupConfig()
                    popupConfig.isDarkTheme = true
                    val firstChargeDialog: BasePopupView = activity.goldFirstChargeDialog
                    firstChargeDialog.popupInfo = popupConfig
                    firstChargeDialog.show()
                    EventTracker.trackClick(activity, mapOf("specialKoinClick" to "clicked"))
                }
            }
            else -> {
                val currentTime = System.currentTimeMillis()
                if (currentTime - lastClickTime > 500) {
                    lastClickTime = currentTime
                    Intent(activity, VipActivity::class.java).apply {
                        putExtra("from", "walletVip")
                        activity.startActivity(this)
                    }
                    EventTracker.trackClick(activity, mapOf("coinPageVipClick" to "clicked"))
                }
            }
        }
    }
}
