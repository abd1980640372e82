/*
 * Smooth-scrolls a vertical RecyclerView so the target item lines up with the top edge.
 */
package app.ui.widget

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

class StartSnapSmoothScroller(context: Context) :
    LinearSmoothScroller(context) {

    public override fun getVerticalSnapPreference(): Int {
        return SNAP_TO_START
    }
}
