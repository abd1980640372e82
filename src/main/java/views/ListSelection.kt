package views

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.models

/** A vertical list whose adapter [block] sets up (item types, binders, clicks); see [setupRecycler]. */
fun RecyclerView.bindAdapter(block: (BindingAdapter, RecyclerView) -> Any?): BindingAdapter = setupRecycler { adapter, rv -> block(adapter, rv) }

/** Replaces the adapter's items. */
fun BindingAdapter.setItems(items: List<Any?>?) {
    models = items
}

/** Replaces the items of the list's adapter (the checked positions are cleared). */
fun RecyclerView.submitItems(items: List<Any?>?) {
    models = items
}

/** The list's adapter, which keeps the checked (selected) positions. */
fun RecyclerView.getSelector(): BindingAdapter = bindingAdapter

fun BindingAdapter.select(position: Int, checked: Boolean) = setChecked(position, checked)

fun BindingAdapter.getSelected(): List<Int> = checkedPosition
