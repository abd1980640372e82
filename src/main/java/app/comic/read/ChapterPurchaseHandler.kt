/*
 * Reacts to a purchase result on the read screen by marking the pending chapter as bought and
 * reloading its detail when both ids are non-empty.
 */
package app.comic.read

import com.dratedor.oversea.comic.ui.read.ReadActivity

fun chapterPurchaseHandler(
    activity: ReadActivity,
    success: Boolean
) {
    if (!success) return
    val pending = activity.pendingChapter
    if (pending != null) {
        pending.is_buy = 1
        val workId = pending.work_id
        if (workId != null && workId.length != 0) {
            val chapterId = pending.chapter_id
            if (chapterId != null && chapterId.length != 0) {
                activity.getReadViewModel().getChapterDetail(workId, chapterId, false)
            }
        }
    }
    // Runs on every successful result, even when no chapter is pending.
    activity.getUserViewModel().loadUserInfo()
}
