package styles

import com.drake.spannable.span.ColorSpan

/** Span makers for text matches (see com.drake.spannable.replaceSpan). */
object TextStyles {
    /** Highlights a match in the app's accent colour. */
    val HIGHLIGHT: (MatchResult) -> Any? = { ColorSpan("#4EA3FC") }
}
