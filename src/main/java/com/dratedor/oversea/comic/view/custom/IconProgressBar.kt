/*
 * Draws a horizontal seek bar and turns touches into progress. A GestureDetector with a
 * GestureHandler receives each event first. onTouchEvent then ends the gesture on up or cancel,
 * calling onStop only if the gesture was a sideways drag. While dragging sideways, it keeps the
 * parent from intercepting. onDraw maps progress onto the track between the two side insets.
 */
package com.dratedor.oversea.comic.view.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import app.gesture.GestureHandler

/**
 * The reader's seek bar (chapter page, brightness): a track with a round thumb at progress of
 * maxProgress. Dragging sideways moves it (GestureHandler kind 1); letting go reports the value to onStop.
 * touchMode: 0 idle, 1 down, 2 dragging sideways, 3 moving up or down.
 */
class IconProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    var touchMode = 0
    var progress = 0f
    var maxProgress = 100f
    var viewWidth = 0f
    /**
     * Inset of the track from each side in pixels, 12 dp. The thumb radius is three quarters of
     * this value.
     */
    var sidePadding = 12f * resources.displayMetrics.density
    var onStop: ((Float) -> Any?)? = null
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#4DFFFFFF") }
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#FC624E") }
    private val gestureDetector = GestureDetector(context, GestureHandler(1, this))

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Cached for onDraw. Until the first size change it is 0.
        viewWidth = w.toFloat()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The detector is fed first, so touchMode reflects this event before the up/cancel check
        // below.
        val handled = gestureDetector.onTouchEvent(event)
        if (event.actionMasked == MotionEvent.ACTION_UP || event.actionMasked == MotionEvent.ACTION_CANCEL) {
            // A tap or a vertical move ends with no callback. Only a finished sideways drag
            // reports the final progress.
            if (touchMode == 2) onStop?.invoke(progress)
            touchMode = 0
        }
        // Called on every event, so the parent may intercept again as soon as the gesture is no
        // longer a sideways drag.
        parent?.requestDisallowInterceptTouchEvent(touchMode == 2)
        // Claims the event while any gesture is in progress, even if the detector did not consume
        // it, so the following moves keep arriving here.
        return handled || touchMode != 0
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cy = height / 2f
        val line = 3f * resources.displayMetrics.density
        // Example: viewWidth 300, sidePadding 30 and progress 25 of 100 give x = 30 + 240 × 0.25 =
        // 90. A maxProgress of 0 or less puts the thumb at the left end.
        val x = sidePadding + (viewWidth - 2 * sidePadding) * (if (maxProgress > 0f) progress / maxProgress else 0f)
        canvas.drawRect(sidePadding, cy - line / 2, viewWidth - sidePadding, cy + line / 2, trackPaint)
        canvas.drawRect(sidePadding, cy - line / 2, x, cy + line / 2, progressPaint)
        canvas.drawCircle(x, cy, sidePadding * 0.75f, progressPaint)
    }
}
