package com.dratedor.oversea.comic.view.custom

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A description that shows [collapsedLines] lines until expanded; setting [isExpanded] shows all
 * of it or folds it again and tells [onExpand] / [onCollapse].
 */
class ExpandableTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    var collapsedLines = 3
    var onExpand: ((ExpandableTextView) -> Unit)? = null
    var onCollapse: ((ExpandableTextView) -> Unit)? = null
    var isExpanded = false
        set(value) {
            field = value
            maxLines = if (value) Int.MAX_VALUE else collapsedLines
            (if (value) onExpand else onCollapse)?.invoke(this)
        }

    init {
        maxLines = collapsedLines
    }
}
