package app.home

import android.view.View
import app.ui.binding.ItemHomeButtonChildBinding
import com.dratedor.oversea.comic.model.adapter.home.TypeButton
import com.drake.brv.BindingAdapter.BindingViewHolder as c_2
import o4.g_2
import x6.h_2

/**
 * Binder for the quick-action button grid: loads each button's icon and shows its name.
 * Declared once at file scope so it is created a single time.
 */
val ButtonItemBinder: (c_2) -> Unit = { holder ->
    val data = holder.d<TypeButton.Button>()
    // Bind the item view on first use and cache the binding on the holder.
    val cached = holder.d
    val binding = if (cached == null) {
        (ItemHomeButtonChildBinding::class.java.getMethod("bind", View::class.java)
            .invoke(null, holder.itemView) as ItemHomeButtonChildBinding).also { holder.d = it }
    } else {
        cached as ItemHomeButtonChildBinding
    }
    val icon = binding.ivIcon
    val iconRes = data.icon
    val imageLoader = h_2.e(icon.context)
    val request = g_2(icon.context)
    request.c = iconRes
    request.e(icon)
    imageLoader.b(request.a())
    binding.titleText.text = data.name
}
