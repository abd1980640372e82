package androidx.compose.ui.platform

import com.dratedor.oversea.comic.R
import com.dratedor.oversea.comic.ui.feedback.FeedbackActivity
import kotlinx.coroutines.flow.FlowCollector
import resource.ResourceUtils
import toast.showToast

/** The app's flow collectors, by [kind]: 1 ends the feedback page once the feedback was sent. */
class s2_2(private val kind: Int, private val host: Any) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        if (kind == 1 && value == true) {
            val activity = host as FeedbackActivity
            ResourceUtils.getString(R.string.app_comic_feedback_sent).showToast()
            activity.finish()
        }
    }
}
