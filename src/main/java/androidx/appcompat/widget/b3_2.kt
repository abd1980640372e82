package androidx.appcompat.widget

import android.text.Editable
import android.text.TextWatcher
import com.dratedor.oversea.comic.R
import com.dratedor.oversea.comic.ui.feedback.FeedbackActivity
import android.widget.TextView
import com.dratedor.pay.feedback.FeedbackActivity as PayFeedbackActivity

/** The app's text watchers, by [kind]: 3 shows the length of the feedback text on the feedback page. */
class b3_2(private val kind: Int, private val host: Any) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        if (kind == 3) {
            val activity = host as FeedbackActivity
            activity.binding.tvSuggestCharNum.text = activity.getString(R.string.app_comic_edit_char_num).format(s?.length ?: 0)
        } else if (kind == 6) {
            // the payment feedback page: text length, and its submit button follows the input
            val activity = host as PayFeedbackActivity
            activity.findViewById<TextView>(R.id.tv_text_length)?.text = activity.getString(R.string.app_comic_edit_char_num).format(s?.length ?: 0)
            PayFeedbackActivity.updateSubmitButton(activity)
        }
    }
}
