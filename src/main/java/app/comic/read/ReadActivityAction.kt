/*
 * Routes the reader screen's one-argument callbacks by an integer type fixed at construction. Each
 * branch casts its argument to what that branch expects and updates the activity's state, views or
 * view models. The no-argument form ignores the type and uses a coupon. A type not listed falls to
 * the product-click branch, which ProductListHandler wires with 12.
 */
package app.comic.read

import android.util.Log
import analytics.EventTracker
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.dratedor.oversea.comic.R
import com.dratedor.oversea.comic.model.CashierDeskItem
import com.dratedor.oversea.comic.model.Chapter
import com.dratedor.oversea.comic.model.ChapterDetail
import com.dratedor.oversea.comic.model.Comic
import com.dratedor.oversea.comic.model.ProductDetail
import com.dratedor.oversea.comic.model.database.entity.ComicEntity
import com.dratedor.oversea.comic.ui.read.ReadActivity
import com.dratedor.oversea.comic.view.dialog.ReadCollectDialog
import toast.StringUtils
import config.AppConfigHolder
import helper.ViewUtils
import kotlin.jvm.internal.Lambda
import com.lxj.xpopup.core.PopupInfo

/**
 * ReadActivity 的单参数回调，按 type 区分具体处理。
 */
class ReadActivityAction(
    private val activity: ReadActivity,
    private val type: Int,
) : Lambda<Unit>(1), Function1<Any?, Unit>, () -> Unit {

    /** Called without an argument, as the first-coupon popup's "use" (10): uses the coupon. */
    override fun invoke() {
        EventTracker.trackPageClick(activity, mapOf("firstCouponPageClick" to "useClick"))
        activity.getCouponViewModel().useCoupon()
    }

    /**
     * Each branch casts p1 directly, so the type code must match what the caller passes; a
     * mismatch throws ClassCastException.
     */
    override fun invoke(p1: Any?) {
        when (type) {
            0 -> {
                val comicId = activity.comicId
                // Leaving finishes at once when there is no comic id or the comic is already in
                // the read list; only an unfollowed comic gets the collect prompt first.
                if (comicId == null || AppConfigHolder.readComicIds.contains(comicId)) {
                    activity.finish()
                } else if (activity.comic?.isFollow == 0) {
                    val readCollectDialog = ReadCollectDialog(activity)
                    readCollectDialog.onConfirm = ReadActionTask(activity, 4)
                    readCollectDialog.onCancel = ReadActionTask(activity, 5)
                    // The prompt can't be closed by back or an outside touch, so the user must
                    // pick confirm or cancel.
                    readCollectDialog.popupInfo = PopupInfo().apply {
                        isDestroyOnDismiss = true
                        isDismissOnBackPressed = false
                        isDismissOnTouchOutside = false
                    }
                    readCollectDialog.show()
                } else {
                    activity.finish()
                }
            }
            1 -> {
                val account = p1 as GoogleSignInAccount
                Log.i("Permen_Comic", "Google Login , email = ${account.email}")
                activity.getUserViewModel().bindAccount(account.idToken ?: "")
            }
            2 -> {
                val str = p1 as String
                Log.e("Permen_Comic", "Google Login Failed: Error = $str")
                StringUtils.showToast(activity.getString(R.string.app_comic_google_login_failed) + ":" + str)
            }
            4 -> {
                val entity = p1 as ComicEntity?
                activity.readRecordEntity = entity
                // When the reader was opened from the chapter list the chosen chapter is kept;
                // otherwise the saved record's chapter replaces it if the record has one.
                if (!activity.fromChapterList) {
                    activity.chapterId = entity?.chapterId ?: activity.chapterId
                }
                val comicId = activity.comicId
                // The chapter detail is requested only when both ids are non-empty.
                if (!comicId.isNullOrEmpty()) {
                    val chapterId = activity.chapterId
                    if (!chapterId.isNullOrEmpty()) {
                        activity.getReadViewModel().getChapterDetail(activity.comicId!!, activity.chapterId!!, false)
                    }
                }
            }
            5 -> {
                val comic = p1 as Comic?
                activity.comic = comic
                comic?.let { c ->
                    activity.binding.includeReadController.ivCollect.setImageResource(
                        if (c.isFollow == 1) R.mipmap.icon_read_view_collected else R.mipmap.icon_read_view_uncollected
                    )
                    activity.catalogDialog?.apply {
                        comicTitle = c.title
                        isComicOver = c.isEnd == 1
                    }
                }
            }
            6 -> {
                val result = p1 as ChapterDetailWithCode?
                activity.isFirstPage = result?.code == 200
                // pendingParams holds, per chapter id, the offset used to scroll within that
                // chapter (see type 10); the replacing chapter starts at 0.
                result?.detail?.let { activity.pendingParams.put(it.chapterId, 0) }
                result?.detail?.content?.let { content ->
                    ViewUtils.replaceItems(activity.binding.readView, content)
                    ReadActivity.updateContent(activity, 0)
                    activity.binding.readView.scrollToPosition(0)
                }
                activity.binding.smartRefreshLayout.finishLoadMore()
                activity.binding.smartRefreshLayout.finishRefresh()
                // An open chapter: the next one is fetched ahead (its pages too), so opening it answers from the cache
                if (result?.code == 200) activity.getNextChapter()?.let { activity.getReadViewModel().preloadChapter(it.work_id ?: return@let, it.chapter_id ?: return@let) }
                if (result?.code == 201) {
                    (activity.currentChapter ?: activity.chapterList?.find { it.chapter_id == activity.chapterId })?.let { activity.canReadChapter(it) }
                }
            }
            7, 8 -> {
                val detail = p1 as ChapterDetail?
                when (type) {
                    7 -> {
                        detail?.let {
                            // Appending below: the new chapter's offset is the scroll offset
                            // captured before its pages are added.
                            activity.pendingParams.put(it.chapterId, ViewUtils.captureScrollOffset(activity.binding.readView).offset)
                        }
                        detail?.content?.let {
                            ViewUtils.setContent(activity.binding.readView, it)
                        }
                        activity.binding.smartRefreshLayout.finishLoadMore()
                    }
                    else -> {
                        detail?.let {
                            // Prepending above shifts every stored offset by the new chapter's
                            // page count, e.g. an entry at 0 becomes 12 when 12 pages go in front;
                            // the new chapter then takes 0.
                            activity.pendingParams.entries.forEach { entry ->
                                entry.setValue(entry.value as Int + (it.content?.size ?: 0))
                            }
                            activity.pendingParams.put(it.chapterId, 0)
                        }
                        detail?.content?.let {
                            ViewUtils.appendContent(activity.binding.readView, it, false, 0)
                            // Scrolling to the new page count keeps the view on the page that was
                            // first before the insert.
                            activity.binding.readView.scrollToPosition(it.size)
                        }
                        activity.binding.smartRefreshLayout.finishRefresh()
                    }
                }
            }
            3, 9 -> {
                val list = p1 as List<Chapter>?
                when (type) {
                    3 -> { activity.extraItems = list!! }
                    else -> {
                        list?.let { items ->
                            activity.chapterList = items
                            activity.catalogDialog?.apply {
                                chapters = items
                                binding?.rvComicCatalog?.let { rv ->
                                    ViewUtils.replaceItems(rv, items)
                                }
                            }
                            activity.catalogDialog?.setCheck(activity.getCurrentIndex())
                            // A locked chapter opened directly whose detail came before the list: its gate now
                            if (!activity.isFirstPage && activity.currentChapter == null) items.find { it.chapter_id == activity.chapterId }?.let { activity.canReadChapter(it) }
                        }
                    }
                }
            }
            10 -> {
                // Progress is truncated to whole pages and added to the current chapter's stored
                // offset, e.g. offset 30 and progress 4.7 scroll to 34; a missing offset counts as
                // 0.
                val progress = (p1 as Number).toFloat()
                activity.currentContent?.let { content ->
                    activity.binding.readView.scrollToPosition((activity.pendingParams[content.id] as Int? ?: 0) + progress.toInt())
                }
            }
            11 -> {
                // The selected cashier item is stored first, since startPayment is given only the
                // activity.
                activity.cashierDeskItem = p1 as CashierDeskItem
                ReadActivity.startPayment(activity)
            }
            else -> {
                val detail = p1 as ProductDetail
                // A signed-out user gets the login dialog; the order is created only if a user is
                // present at the second check, and the click event is logged either way.
                if (AppConfigHolder.user == null) {
                    activity.loginDialog.show()
                }
                if (AppConfigHolder.user != null) {
                    // The chosen product's id and price are stored on the activity before
                    // createOrder, which takes no arguments.
                    activity.pendingOrderId = detail.id
                    activity.lastTopic = detail.price ?: ""
                    activity.getPayViewModel().createOrder()
                }
                EventTracker.logEvent(activity, mapOf("payNow" to "clickPayNow"))
            }
        }
    }
}
