package observer

import com.dratedor.oversea.comic.model.User
import com.dratedor.oversea.comic.ui.read.ReadActivity
import kotlin.jvm.internal.Ref
import util.AppUtils

/** When the user's VIP state changes while reading, reloads the chapter list and the current chapter (locks change). */
class UserChangeObserver(val activity: ReadActivity, val wasVip: Ref.BooleanRef) : (User?) -> Unit {
    override fun invoke(user: User?) {
        val isVip = AppUtils.isVip()
        if (isVip == wasVip.element) return
        wasVip.element = isVip
        activity.comicId?.let { activity.getReadViewModel().loadChapterList(it) }
        activity.openChapter(activity.currentChapter, false)
    }
}
