/*
 * Hands the read view model's updates flow to ViewUtils.collectFlow with a ReadUpdatesHandler
 * built for this activity and no completion.
 */
package app.comic.read

import com.dratedor.oversea.comic.ui.read.ReadActivity
import helper.ViewUtils
import kotlinx.coroutines.CoroutineScope

/**
 * 收集 ReadViewModel 的更新流并交给 ReadUpdatesHandler 处理。
 */
class ReadFlowCollector2(private val activity: ReadActivity) {

    suspend operator fun invoke(scope: CoroutineScope) {
        ViewUtils.collectFlow(activity.getReadViewModel().updates, ReadUpdatesHandler(activity, null))
    }
}
