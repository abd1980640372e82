/*
 * Stops the parent from intercepting horizontal drags while letting it take vertical ones. The
 * first decisive move of each gesture sets scrollDirection, and every dispatched event passes
 * interceptEnabled to requestDisallowInterceptTouchEvent before normal dispatch.
 */
package com.dratedor.oversea.comic.view.custom

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

class HorizontalRecyclerView(context: Context, attrs: AttributeSet?) :
    RecyclerView(context, attrs) {

    private var downX: Float = 0f
    private var downY: Float = 0f
    private var scrollDirection: Int = 0

    private var interceptEnabled: Boolean = true

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        val action = event?.action
        when (action) {
            MotionEvent.ACTION_DOWN -> {
                downX = event!!.x
                downY = event.y
                scrollDirection = 0
                interceptEnabled = true
            }
            MotionEvent.ACTION_MOVE -> {
                // The direction is locked once per gesture, and equal deltas leave it 0 so the
                // next move tries again. interceptEnabled changes only on the move after the lock,
                // so the deciding move still keeps the parent from intercepting.
                if (scrollDirection == 0) {
                    val deltaX: Float = abs(event!!.x - downX)
                    val deltaY: Float = abs(event.y - downY)
                    scrollDirection = when {
                        deltaX > deltaY -> 1
                        deltaX < deltaY -> -1
                        else -> 0
                    }
                } else {
                    interceptEnabled = scrollDirection == 1
                }
            }
        }

        // true keeps the parent from intercepting; after a vertical lock this passes false, so the
        // parent may take over the gesture.
        parent.requestDisallowInterceptTouchEvent(interceptEnabled)
        return super.dispatchTouchEvent(event)
    }
}
