/*
 * Passes each secondary pay state to a SecondaryStateCollector; collectLatest cancels an
 * unfinished handler when a newer state arrives.
 */
package app.comic.read

import com.dratedor.oversea.comic.ui.read.ReadActivity
import kotlinx.coroutines.flow.collectLatest

/**
 * 观察支付副状态
 */
suspend fun collectSecondaryState(activity: ReadActivity) {
    activity.getPayViewModel().secondaryState.collectLatest(SecondaryStateCollector(activity))
}
