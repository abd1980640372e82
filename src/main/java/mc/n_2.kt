// Stands in for the merged file facade its callers name mc.n_2: Drake Spannable's addSpan (k) and
// replaceSpan (H, with its $default mask) and the toast shown for a message (L).
package mc

import com.drake.spannable.addSpan
import com.drake.spannable.replaceSpan
import toast.showToast

object n_2 {
    @JvmStatic
    fun k(text: CharSequence, added: CharSequence, what: Any?) = text.addSpan(added, what)

    @JvmStatic
    fun H(text: CharSequence, oldValue: String, ignoreCase: Boolean, replacement: (MatchResult) -> Any?, mask: Int) =
        text.replaceSpan(oldValue, ignoreCase, replacement)

    @JvmStatic
    fun L(message: String) = message.showToast()
}
