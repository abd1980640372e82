/*
 * Binds one daily-update row from an UpdateComic. It reuses the row's cached view binding, or
 * creates one reflectively on the first bind. It then starts the cover image load, toggles the
 * "new" badge and fills in the name and latest-chapter text. The fragment is used only to get a
 * context for the string resource.
 */
package app.dailyupdate

import android.view.View
import app.databinding.ItemHotUpdateBinding
import app.image.loader.ImageLoaders
import app.image.request.ImageRequestBuilder
import app.recycler.BindingHolder
import app.recycler.binding
import app.recycler.model
import com.dratedor.oversea.comic.R
import com.dratedor.oversea.comic.model.UpdateComic

class HotUpdateBinder(private val fragment: DailyUpdateDetailFragment) : (BindingHolder) -> Unit {
    override fun invoke(holder: BindingHolder) {
        val item = holder.model as UpdateComic
        // The binding is created once per holder through its static bind method and cached
        val binding: ItemHotUpdateBinding = holder.binding as ItemHotUpdateBinding? ?: run {
            (ItemHotUpdateBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, holder.itemView) as ItemHotUpdateBinding).also {
                holder.binding = it
            }
        }

        binding.ivImage.apply {
            val imageLoader = ImageLoaders.imageLoader(context)
            val builder = ImageRequestBuilder(context)
            builder.data = item.image
            builder.target(this)
            builder.crossfade()
            builder.placeholder(R.mipmap.icon_placeholder_ver_mid)
            // The same drawable is shown while loading and when the load fails.
            builder.error(R.mipmap.icon_placeholder_ver_mid)
            imageLoader.enqueue(builder.build())
        }

        // Only an isNew of exactly 1 shows the badge. Any other value, such as 0, sets GONE, so
        // the badge takes up no space.
        binding.newBadgeGroup.visibility = if (item.isNew == 1) View.VISIBLE else View.GONE

        binding.name.text = item.name

        // The string resource is a format pattern, and newChapter is filled into it through
        // String.format.
        binding.newChapter.text = "${fragment.requireContext().getString(R.string.app_comic_update_to_chapter).format(item.newChapter)}"
    }

}
