package app.home

import android.view.View
import app.ui.binding.ItemHomeButtonChildBinding
import com.dratedor.oversea.comic.model.adapter.home.TypeButton
import com.drake.brv.BindingAdapter.BindingViewHolder
import coil.Coil
import coil.request.ImageRequest

/**
 * Binder for the quick-action button grid: loads each button's icon and shows its name.
 * Declared once at file scope so it is created a single time.
 */
val ButtonItemBinder: (BindingViewHolder) -> Unit = { holder ->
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
    val imageLoader = Coil.imageLoader(icon.context)
    val request = ImageRequest.Builder(icon.context)
    request.data(iconRes)
    request.target(icon)
    imageLoader.enqueue(request.build())
    binding.titleText.text = data.name
}
