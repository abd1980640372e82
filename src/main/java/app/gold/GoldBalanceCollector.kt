/*
 * Passes the pay view model's balance flow and a GoldBalanceUpdater for this activity to
 * ViewUtils.collectFlow.
 */
package app.gold

import com.dratedor.oversea.comic.ui.gold.GoldActivity
import extensions.ViewUtils

class GoldBalanceCollector(private val activity: GoldActivity) {
    suspend fun collect() {
        ViewUtils.collectFlow(activity.payViewModel.balanceFlow, GoldBalanceUpdater(activity))
    }
}
