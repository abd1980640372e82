/*
 * Shows the first-charge layout only when a first-recharge offer is present, logging a show event
 * each time one arrives; a null offer hides the layout.
 */
package app.gold

import android.view.View
import analytics.EventTracker
import com.dratedor.oversea.comic.model.FirstGoldRecharge
import com.dratedor.oversea.comic.ui.gold.GoldActivity

class FirstGoldRechargeUpdater(private val activity: GoldActivity) {
    suspend fun update(firstGoldRecharge: FirstGoldRecharge?) {
        if (firstGoldRecharge == null) {
            activity.binding.firstChargeLayout.visibility = View.GONE
        } else {
            activity.binding.firstChargeLayout.visibility = View.VISIBLE
            EventTracker.trackShow(activity, mapOf("specialKoinShow" to "showSuccess"))
            // This is the same dialog instance that GoldClickListener type 2 later opens.
            activity.goldFirstChargeDialog.recharge = firstGoldRecharge
        }
    }
}
