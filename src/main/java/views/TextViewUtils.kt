package views

import android.widget.TextView

/** Text helpers of the payment feedback page. */
object TextViewUtils {
    /** Shows [text] (with its spans) in [view]. */
    @JvmStatic
    fun setSpannedText(text: CharSequence, view: TextView) {
        view.text = text
    }
}
