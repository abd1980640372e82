/*
 * Adapts an Android Drawable into a Compose painter whose size comes from the drawable's intrinsic
 * size. Invalidation callbacks from the drawable bump a state counter, which the draw method reads
 * so that a redraw follows. b attaches the callback, shows the drawable and starts any animation;
 * d, also reached through c, undoes these steps in reverse order. Drawing resizes the bounds to
 * the current draw size and wraps the drawable's own drawing between canvas calls k and h.
 */
package ui.painter

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.compose.runtime.mutableStateOf
import app.util.RememberObserver
import r0.f_2
import s0.b_2
import s0.r_2
import u0.g_2
import v0.Painter
import v1.i_2
import kotlin.math.roundToInt

class DrawablePainter(
    val drawable: Drawable,
) : Painter(), RememberObserver {
    private val size = mutableStateOf(f_2(drawable.size))
    /**
     * Only its changes matter; each increment invalidates whatever read it while drawing.
     */
    private val invalidations = mutableStateOf(0)

    private val callback by lazy {
        object : Drawable.Callback {
            override fun invalidateDrawable(d: Drawable) {
                invalidations.value++
            }

            override fun scheduleDrawable(d: Drawable, what: Runnable, time: Long) = Unit

            override fun unscheduleDrawable(d: Drawable, what: Runnable) = Unit
        }
    }


    init {
        // Update the drawable's bounds to match the intrinsic size
        if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        }
    }

    override fun h(): Long = size.value.a

    override fun a(alpha: Float) {
        // Maps alpha in 0..1 to 0..255, so 0.5 gives 127.5, which rounds to 128; out-of-range
        // input is clamped.
        drawable.alpha = (alpha * 255).roundToInt().coerceIn(0, 255)
    }

    override fun e(colorFilter: r_2?) {
        drawable.colorFilter = colorFilter?.a
    }

    override fun f(layoutDirection: i_2) {
        drawable.setLayoutDirection(
            when (layoutDirection.ordinal) {
                0 -> View.LAYOUT_DIRECTION_LTR
                1 -> View.LAYOUT_DIRECTION_RTL
                else -> throw NoWhenBranchMatchedException()
            },
        )
    }

    override fun b() {
        // The callback is set before starting so that the first invalidations reach the counter.
        drawable.callback = callback
        drawable.setVisible(true, true)
        (drawable as? Animatable)?.start()
    }

    override fun c() {
        d()
    }

    override fun d() {
        (drawable as? Animatable)?.stop()
        drawable.setVisible(false, false)
        drawable.callback = null
    }

    override fun g_2.i() {
        val canvas = m().a()
        invalidations.value // Read this state to trigger redraws
        // Rounds the float draw size to whole pixels for setBounds.
        val width = f_2.d(o()).roundToInt()
        val height = f_2.b(o()).roundToInt()
        drawable.setBounds(0, 0, width, height)
        // Save and restore the canvas state around the drawable's own drawing
        try {
            canvas.k()
            drawable.draw((canvas as b_2).a)
        } finally {
            canvas.h()
        }
    }
}
