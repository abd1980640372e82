package util

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CashierDeskItemBinding
import coil.load
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.dratedor.oversea.comic.R
import com.dratedor.oversea.comic.model.CashierDeskItem

/** A vertical list of pay methods (cashier_desk_item) showing icon, name (with the product a row sells) and check; a tapped item goes to [onItemClick]. */
fun RecyclerView.setupPayMethods(onItemClick: (CashierDeskItem) -> Unit) = linear().setup {
    addType<CashierDeskItem>(R.layout.cashier_desk_item)
    onBind {
        val item = getModel<CashierDeskItem>()
        getBinding<CashierDeskItemBinding>().apply {
            icon.load(item.icon)
            // A row selling a product shows the product, its price and the channel.
            text.text = item.productDetail?.let {
                context.getString(R.string.app_comic_gold_desk_row, it.title, context.getString(R.string.app_comic_currency), it.price, item.name)
            } ?: item.name
            checkBox.isChecked = item.isChecked
        }
        itemView.setOnClickListener { onItemClick(item) }
    }
}
