package app.vip

import androidx.core.graphics.toColorInt
import androidx.core.view.isVisible
import app.ui.binding.VipPackageItemBinding
import com.drake.brv.BindingAdapter
import com.dratedor.oversea.comic.R
import com.dratedor.oversea.comic.model.CashierDeskItem

/** The VIP page's package rows: a cashier-desk row is a VIP package (its productDetail) on one pay channel. */
object VipPackageRow {
    /** Shows the package's title and price, the channel's name and detail, and whether the row is [checked]. */
    fun bind(holder: BindingAdapter.BindingViewHolder, checked: Boolean) {
        val row = holder.getModel<CashierDeskItem>()
        val product = row.productDetail ?: return
        holder.getBinding<VipPackageItemBinding>().apply {
            packageTitle.text = product.title
            price.text = "%s%s".format(holder.getString(R.string.app_comic_currency), product.price)
            originalPrice.text = product.originalPrice
            tag1.text = row.name
            tag2.text = row.detail
            cornerMark.isVisible = false
            packageRoot.shapeDrawableBuilder.setSolidColor((if (checked) "#ffffff" else "#f5f5f5").toColorInt())
                .setStrokeColor("#fc624e".toColorInt()).setStrokeWidth(if (checked) 4 else 0).intoBackground()
        }
    }
}
