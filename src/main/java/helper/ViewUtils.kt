package helper

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.models
import kotlinx.coroutines.flow.Flow

/** The reader's page-list operations on a BRV list. */
object ViewUtils {

    /** Where the next appended item will start: the number of items now in the list. */
    class ScrollOffset(val offset: Int)

    /** Hands each value of [flow] to [action] in turn, for as long as the flow lasts. */
    suspend fun <T> collectFlow(flow: Flow<T>, action: suspend (T) -> Unit) = flow.collect { action(it) }

    @JvmStatic
    fun replaceItems(rv: RecyclerView, items: List<Any?>) {
        rv.models = items
    }

    @JvmStatic
    fun captureScrollOffset(rv: RecyclerView) = ScrollOffset(rv.bindingAdapter.mutable.size)

    /** Adds [items] after the pages already shown. */
    @JvmStatic
    fun setContent(rv: RecyclerView, items: List<Any?>) = appendContent(rv, items, true, -1)

    /** Inserts [items] at [index] (-1: at the end), with an item animation or a full refresh. */
    @JvmStatic
    fun appendContent(rv: RecyclerView, items: List<Any?>, animation: Boolean, index: Int) {
        val adapter = rv.bindingAdapter
        val at = if (index < 0) adapter.mutable.size else index
        adapter.mutable.addAll(at, items)
        if (animation) adapter.notifyItemRangeInserted(at, items.size) else adapter.notifyDataSetChanged()
    }
}
