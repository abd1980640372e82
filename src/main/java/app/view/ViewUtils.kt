package app.view

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.models

/** List helpers under the names the history page uses. */
object ViewUtils {
    /** Shows [list] in the BRV list [recyclerView]. */
    @JvmStatic
    fun setItems(recyclerView: RecyclerView, list: List<*>?) {
        recyclerView.models = list
    }

    /** The BRV adapter [recyclerView] was set up with. */
    @JvmStatic
    fun createAdapter(recyclerView: RecyclerView): BindingAdapter = recyclerView.bindingAdapter
}
