package app.comic.read

import com.dratedor.oversea.comic.api.RetrofitClient
import com.dratedor.oversea.comic.ui.read.ReadActivity

/**
 * The reader's no-argument callbacks of the leave-reader collect dialog: [kind] 4 adds the comic
 * to the shelf (follow) and applies the new state through [CollectToggleCoroutine], which closes
 * the reader unless a newbie task is pending; 5 leaves the reader without collecting.
 */
class ReadActionTask(private val activity: ReadActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        val comicId = activity.comicId
        when (kind) {
            4 -> if (comicId == null) activity.finish() else @Suppress("UNCHECKED_CAST")
                activity.getReadViewModel().launchRequest({ RetrofitClient.apiService.follow(comicId).apiData() },
                    { (CollectToggleCoroutine(activity, null) as suspend (Boolean) -> Unit)(true) })
            5 -> activity.finish()
            else -> throw IllegalArgumentException("ReadActionTask kind $kind")
        }
    }
}
