/*
 * Receives the product list for the pay dialog and opens it. It ends any pending refresh or
 * load-more, then wires the dialog's product click to ReadActivityAction and its dismiss, cancel,
 * terms and privacy callbacks to ReadActionTask, each with a fixed type code. After setting the
 * report source and comic id, it shows the reused dialog and reports the show event to both
 * trackers.
 */
package app.comic.read

import analytics.EventTracker
import com.lxj.xpopup.core.BasePopupView
import com.dratedor.oversea.comic.model.ProductDetail
import com.dratedor.oversea.comic.ui.read.ReadActivity
import report.AnalyticsReporter
import kotlin.coroutines.Continuation
import com.lxj.xpopup.core.PopupInfo

/**
 * 商品列表返回后配置并弹出付费弹窗
 */
class ProductListHandler(private val activity: ReadActivity) {
    /** The shape ActivityStateCollector builds it in, a suspend lambda's (its completion, null there, is not kept). */
    constructor(activity: ReadActivity, completion: Continuation<*>?) : this(activity)
    suspend operator fun invoke(productList: List<ProductDetail>) {
        activity.binding.smartRefreshLayout.finishLoadMore()
        activity.binding.smartRefreshLayout.finishRefresh()
        val dialog = activity.payDialog
        dialog.productList = productList
        dialog.onProductClick = ReadActivityAction(activity, 12)
        dialog.onDismissBlock = ReadActionTask(activity, 6)
        dialog.onCancelBlock = ReadActionTask(activity, 7)
        dialog.onTermsBlock = ReadActionTask(activity, 8)
        dialog.onPrivacyBlock = ReadActionTask(activity, 9)
        // After a successful payment the pending chapter's pay info is reloaded; nothing happens
        // if no chapter is pending.
        dialog.onPaySuccess = { activity.pendingChapter?.let { activity.getPayViewModel().loadChapterPayInfo(it.work_id.toString(), it.chapter_id.toString()) } }
        // "updatePageGuess" 也按 "updatePage" 上报
        var from = "updatePage"
        // Any other source is sent as an empty string, so only the two update-page sources keep a
        // name.
        if (activity.fromPage != "updatePage" && activity.fromPage != "updatePageGuess") {
            from = ""
        }
        dialog.from = from
        dialog.comicId = activity.comicId ?: ""
        val options = PopupInfo()
        options.isDestroyOnDismiss = false // the reader keeps one pay dialog and shows it again
        val view: BasePopupView = activity.payDialog
        view.popupInfo = options
        view.show()
        EventTracker.reportEvent(activity, mapOf("readPageVipShow" to "showSuccess"))
        AnalyticsReporter.track(mapOf("readPageVipShow" to "showSuccess"))
    }
}
