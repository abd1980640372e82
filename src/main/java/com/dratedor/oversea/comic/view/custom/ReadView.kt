/*
 * Applies zoom and pan to everything the RecyclerView draws by translating and scaling the canvas
 * in dispatchDraw. Each touch event goes to a ScaleGestureDetector and a GestureDetector, whose
 * listeners are given this view. While zoomed, a one-finger move pans sideways within
 * minTranslateX..0. animateScale computes the end translation and the bounds for a target scale.
 * It then animates scale and translation together through a ViewUpdateListener.
 */
package com.dratedor.oversea.comic.view.custom

import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.recyclerview.widget.RecyclerView
import app.gesture.GestureHandler
import app.ui.widget2.ReadViewScaleListener
import app.ui.widget2.ViewUpdateListener

/**
 * The reader's page list: a RecyclerView drawn scaled and shifted, zoomed by pinching
 * (ReadViewScaleListener) or a double tap (GestureHandler kind 2) and panned sideways while zoomed.
 */
class ReadView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RecyclerView(context, attrs) {
    /**
     * Zoom factor used in dispatchDraw. One-finger panning applies only above 1.
     */
    var scale = 1f
    var baseScale = 1f
    var minScale = 1f
    var maxScale = 3f
    var doubleTapScale = 2f
    var translateX = 0f
    var translateY = 0f
    /**
     * Lowest allowed translation, 0 or negative. animateScale sets it to view size × (1 − target
     * scale).
     */
    var minTranslateX = 0f
    var minTranslateY = 0f
    var viewWidth = 0f
    var viewHeight = 0f
    /**
     * Point that animateScale keeps fixed while zooming.
     */
    var focusX = 0f
    var focusY = 0f
    var isScaling = false
    var onSingleTapListener: ((MotionEvent) -> Unit)? = null
    /**
     * X of the previous event, so each move pans by the distance the finger travelled since then.
     */
    private var lastX = 0f
    private val scaleDetector = ScaleGestureDetector(context, ReadViewScaleListener(this))
    private val gestureDetector = GestureDetector(context, GestureHandler(2, this))

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewWidth = w.toFloat()
        viewHeight = h.toFloat()
    }

    override fun onTouchEvent(e: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(e)
        gestureDetector.onTouchEvent(e)
        // Example: at scale 2 with width 1000, minTranslateX is −1000, so a drag that would reach
        // −1200 stops at −1000. Dragging right stops at 0.
        if (e.actionMasked == MotionEvent.ACTION_MOVE && e.pointerCount == 1 && !isScaling && scale > 1f) {
            translateX = (translateX + e.x - lastX).coerceIn(minTranslateX, 0f)
            invalidate()
        }
        // Updated on every event, including down, so the first move after touching starts from the
        // touch point.
        lastX = e.x
        // The same events still reach RecyclerView scrolling, so vertical scrolling goes on while
        // zoomed.
        return super.onTouchEvent(e)
    }

    override fun dispatchDraw(canvas: Canvas) {
        canvas.save()
        canvas.translate(translateX, translateY)
        // Translation is applied before scaling, so a child point p is drawn at translate + scale
        // × p.
        canvas.scale(scale, scale)
        super.dispatchDraw(canvas)
        canvas.restore()
    }

    companion object {
        /** Animates the scale from [from] to [to] around the focus point, keeping the pages inside the view. */
        @JvmStatic
        fun animateScale(view: ReadView, from: Float, to: Float) {
            // The target keeps the focus point still, using tx = focusX × (1 − to). Example: width
            // 1000, focusX 300 and to 2 give −300, inside −1000..0. Any target of 1 or less gives
            // bounds 0..0, which returns the pages to the origin.
            val toX = (view.focusX * (1 - to)).coerceIn(view.viewWidth * (1 - to).coerceAtMost(0f), 0f)
            val toY = (view.focusY * (1 - to)).coerceIn(view.viewHeight * (1 - to).coerceAtMost(0f), 0f)
            // The bounds are stored before the animation starts, so panning during the animation
            // is already limited by the new scale.
            view.minTranslateX = view.viewWidth * (1 - to)
            view.minTranslateY = view.viewHeight * (1 - to)
            // The holder names "scale", "tranX" and "tranY" are the names the update listener can
            // read the animated values by.
            ValueAnimator.ofPropertyValuesHolder(
                PropertyValuesHolder.ofFloat("scale", from, to),
                PropertyValuesHolder.ofFloat("tranX", view.translateX, toX),
                PropertyValuesHolder.ofFloat("tranY", view.translateY, toY)
            ).apply {
                duration = 300
                addUpdateListener(ViewUpdateListener(view, 1))
                start()
            }
        }
    }
}
