/*
 * Hands every read state from the pay view model to a ReadStateCollector, suspending while it
 * collects.
 */
package app.comic.read

import com.dratedor.oversea.comic.ui.read.ReadActivity
import kotlinx.coroutines.flow.collectLatest

/**
 * 观察阅读状态
 */
suspend fun collectReadState(activity: ReadActivity) {
    activity.getPayViewModel().readState.collectLatest(ReadStateCollector(activity))
}
