package app.comic.read

import coil.imageLoader
import coil.request.ImageRequest
import com.dratedor.oversea.comic.model.ChapterDetail
import com.dratedor.oversea.comic.ui.read.ReadActivity
import kotlin.coroutines.Continuation

/** Each chapter the reader fetched ahead (ReadViewModel.updates): its page images are loaded ahead into the image cache. */
class ReadUpdatesHandler(private val activity: ReadActivity, completion: Continuation<*>?) : suspend (ChapterDetail?) -> Unit {
    override suspend fun invoke(detail: ChapterDetail?) {
        detail?.content?.forEach { page -> activity.imageLoader.enqueue(ImageRequest.Builder(activity).data(page.url).build()) }
    }
}
