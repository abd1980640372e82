/*
 * Applies a loaded page of items to the see-more screen as a function value. Type 0 treats the
 * list as a refresh result and replaces the shown models; any other type treats it as a further
 * page and appends it.
 */
package app.seemore

import resource.ResourceUtils
import com.drake.statelayout.StateLayout
import com.drake.brv.utils.addModels
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.models
import com.dratedor.oversea.comic.R
import com.dratedor.oversea.comic.ui.more.SeeMoreActivity

class HeaderObserver(private val activity: SeeMoreActivity, private val type: Int) :
  (MutableList<Any>) -> Unit {

  override fun invoke(value: MutableList<Any>) {
      when (type) {
        0 -> {
          //如果是刷新
          activity.binding.refreshLayout.finishRefresh()
          // An empty refresh shows the empty state and leaves the previous models in place.
          if (value.isEmpty()) {
            activity.binding.stateLayout.showEmpty()
          } else {
            activity.binding.stateLayout.showContent()
            activity.binding.rvSeeMore.models = value
            // Re-enables load-more and removes the end footer, both of which an earlier empty page
            // may have set.
            activity.binding.refreshLayout.setEnableLoadMore(true)
            activity.binding.rvSeeMore.bindingAdapter.clearFooter()
          }
        }
      else -> {
          //如果是加载更多
          activity.binding.refreshLayout.finishLoadMore()
          // An empty page means the end of the list: load-more is turned off and an end-of-list
          // tip is added once as a footer.
          if (value.isEmpty()) {
            activity.binding.refreshLayout.setEnableLoadMore(false)
            activity.binding.rvSeeMore.bindingAdapter.addFooter(
              ResourceUtils.getString(R.string.app_comic_in_the_end),
              false
            )
          }
          activity.binding.rvSeeMore.addModels(value)
        }
      }
  }
}
