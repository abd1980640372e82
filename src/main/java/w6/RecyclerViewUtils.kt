/*
 * Builds the settings screen's list. setupAdapter puts a vertical layout and a SettingListAdapter
 * on the RecyclerView, registers the single row type and routes each row's tap to the caller's
 * callback, and submitList then replaces the rows.
 */
package w6

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.SettingItemBinding
import com.dratedor.oversea.comic.R
import com.dratedor.oversea.comic.model.adapter.SettingButton
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup

/** The settings list: rows of [SettingButton] (title, sub-title, no divider under the last). */
object RecyclerViewUtils {

    /** A list of settings rows whose taps go to [onItemClick]. */
    class SettingListAdapter : BindingAdapter() {
        fun submitList(list: List<SettingButton>) {
            models = list
        }
    }

    fun setupAdapter(list: RecyclerView, onItemClick: (BindingAdapter, BindingAdapter.BindingViewHolder) -> Unit): SettingListAdapter {
        val adapter = SettingListAdapter()
        list.linear().adapter = adapter.apply {
            addType<SettingButton>(R.layout.setting_item)
            // The listener is set once per created holder, not on each bind. It hands over the
            // holder itself, so the caller reads the row's current model or position at tap time.
            onCreate { itemView.setOnClickListener { onItemClick(adapter, this) } }
            onBind {
                val item = getModel<SettingButton>()
                val binding = getBinding<SettingItemBinding>()
                binding.titleText.text = item.title
                binding.subTitleText.text = item.subTitle
                // The divider is set both ways because holders are reused, so a row that was once
                // last would otherwise keep its divider hidden.
                binding.divider.visibility = if (item.isLast) android.view.View.GONE else android.view.View.VISIBLE
            }
        }
        return adapter
    }
}
