package app.comic.bridge

import com.dratedor.oversea.comic.model.PayItem
import com.dratedor.oversea.comic.ui.read.ReadActivity
import com.dratedor.oversea.comic.ui.vip.VipActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Callbacks the screens hand out, by kind:
 *  - [READER_SIGN_IN], built from the reader as a launch block: each sign-in made from the reader's login dialog
 *    (UserViewModel.login) closes the dialog and opens the current chapter again for the signed-in reader;
 *  - 24, built with the order and the VIP page: the pay session's listener; the session's outcome ends the page's
 *    payment (PayViewModel.finishPay).
 */
class ActionDispatcher(private val kind: Int, private val first: Any?, private val second: Any?) : suspend (CoroutineScope) -> Unit {

    constructor(activity: ReadActivity, completion: Continuation<*>?) : this(READER_SIGN_IN, activity, completion)

    override suspend fun invoke(scope: CoroutineScope) {
        val activity = first as ReadActivity
        activity.getUserViewModel().login.collect { signedIn ->
            if (signedIn) {
                activity.loginDialog.dismiss()
                activity.currentChapter?.let { chapter ->
                    activity.getReadViewModel().getChapterDetail(chapter.work_id ?: return@let, chapter.chapter_id ?: return@let, false)
                }
            }
        }
    }

    /** The pay session's end (kind 24): [result] is the session's payment.PayResult. */
    operator fun invoke(result: Any?) {
        (second as VipActivity).payViewModel.finishPay(first as PayItem, result)
    }

    private companion object {
        const val READER_SIGN_IN = -1
    }
}
