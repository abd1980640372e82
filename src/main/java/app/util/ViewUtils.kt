package app.util

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.recycler.RecyclerSetupScope
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.models
import com.drake.brv.utils.setup

/** List helpers of the update pages. */
object ViewUtils {
    /** A BRV adapter for [recyclerView] set up by [block] (a vertical list unless the layout names a manager). */
    fun setup(recyclerView: RecyclerView, block: (RecyclerSetupScope, RecyclerView) -> Unit): BindingAdapter {
        if (recyclerView.layoutManager == null) recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        return recyclerView.setup { block(RecyclerSetupScope(this), it) }
    }

    /** Shows [list] in [recyclerView]. */
    fun setModels(recyclerView: RecyclerView, list: List<*>?) {
        recyclerView.models = list
    }
}
