/*
 * Callable suspend wrapper that loads one fixed comic's detail through the view model's
 * repository.
 */
package comic.detail

import com.dratedor.oversea.comic.ui.home.waitfree.detail.WaitFreeComicDetailViewModel

class LoadComicDetailCoroutine (private val model: WaitFreeComicDetailViewModel, private val comicId: String) {

    suspend operator fun invoke() = model.repository.getComicDetail(comicId)
}
