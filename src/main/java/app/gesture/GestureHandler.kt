/*
 * Adapts GestureDetector callbacks to one target chosen by kind. Kind 1 drags an IconProgressBar,
 * kind 2 zooms a ReadView on double tap and forwards confirmed single taps, and other kinds mostly
 * defer to SimpleOnGestureListener. For the bar, touchMode is shared state across the gesture.
 * onDown sets it, and each onScroll passes it through EventJsonBuilder.modeOrdinal to choose
 * between locking the drag direction and moving the progress.
 */
package app.gesture

import android.view.GestureDetector
import android.view.MotionEvent
import app.util.EventJsonBuilder
import com.dratedor.oversea.comic.view.custom.IconProgressBar
import com.dratedor.oversea.comic.view.custom.ReadView
import kotlin.math.abs

/**
 * Tag values:
 *  0 → GestureTarget
 *  1 → IconProgressBar dragging
 *  2 → ReadView zoom and tap handling
 */
class GestureHandler(
    private val kind: Int,
    private val target: Any
) : GestureDetector.SimpleOnGestureListener() {

    override fun onLongPress(e: MotionEvent) {
        when (kind) {
            0 -> {
                (target as GestureTarget).javaClass
            }
            else -> {
                super.onLongPress(e)
            }
        }
    }

    /**
     * The down counts as handled only while the bar is enabled.
     */
    override fun onDown(e: MotionEvent): Boolean {
        return when (kind) {
            1 -> {
                val bar = target as IconProgressBar
                bar.touchMode = 1
                bar.isEnabled
            }
            else -> super.onDown(e)
        }
    }

    override fun onScroll(e1: MotionEvent, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        return when (kind) {
            1 -> {
                val bar = target as IconProgressBar
                val mode = EventJsonBuilder.modeOrdinal(bar.touchMode)
                if (mode == 0) {
                    // First move decides between horizontal (2) and vertical (3) dragging
                    bar.touchMode = if (abs(distanceX) > abs(distanceY)) 2 else 3
                } else if (mode == 1) {
                    // The scroll distance is scaled from the track width (viewWidth minus both
                    // side paddings) to the progress range, then clamped to 0..maxProgress.
                    // distanceX is the previous position minus the current one, so a rightward
                    // move is negative. Example: progress 50, distanceX -10, viewWidth 220,
                    // sidePadding 10, maxProgress 100 gives 50 + 10/200*100 = 55.
                    bar.progress = (bar.progress - distanceX / (bar.viewWidth - 2 * bar.sidePadding) * (bar.maxProgress - 0f))
                        .let { v -> if (bar.maxProgress > v) v else bar.maxProgress }
                        .let { v -> if (0f < v) v else 0f }
                    // A repaint is requested only when progress changed; the direction-locking
                    // move does not redraw.
                    bar.invalidate()
                }
                // The superclass result is returned, which SimpleOnGestureListener gives as false,
                // so the drag is not reported as consumed.
                super.onScroll(e1, e2, distanceX, distanceY)
            }
            2 -> {
                (target as ReadView).javaClass
                super.onScroll(e1, e2, distanceX, distanceY)
            }
            else -> super.onScroll(e1, e2, distanceX, distanceY)
        }
    }

    override fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        return when (kind) {
            0 -> {
                (target as GestureTarget).javaClass
                false
            }
            2 -> {
                (target as ReadView).javaClass
                super.onFling(e1, e2, velocityX, velocityY)
            }
            else -> super.onFling(e1, e2, velocityX, velocityY)
        }
    }

    override fun onDoubleTap(e: MotionEvent): Boolean {
        return when (kind) {
            2 -> {
                val view = target as ReadView
                val start: Float
                val end: Float
                // Exact float equality with baseScale decides the direction. From rest the view
                // zooms in to doubleTapScale around the tapped point. Otherwise it zooms back to
                // baseScale.
                if (view.scale == view.baseScale) {
                    start = view.baseScale
                    end = view.doubleTapScale
                    view.focusX = e.x
                    view.focusY = e.y
                } else {
                    start = view.scale
                    end = view.baseScale
                    // When zooming back, focus is the fixed point of the current transform, f =
                    // -t/(s-1), so the zoom-out retraces the zoom-in. Example: scale 2, translateX
                    // -300 gives focusX 300. The scale == 1 case uses the tap point and avoids
                    // dividing by zero.
                    view.focusX = if (view.scale == 1f) e.x else -view.translateX / (view.scale - 1)
                    view.focusY = if (view.scale == 1f) e.y else -view.translateY / (view.scale - 1)
                }
                ReadView.animateScale(view, start, end)
                super.onDoubleTap(e)
            }
            else -> super.onDoubleTap(e)
        }
    }

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        return when (kind) {
            2 -> {
                (target as ReadView).onSingleTapListener?.invoke(e)
                super.onSingleTapConfirmed(e)
            }
            else -> super.onSingleTapConfirmed(e)
        }
    }

}
