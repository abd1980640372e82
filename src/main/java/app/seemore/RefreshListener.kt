package app.seemore

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener as ResultCallback
import com.scwang.smart.refresh.layout.listener.OnRefreshListener as RefreshCallback
import com.dratedor.oversea.comic.ui.more.SeeMoreActivity

/**
 * Sends the refresh layout's refresh and load-more gestures to the activity's see-more view model,
 * always with the activity's moreId.
 */
class RefreshListener(activity: SeeMoreActivity) : RefreshCallback, ResultCallback {

    private val activity: SeeMoreActivity = activity

    /**
     * Load-more and refresh call different view model launches; how the page changes is up to the
     * view model.
     */
    override fun onLoadMore(result: RefreshLayout) {
        activity.seeMoreViewModel.launchSeeMore(activity.moreId)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        activity.seeMoreViewModel.launchSeeMoreRefresh(activity.moreId)
    }
}
