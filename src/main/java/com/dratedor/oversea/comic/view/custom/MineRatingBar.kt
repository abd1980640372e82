/*
 * Fixes a small-style platform rating bar to a read-only five-star display in its constructor.
 * Because stepSize is 1, a rating such as 3.6 is shown as 4 full stars.
 */
package com.dratedor.oversea.comic.view.custom

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRatingBar

/**
 * 评分展示：五颗星，只读，按整星显示
 */
class MineRatingBar(context: Context, attrs: AttributeSet?) :
    AppCompatRatingBar(context, attrs, android.R.attr.ratingBarStyleSmall) {

    init {
        numStars = 5
        stepSize = 1f
        setIsIndicator(true)
    }
}
