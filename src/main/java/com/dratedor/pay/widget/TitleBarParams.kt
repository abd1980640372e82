package com.dratedor.pay.widget

import androidx.constraintlayout.widget.ConstraintLayout

// TitleBar's obfuscated ConstraintLayout.LayoutParams fields, named for the real constraints they set
// (the spacer fills the bar: pinned to the parent on all four sides).
internal var ConstraintLayout.LayoutParams.l: Int get() = topToTop; set(value) { topToTop = value }
internal var ConstraintLayout.LayoutParams.v: Int get() = bottomToBottom; set(value) { bottomToBottom = value }
internal var ConstraintLayout.LayoutParams.t: Int get() = startToStart; set(value) { startToStart = value }
internal var ConstraintLayout.LayoutParams.i: Int get() = endToEnd; set(value) { endToEnd = value }
