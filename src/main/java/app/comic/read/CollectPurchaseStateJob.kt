/*
 * Feeds each purchase result from the pay view model into chapterPurchaseHandler, suspending for
 * as long as it collects.
 */
package app.comic.read

import com.dratedor.oversea.comic.ui.read.ReadActivity
import kotlinx.coroutines.flow.collectLatest

/**
 * 观察购买结果
 */
suspend fun collectPurchaseState(activity: ReadActivity) {
    activity.getPayViewModel().resultFlow.collectLatest { success -> chapterPurchaseHandler(activity, success) }
}
