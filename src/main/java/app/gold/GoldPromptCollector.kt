/*
 * Passes the pay view model's prompt flow and a GoldPromptUpdater for this activity to
 * ViewUtils.collectFlow.
 */
package app.gold

import com.dratedor.oversea.comic.ui.gold.GoldActivity
import extensions.ViewUtils

class GoldPromptCollector(private val activity: GoldActivity) {
    suspend fun collect() {
        ViewUtils.collectFlow(activity.payViewModel.prompt, GoldPromptUpdater(activity))
    }
}
