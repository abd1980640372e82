/*
 * Binds each Recommend of the home banner to one page, loading its thumb into iv_banner with Coil.
 */
package adapter

import android.widget.ImageView
import coil.load
import com.dratedor.oversea.comic.R
import com.dratedor.oversea.comic.model.Recommend
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

/** Pages of the home banner: each recommendation's picture. */
class HomeBannerAdapter : BaseBannerAdapter<Recommend>() {
    override fun getLayoutId(viewType: Int) = R.layout.item_home_banner_page

    override fun bindData(holder: BaseViewHolder<Recommend>, data: Recommend, position: Int, pageSize: Int) {
        // The same horizontal placeholder shows while the picture loads and stays in place when
        // loading fails.
        holder.findViewById<ImageView>(R.id.iv_banner).load(data.thumb) {
            placeholder(R.mipmap.icon_placeholder_hor_mid)
            error(R.mipmap.icon_placeholder_hor_mid)
        }
    }
}
