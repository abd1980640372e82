package app.text

import com.drake.spannable.addSpan
import com.drake.spannable.setSpan

/** Spannable helpers (com.drake.spannable's setSpan/addSpan) under the names the history rows use. */
object StringUtils {
    /** [text] with [span] over all of it. */
    @JvmStatic
    fun toSpannable(text: CharSequence, span: Any?): CharSequence = text.setSpan(span)

    /** [base] followed by [text] carrying [span]. */
    @JvmStatic
    fun appendSpan(base: CharSequence, text: CharSequence, span: Any?): CharSequence = base.addSpan(text, span)
}
