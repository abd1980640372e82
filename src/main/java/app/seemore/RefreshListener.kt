package app.seemore

import callback.RefreshCallback
import callback.ResultCallback
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.dratedor.oversea.comic.ui.more.SeeMoreActivity

class RefreshListener(activity: SeeMoreActivity) : RefreshCallback, ResultCallback<ag.d_2> {

    private val activity: SeeMoreActivity = activity

    /**
     * The result value is ignored. Any accepted result just reloads the list for the current
     * moreId.
     */
    override fun accept(result: ag.d_2) {
        activity.seeMoreViewModel.launchSeeMore(activity.moreId)
    }

    /**
     * Pull-to-refresh uses launchSeeMoreRefresh, not the plain load used by accept.
     */
    override fun onRefresh(refreshLayout: SmartRefreshLayout) {
        activity.seeMoreViewModel.launchSeeMoreRefresh(activity.moreId)
    }
}
