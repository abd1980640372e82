/*
 * Passes ViewPager2 page events to VideoFragment and PreloadManager. onPageScrolled records the
 * scroll direction against the last idle page. onPageScrollStateChanged pauses preloading while
 * the pager moves and resumes it at idle, and asks for more videos near the end. onPageSelected
 * posts playback of the newly selected page.
 */
package video

import androidx.viewpager2.widget.ViewPager2
import app.preload.PreloadManager
import app.ui.binding.FragmentVideoBinding

/**
 * 滚动页面，资源缓存管理
 */
class PreloadPageListener(
    private val fragment: VideoFragment,
    private val pager: ViewPager2
) : ViewPager2.OnPageChangeCallback() {
    // 上一个页面的位置
    private var lastPosition = 0

    // 当前是否是反向滚动
    private var reverseScroll = false

    override fun onPageScrollStateChanged(state: Int) {
        super.onPageScrollStateChanged(state)
        if (state == ViewPager2.SCROLL_STATE_IDLE) {
            // 空闲的时候滚动到了倒数第二页，需要加载更多的数据
            if (pager.currentItem == fragment.videos.size - 2) {
                // Reached only at idle on index size-2, for example index 8 of 10 videos;
                // refreshing the layout here is how more videos are requested.
                val refreshLayout = with(fragment.binding as FragmentVideoBinding) { refreshLayout }
                refreshLayout.apply {
                    refresh()
                }
            }
            lastPosition = pager.currentItem
            PreloadManager.resumePreload(fragment.currentPosition, reverseScroll)
        } else {
            PreloadManager.pausePreload(fragment.currentPosition, reverseScroll)
        }
    }

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        if (position == fragment.currentPosition) {
            // 选中的是当前正在播放的页面，不需要进行处理
            return
        }
        // Posted, so playAt runs after this callback returns.
        pager.post { VideoFragment.playAt(fragment, position) }
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels)
        if (position == lastPosition) {
            return
        }
        // Equal positions return early, so the direction changes only once the pager reaches
        // another page.
        reverseScroll = position < lastPosition
    }

}
