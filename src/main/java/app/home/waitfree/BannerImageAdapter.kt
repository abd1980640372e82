/*
 * Supplies the pages of the wait-free banner: each Recommend gets a full-size, center-cropped
 * ImageView whose thumb image is loaded with Coil.
 */
package app.home.waitfree

import android.view.ViewGroup
import android.widget.ImageView
import util.AppUtils
import coil.load
import com.dratedor.oversea.comic.R
import com.dratedor.oversea.comic.model.Recommend
import com.youth.banner.adapter.BannerAdapter
import ui.holder.ImageViewHolder

class BannerImageAdapter(data: List<Recommend>) : BannerAdapter<Recommend, ImageViewHolder>(data) {

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): ImageViewHolder {
        val imageView = ImageView(parent?.context)
        imageView.layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        ).apply {
            // The 15 dp start margin is converted to pixels and truncated to Int, leaving a gap
            // before each page.
            marginStart = AppUtils.dp(15).toInt()
        }
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        return ImageViewHolder(imageView)
    }

    override fun onBindView(holder: ImageViewHolder?, data: Recommend?, position: Int, size: Int) {
        holder?.imageView?.also { imageView ->
            imageView.load(data?.thumb) {
                // Loading and failure show the same horizontal placeholder, so a broken thumb
                // looks the same as one still loading.
                placeholder(R.mipmap.icon_placeholder_hor_mid)
                error(R.mipmap.icon_placeholder_hor_mid)
            }
        }
    }
}
