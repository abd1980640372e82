package views

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.bindingAdapter

/** View lookups and list set-up of the pay dialogs. */
object ViewUtils {
    @JvmStatic
    fun findChildViewById(root: View, id: Int): View? = ViewBindings.findChildViewById(root, id)

    @JvmStatic
    fun setupRecycler(rv: RecyclerView, block: (BindingAdapter, RecyclerView) -> Any?): BindingAdapter = rv.bindAdapter(block)

    /** The list's adapter, which keeps the checked item. */
    @JvmStatic
    fun getManager(rv: RecyclerView): BindingAdapter = rv.bindingAdapter

    @JvmStatic
    fun adapterOf(rv: RecyclerView): BindingAdapter = rv.bindingAdapter

    /** Replaces the list's items. */
    @JvmStatic
    fun setList(rv: RecyclerView, items: List<Any?>?) { rv.bindingAdapter.models = items }
}

/** The adapter's items. */
val BindingAdapter.items: List<Any?> get() = mutable

/** Checks the item at [position] (the list's current choice). */
fun BindingAdapter.scrollTo(position: Int, checked: Boolean) = setChecked(position, checked)
