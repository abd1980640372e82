/*
 * Sends a map holding only result = false to the view model's event channel when an unlock fails.
 */
package comic.detail

import com.dratedor.oversea.comic.ui.home.waitfree.detail.WaitFreeComicDetailViewModel

class EmitUnlockFailureCoroutine(private val model: WaitFreeComicDetailViewModel) {

    suspend operator fun invoke(ex : Exception) {
        model.eventChannel.emit(mapOf("result" to false))
    }
}
