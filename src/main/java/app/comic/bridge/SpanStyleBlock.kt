package app.comic.bridge

import android.graphics.Color
import android.text.Spannable
import android.text.Spanned
import android.text.style.ForegroundColorSpan

/**
 * Styles each occurrence of [target] in a label; by [kind]: 4 and 5 (the two required-field labels of the
 * payment feedback page) colour the required mark red.
 */
class SpanStyleBlock(private val target: String, private val kind: Int) : (Spannable) -> Unit {
    override fun invoke(text: Spannable) {
        val color = when (kind) {
            4, 5 -> Color.parseColor("#FF4D4F")
            else -> throw IllegalArgumentException("kind $kind")
        }
        var start = text.indexOf(target)
        while (start >= 0) {
            text.setSpan(ForegroundColorSpan(color), start, start + target.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            start = text.indexOf(target, start + target.length)
        }
    }
}
