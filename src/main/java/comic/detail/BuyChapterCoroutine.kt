/*
 * Callable suspend wrapper that buys one fixed chapter of one comic through the view model's
 * repository.
 */
package comic.detail

import com.dratedor.oversea.comic.ui.home.waitfree.detail.WaitFreeComicDetailViewModel

class BuyChapterCoroutine (private val model: WaitFreeComicDetailViewModel, private val comicId: String, private val chapterId: String) {

    suspend operator fun invoke() = model.repository.buyChapter(comicId, chapterId)
}
