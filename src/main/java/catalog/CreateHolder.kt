package catalog

import android.graphics.Color
import android.graphics.Typeface
import com.drake.brv.BindingAdapter
import com.dratedor.oversea.comic.databinding.ItemTextTagBinding
import com.dratedor.oversea.comic.model.adapter.TagCheck

/** Binds a filter tag of the catalog page (free/paid, update status, hot/new): its name, bold and blue while checked. */
object CreateHolder : (BindingAdapter.BindingViewHolder) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        val item = holder.getModel<TagCheck>()
        holder.getBinding<ItemTextTagBinding>().textTag.apply {
            text = item.name
            typeface = Typeface.defaultFromStyle(if (item.check) Typeface.BOLD else Typeface.NORMAL)
            setTextColor(Color.parseColor(if (item.check) "#4EA3FC" else "#5C595A"))
        }
    }
}
