/*
 * Handles banner taps and pull-to-refresh for WaitFreeFragment: a tap opens the comic detail
 * screen and logs two click events, and a refresh asks the fragment's view model to reload comics.
 */
package app.home.waitfree

import android.content.Intent
import analytics.EventTracker
import callback.RefreshCallback
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.dratedor.oversea.comic.model.Recommend
import com.dratedor.oversea.comic.ui.home.waitfree.detail.WaitFreeComicDetailActivity
import com.youth.banner.listener.OnBannerListener

/**
 * Banner点击事件与下拉刷新
 */
class BannerRefreshListener(private val fragment: WaitFreeFragment) :
    RefreshCallback,
    OnBannerListener<Any?> {
    override fun OnBannerClick(data: Any?, position: Int) {
        // Throws ClassCastException if the banner item is not a Recommend; the banner's
        // BannerImageAdapter is built only from Recommend lists.
        val recommend = data as Recommend
        val intent = Intent(fragment.requireContext(), WaitFreeComicDetailActivity::class.java)
        intent.putExtra("comicId", recommend.bookId.toString())
        fragment.startActivity(intent)
        EventTracker.trackPageClick(fragment.requireContext(), mapOf("freePageClick" to recommend.bookId.toString()))
        EventTracker.trackPageClick(fragment.requireContext(), mapOf("moduleclick" to "banner"))
    }

    /**
     * Only starts the reload; the spinner stops when WaitFreeUpdateBlock receives the new comics
     * and calls finishRefresh.
     */
    override fun onRefresh(refreshLayout: SmartRefreshLayout) {
        fragment.viewModel.loadComics()
    }

}
