package app.collect.fragment

import androidx.lifecycle.MutableLiveData
import com.drake.brv.BindingAdapter
import com.dratedor.oversea.comic.model.Comic

/** The row's model. */
internal val BindingAdapter.BindingViewHolder.model: Any? get() = getModel()

/** Publishes the number of collected comics (the shelf's edit button follows it). */
internal fun MutableLiveData<Int>.recordCount(count: Int) {
    value = count
}

/** Whether every row is checked (false for an empty list). */
internal fun BindingAdapter.allChecked(): Boolean = checkedPosition.isNotEmpty() && checkedPosition.size == (models?.size ?: 0)

/** Inverts the check of every row. */
internal fun BindingAdapter.reverseCheckState() {
    for (i in 0 until (models?.size ?: 0)) setChecked(i, i !in checkedPosition)
    notifyDataSetChanged()
}

/** The checked rows' comics. */
internal fun BindingAdapter.checkedItems(): List<Comic> = getCheckedModels()

/** The comic's id, under the name the delete request reads. */
internal val Comic.comicId: String get() = id

/** Check hook of the collect list: the row's comic keeps its check and is redrawn. */
internal fun BindingAdapter.onCollectChecked() = onChecked { position, checked, _ ->
    getModel<Comic>(position).checked = checked
    notifyItemChanged(position)
}
