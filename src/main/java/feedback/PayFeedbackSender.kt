package feedback

import androidx.lifecycle.lifecycleScope
import com.dratedor.oversea.comic.R
import com.dratedor.pay.feedback.FeedbackActivity
import kotlinx.coroutines.launch
import pay.Billing
import resource.ResourceUtils
import toast.showToast

/** Sends the payment feedback page's chosen [type] and [content] to the backend's feedback endpoint; [then] runs once it is stored. */
fun sendPayFeedback(activity: FeedbackActivity, type: String, content: String, then: () -> Unit) {
    activity.lifecycleScope.launch {
        runCatching { Billing().submitFeedback("$type: $content", "") }
            .onSuccess { then() }
            .onFailure { ResourceUtils.getString(R.string.network_error_toast).showToast() }
    }
}
