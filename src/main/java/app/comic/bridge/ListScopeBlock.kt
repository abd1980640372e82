package app.comic.bridge

import android.graphics.Color
import android.graphics.Typeface
import com.drake.brv.BindingAdapter
import com.dratedor.oversea.comic.databinding.ItemTextTagBinding
import com.dratedor.oversea.comic.model.Catalog

/** Item binders handed to list setups. */
object ListScopeBlock {

    /** A genre tag of the catalog page: its name, bold and blue while checked. */
    @JvmField
    val CATALOG_TAG: BindingAdapter.BindingViewHolder.() -> Unit = {
        val item = getModel<Catalog>()
        getBinding<ItemTextTagBinding>().textTag.apply {
            text = item.name
            typeface = Typeface.defaultFromStyle(if (item.check) Typeface.BOLD else Typeface.NORMAL)
            setTextColor(Color.parseColor(if (item.check) "#4EA3FC" else "#5C595A"))
        }
    }
}
