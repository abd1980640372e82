/*
 * Adds 20 dp of outer spacing to a list. Type 0 puts it above the first item; any other type puts
 * it left of the first item and right of the last.
 */
package galvora

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import util.AppUtils

class GalvoRaItemDecoration(private val type: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(rect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        when (type) {
            0 -> {
                super.getItemOffsets(rect, view, parent, state)
                if (parent.getChildAdapterPosition(view) == 0) {
                    rect.top = AppUtils.dpToPx(20.0f).toInt()
                }
            }
            else -> {
                super.getItemOffsets(rect, view, parent, state)
                val position = parent.getChildAdapterPosition(view)
                if (position == 0) {
                    rect.left = AppUtils.dpToPx(20.0f).toInt()
                }
                val adapter = parent.adapter
                // With five items, only position 4 gets the right offset; a single item gets both
                // sides, and a null adapter skips this step.
                if (adapter != null && position == adapter.itemCount - 1) {
                    rect.right = AppUtils.dpToPx(20.0f).toInt()
                }
            }
        }
    }
}
