package app.text

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/** A clickable span drawn in [color] without underline; a click goes to [clickListener]. */
class ColoredLinkSpan(private val color: String, private val clickListener: (View) -> Any?) : ClickableSpan() {

    override fun onClick(widget: View) {
        clickListener(widget)
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = Color.parseColor(color)
        ds.isUnderlineText = false
    }
}
