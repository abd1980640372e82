package app.collect.fragment

import androidx.lifecycle.MutableLiveData
import com.drake.brv.BindingAdapter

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
