/*
 * Holds the drawing and auto-scroll math for a RecyclerView item being dragged or swiped with
 * ItemTouchHelper. applyItemTranslation lifts the active item just above its siblings and saves
 * its old elevation in a view tag. clearItemView restores that elevation and zeroes the
 * translations, so the two work as a pair. drawItem moves only a child tagged swipe during a swipe
 * when one exists, and otherwise the whole item. computeScrollAmount combines both
 * DragInterpolator curves to turn a drag's overshoot and its duration into a per-frame scroll.
 */
package app.ui.widget

import com.drake.brv.BindingAdapter.BindingViewHolder as BindingHolder
import android.graphics.Canvas
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.R
import androidx.core.view.ViewCompat as ElevationCompat
import android.view.animation.Interpolator
import kotlin.math.abs
import kotlin.math.min
import kotlin.math.sign

/**
 * Helps change the UI when an item is selected / cleared by a ItemTouchHelper.
 */
class ItemTouchUiHelper {
    @JvmField
    var swipeAnimator: BindingHolder? = null
    @JvmField
    var clearAnimator: BindingHolder? = null
    /**
     * -1 means not yet read. The first computeScrollAmount call loads the per-frame cap from the
     * RecyclerView dimension and keeps it.
     */
    @JvmField
    var maxDragScrollPerFrame = -1
    @JvmField
    var dragFlags = 0

    fun computeScrollAmount(
        recyclerView: RecyclerView,
        viewSize: Int,
        distance: Int,
        time: Long
    ): Int {
        if (maxDragScrollPerFrame == -1) {
            maxDragScrollPerFrame =
                recyclerView.resources.getDimensionPixelSize(R.dimen.item_touch_helper_max_drag_scroll_per_frame)
        }
        val maxDrag = maxDragScrollPerFrame
        val absDistance = abs(distance)
        val sign = sign(distance.toFloat()).toInt()
        // Take a cap of 20, viewSize 100, distance 50 and time 1000. normal is 0.5 and the
        // distance curve gives 0.96875, or 19 pixels. The time curve gives 0.03125, and 19 ×
        // 0.03125 = 0.59 truncates to 0, so the method returns 1. From 2000 ms on, the time factor
        // is 1 and the result stays 19. Overshoot beyond viewSize is capped at 1.
        val normal = min(1f, (absDistance * 1.0f) / viewSize)
        val distanceScaled = (maxDrag * sign * distanceInterpolator.getInterpolation(normal)).toInt()
        val timeBasedPercent = if (time > 2000) {
            1f
        } else {
            (time.toFloat()) / 2000f
        }
        val timeScaled = (distanceScaled * timeInterpolator.getInterpolation(timeBasedPercent)).toInt()
        // A non-zero result is kept. Otherwise one pixel in the direction of distance is returned,
        // so the list still moves while the curves are near 0.
        return if (timeScaled != 0) {
            timeScaled
        } else if (distance > 0) {
            1
        } else {
            -1
        }
    }

    companion object {
        @JvmField
        val timeInterpolator = DragInterpolator(0)
        @JvmField
        val distanceInterpolator = DragInterpolator(1)

        @JvmStatic
        fun clearItemView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
            val view = viewHolder.itemView
            // The saved elevation is present only if applyItemTranslation lifted this item. The
            // tag is then cleared, so the next gesture saves a fresh value.
            val tag = view.getTag(R.id.item_touch_helper_previous_elevation) as? Float
            if (tag != null) {
                // Touches the shared view state before changing the elevation.
                ElevationCompat.setElevation(view, tag)
            }
            view.setTag(R.id.item_touch_helper_previous_elevation, null)
            view.translationX = 0.0f
            view.translationY = 0.0f
            // A child tagged swipe is reset too, because drawItem moves only that child during a
            // swipe.
            viewHolder.itemView.findViewWithTag<View>("swipe")?.run {
                translationX = 0f
            }
        }

        @JvmStatic
        fun applyItemTranslation(
            recyclerView: RecyclerView,
            holder: RecyclerView.ViewHolder,
            translationX: Float,
            translationY: Float,
            isActive: Boolean
        ) {
            val view = holder.itemView
            // The tag check makes the lift happen once per gesture: the first active frame saves
            // the old elevation, and later frames only translate.
            if (isActive && view.getTag(R.id.item_touch_helper_previous_elevation) == null) {
                val oldElevation: Float = ElevationCompat.getElevation(view)
                // min ends as the highest elevation among the other children, with a floor of 0.
                // For example, siblings at 2 and 4 put the active item at 5.
                var min = 0f
                val childCount = recyclerView.childCount
                for (i in 0 until childCount) {
                    val child = recyclerView.getChildAt(i)
                    if (child !== view) {
                        val elevation: Float = ElevationCompat.getElevation(child)
                        if (elevation > min) {
                            min = elevation
                        }
                    }
                }
                ElevationCompat.setElevation(view, min + 1f)
                view.setTag(R.id.item_touch_helper_previous_elevation, oldElevation)
            }
            view.translationX = translationX
            view.translationY = translationY
        }

        @JvmStatic
        fun drawItem(
            c: Canvas,
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            dX: Float,
            dY: Float,
            actionState: Int,
            isActive: Boolean
        ) {
            // During a swipe, if the item has a child tagged swipe, only that child moves by dX.
            // The return then skips the whole-item translation, and dY is ignored.
            if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
                viewHolder.itemView.findViewWithTag<View>("swipe")?.run {
                    translationX = dX
                    return
                }
            }
            applyItemTranslation(recyclerView, viewHolder, dX, dY, isActive)
        }
    }
}

/**
 * The two drag-scroll interpolators of RecyclerView's ItemTouchHelper.Callback: [kind] 0 eases by
 * time (t^5), 1 caps the scroll by the dragged view's overshoot ((t-1)^5 + 1).
 */
class DragInterpolator(private val kind: Int) : Interpolator {
    /**
     * For example, t = 0.5 gives 0.03125 for kind 0 and 0.96875 for kind 1. Both curves map 0 to 0
     * and 1 to 1.
     */
    override fun getInterpolation(t: Float): Float = if (kind == 0) {
        t * t * t * t * t
    } else {
        val u = t - 1.0f
        u * u * u * u * u + 1.0f
    }
}
