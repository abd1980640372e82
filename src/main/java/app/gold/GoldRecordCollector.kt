/*
 * Passes the pay view model's record flow and a GoldRecordUpdater for this activity to
 * ViewUtils.collectFlow.
 */
package app.gold

import com.dratedor.oversea.comic.ui.gold.GoldActivity
import extensions.ViewUtils

class GoldRecordCollector(private val activity: GoldActivity) {
    suspend fun collect() {
        ViewUtils.collectFlow(activity.payViewModel.record, GoldRecordUpdater(activity))
    }
}
