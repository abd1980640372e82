// Stand-in for Drake Spannable (com.drake.spannable, liangjingkanji), not served by Maven Central:
// a text colour span from a colour int or a "#RRGGBB" string.
package com.drake.spannable.span

import android.graphics.Color
import android.text.style.ForegroundColorSpan

class ColorSpan(color: Int) : ForegroundColorSpan(color) {
    constructor(color: String) : this(Color.parseColor(color))
}
