/*
 * Pads its top by the system status bar height so children sit below the bar. When the first
 * attribute of the TitleBar styleable gives a positive dimension, it also adds a plain View of
 * that height.
 */
package com.dratedor.pay.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.dratedor.oversea.comic.R

class TitleBar(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    init {
        val res = context.resources
        val identifier = res.getIdentifier("status_bar_height", "dimen", "android")
        var statusBarHeight = 0
        // getIdentifier returns 0 when the resource is missing, which leaves the top padding at 0.
        if (identifier > 0) {
            statusBarHeight = res.getDimensionPixelSize(identifier)
        }
        setPadding(0, statusBarHeight, 0, 0)
        attrs?.run {
            val array = context.obtainStyledAttributes(attrs, R.styleable.TitleBar)
            val px = array.getDimension(0, 0f)
            array.recycle()
            if (px > 0f) {
                addView(View(context).apply {
                    // A width of 0 means match constraints in ConstraintLayout.
                    layoutParams = ConstraintLayout.LayoutParams(0, px.toInt()).apply {
                        l = 0
                        v = 0
                        t = 0
                        i = 0
                    }
                })
            }
        }
    }
}
