package app.comic.read

import com.dratedor.oversea.comic.R
import com.dratedor.oversea.comic.ui.read.ReadActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import toast.StringUtils

/**
 * The reader's read-state jobs. As the collector of PayViewModel.readState ([collectReadState]): a chapter
 * bought with gold that failed (too little gold) is said so, the chapter stays locked. Launched by the reader
 * (a scope given): each ReadViewModel.stateEvents true ([ReadFlagSetter]) opens the current chapter again.
 */
class ReadStateCollector(private val activity: ReadActivity, completion: Continuation<*>? = null) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {
        if (value is CoroutineScope) {
            activity.getReadViewModel().stateEvents.collect { if (it) activity.openChapter(activity.currentChapter, false) }
        } else if (value == true) {
            StringUtils.showToast(activity.getString(R.string.app_comic_gold_not_enough))
        }
    }
}
