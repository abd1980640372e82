package clicks

import android.view.View
import androidx.constraintlayout.widget.Group

/** Click set-up that also works for a ConstraintLayout [Group]: a click on any of its views runs the block. */
object ClickUtils {
    @JvmStatic
    fun bindClick(view: View, block: (View) -> Unit) {
        if (view is Group) {
            val parent = view.parent as View
            view.referencedIds.forEach { id -> parent.findViewById<View>(id)?.setOnClickListener(block) }
        } else {
            view.setOnClickListener(block)
        }
    }
}
