package app.seemore

import resource.ResourceUtils
import com.drake.statelayout.StateLayout
import com.dratedor.oversea.comic.R
import com.dratedor.oversea.comic.ui.more.SeeMoreActivity

/**
 * One class serves both list observers. Type 0 takes the refresh branch; any other type takes the
 * load-more branch.
 */
class HeaderObserver(private val activity: SeeMoreActivity, private val type: Int) :
  (MutableList<Any>) -> Unit {

  override fun invoke(value: MutableList<Any>) {
      when (type) {
        0 -> {
          //如果是刷新
          activity.binding.refreshLayout.t()
          // An empty refresh result only switches the state layout. The list is left untouched.
          if (value.isEmpty()) {
            activity.binding.stateLayout.showEmpty()
          } else {
            activity.binding.stateLayout.showContent()
            w6.d_2.i0(activity.binding.rvSeeMore, value)
            activity.binding.refreshLayout.g(true)
            e6.d_2.c(w6.d_2.C(activity.binding.rvSeeMore))
          }
        }
      else -> {
          //如果是加载更多
          activity.binding.refreshLayout.r()
          // An empty page ends paging: g(false) runs and the end-of-list tip string is added.
          if (value.isEmpty()) {
            activity.binding.refreshLayout.g(false)
            e6.d_2.a(
              w6.d_2.C(activity.binding.rvSeeMore),
              ResourceUtils.getString(R.string.app_comic_in_the_end),
              false,
              6
            )
          }
          // This runs even for an empty page, after the end tip.
          w6.d_2.f(activity.binding.rvSeeMore, value)
        }
      }
  }
}
