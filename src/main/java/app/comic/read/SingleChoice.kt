package app.comic.read

import com.drake.brv.BindingAdapter

/** One checked item at a time: a click on [rootId] checks the item, and [mark] keeps the state on the model the binder reads. */
internal fun BindingAdapter.singleChoice(rootId: Int, mark: (Any?, Boolean) -> Unit) {
    singleMode = true
    onChecked { position, checked, _ ->
        mark(getModel<Any?>(position), checked)
        notifyItemChanged(position)
    }
    onClick(rootId) { setChecked(modelPosition, true) }
}
