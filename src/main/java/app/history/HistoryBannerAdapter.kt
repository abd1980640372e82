package app.history

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.dratedor.oversea.comic.R
import com.dratedor.oversea.comic.model.Ad
import com.zhpan.bannerview.BannerViewPager

/** Pages of the history banner: each ad's image, from the data of the banner it is set on. */
class HistoryBannerAdapter : RecyclerView.Adapter<HistoryBannerAdapter.ImageHolder>() {

    class ImageHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)

    private var banner: BannerViewPager<*>? = null

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // the banner holds a ViewPager2 whose inner list this adapter serves
        banner = recyclerView.parent?.parent as? BannerViewPager<*>
    }

    override fun getItemCount(): Int = banner?.data?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageHolder {
        val imageView = ImageView(parent.context)
        imageView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        return ImageHolder(imageView)
    }

    override fun onBindViewHolder(holder: ImageHolder, position: Int) {
        val ad = banner?.data?.getOrNull(position) as? Ad
        holder.imageView.load(ad?.icon) {
            placeholder(R.mipmap.icon_placeholder_hor_mid)
            error(R.mipmap.icon_placeholder_hor_mid)
        }
    }
}
