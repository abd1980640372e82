// Stand-in for Drake Spannable (com.drake.spannable, liangjingkanji), not served by Maven Central:
// CharSequence helpers that set spans on a whole text or on the matches of a string.
package com.drake.spannable

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned

/** The text with [what] (a span, or a list/array of spans) over all of it. */
fun CharSequence.setSpan(what: Any?, flags: Int = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE): CharSequence {
    val text = SpannableStringBuilder(this)
    applySpans(text, what, 0, text.length, flags)
    return text
}

/**
 * Each match of [oldValue] gets what [replacement] returns for it: a span or a list/array of spans
 * is set over the match, a CharSequence replaces it, null leaves it as it is.
 */
fun CharSequence.replaceSpan(
    oldValue: String,
    ignoreCase: Boolean = false,
    replacement: (MatchResult) -> Any?
): CharSequence {
    val options = if (ignoreCase) setOf(RegexOption.IGNORE_CASE, RegexOption.LITERAL) else setOf(RegexOption.LITERAL)
    val matches = Regex(oldValue, options).findAll(this).toList()
    if (matches.isEmpty()) return this
    val text = SpannableStringBuilder(this)
    for (match in matches.asReversed()) {
        val start = match.range.first
        val end = match.range.last + 1
        when (val result = replacement(match)) {
            null -> Unit
            is CharSequence -> text.replace(start, end, result)
            else -> applySpans(text, result, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
    return text
}

/** This text followed by [text], with [what] (a span, or a list/array of spans) over the added part. */
fun CharSequence.addSpan(text: CharSequence, what: Any?, flags: Int = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE): CharSequence {
    val result = SpannableStringBuilder(this)
    val start = result.length
    result.append(text)
    applySpans(result, what, start, result.length, flags)
    return result
}

private fun applySpans(text: Spannable, what: Any?, start: Int, end: Int, flags: Int) {
    when (what) {
        null -> Unit
        is List<*> -> what.forEach { applySpans(text, it, start, end, flags) }
        is Array<*> -> what.forEach { applySpans(text, it, start, end, flags) }
        else -> text.setSpan(what, start, end, flags)
    }
}
