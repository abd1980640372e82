/*
 * Keeps the wait-free banner's caption in step with its pages: when a page is selected, the title
 * and description of the recommendation at that index are shown.
 */
package app.home.waitfree

import com.dratedor.oversea.comic.databinding.ItemWaitFreeBannerBinding
import com.dratedor.oversea.comic.model.Recommend
import com.youth.banner.listener.OnPageChangeListener

/** Shows the title and description of the banner page that comes into view. */
class BannerPageChangeListener(
    private val binding: ItemWaitFreeBannerBinding,
    private val list: List<Recommend>
) : OnPageChangeListener {

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageSelected(position: Int) {
        // An index past the list, such as position 3 with three items, leaves the previous caption
        // in place instead of throwing.
        val recommend = list.getOrNull(position) ?: return
        binding.name.text = recommend.title
        binding.desc.text = recommend.desc
    }

    override fun onPageScrollStateChanged(state: Int) {}
}
