/*
 * Sends a success event to the view model's channel with result true and the comic and chapter
 * IDs; the incoming data is not included.
 */
package comic.detail

import com.dratedor.oversea.comic.ui.home.waitfree.detail.WaitFreeComicDetailViewModel

class EmitUnlockResultCoroutine(private val model: WaitFreeComicDetailViewModel, private val comicId: String,private val chapterId: String) {

    suspend operator fun invoke(data: Any?) {
        model.eventChannel.emit(mapOf("result" to true,"comicId" to comicId, "chapterId" to chapterId))
    }
}
