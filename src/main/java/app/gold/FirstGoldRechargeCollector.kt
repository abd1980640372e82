/*
 * Sends the firstGoldRecharge flow through ViewUtils.collectFlow to
 * FirstGoldRechargeUpdater.update, which treats null as no offer and hides the layout.
 */
package app.gold

import com.dratedor.oversea.comic.ui.gold.GoldActivity
import extensions.ViewUtils

class FirstGoldRechargeCollector(private val activity: GoldActivity) {
    suspend fun collect() {
        ViewUtils.collectFlow(activity.payViewModel.firstGoldRecharge, FirstGoldRechargeUpdater(activity)::update)
    }
}
