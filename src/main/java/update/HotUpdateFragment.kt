/*
 * Shows an update schedule as tabs over a ViewPager, one DailyUpdateDetailFragment per UpdateTab.
 * initData and pull-to-refresh both set clearing and then call loadUpdates. The view model's
 * result LiveData then decides the state layout: error on null, empty on no tabs, otherwise
 * rebuilt pages and tabs.
 */
package update

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import app.dailyupdate.DailyUpdateDetailFragment
import app.home3.MultiSourceFragmentAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.dratedor.oversea.comic.model.UpdateTab
import app.ui.binding.HotUpdateBinding
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.dratedor.oversea.comic.ui.home.hot.update.UpdateViewModel
import util.statusBarHeight

class HotUpdateFragment : HiltFragment<HotUpdateBinding>() {
  companion object {
    const val ZERO_VALUE = 0
  }

  private val viewModel: UpdateViewModel by viewModels()

  /** Set when a load starts: its clear step posts null first, which keeps the page as it is. */
  private var clearing = false

  private var mediator: TabLayoutMediator? = null


  override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) : HotUpdateBinding {
    return HotUpdateBinding.inflate(inflater, container, false)
  }

  override fun observeViewModel() {

    viewModel.result.observe(viewLifecycleOwner) {
      val binding = binding!!
      // Resets the flag, so only the first null after a load is skipped; any later null falls
      // through to showError.
      if (it == null && clearing) { clearing = false; return@observe }
      // Reached for error, empty and content outcomes alike, so the refresh spinner always stops.
      binding.refreshLayout.finishRefresh()
      // null: the load failed
      val tabs = it?.filterIsInstance<UpdateTab>() ?: return@observe binding.stateLayout.showError()
      if (tabs.isEmpty()) return@observe binding.stateLayout.showEmpty()
      // One page a weekday, each loading its own day
      val pages = tabs.map { tab -> DailyUpdateDetailFragment().apply { arguments = bundleOf("dayId" to tab.weekNum) } }
      // The old mediator is detached before the adapter is swapped, so it stops syncing tabs with
      // the replaced pager content.
      mediator?.detach()
      binding.viewPager.adapter = MultiSourceFragmentAdapter(pages, childFragmentManager, lifecycle, 1)
      mediator = TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position -> tab.text = tabs[position].label }.apply { attach() }
      // indexOfFirst gives -1 when no tab is today, and coerceAtLeast maps that to page 0. If
      // today is at index 3, page 3 opens; false skips the scroll animation.
      binding.viewPager.setCurrentItem(tabs.indexOfFirst { tab -> tab.isToday }.coerceAtLeast(ZERO_VALUE), false)
      binding.stateLayout.showContent()
    }
  }

  override fun setupViews() {
    val refreshLayout: View = binding!!.refreshLayout
    // Shift the layout below the status bar.
    val statusBarHeight = refreshLayout.statusBarHeight()
    val layoutParams = refreshLayout.layoutParams
    if (layoutParams != null) {
      val height = layoutParams.height
      // Only a fixed positive height grows, since MATCH_PARENT and WRAP_CONTENT are negative. For
      // example, 200 becomes 224 with a 24 status bar, and the matching top padding keeps 200 for
      // content.
      if (height > 0) {
        layoutParams.height = height + statusBarHeight
      }
    }
    refreshLayout.setPadding(
      refreshLayout.paddingLeft,
      refreshLayout.paddingTop + statusBarHeight,
      refreshLayout.paddingRight,
      refreshLayout.paddingBottom
    )
    binding!!.refreshLayout.setOnRefreshListener(OnRefreshListener {
      // Unlike initData, no loading state is shown, so the current page stays visible while the
      // refresh runs.
      clearing = true
      viewModel.loadUpdates()
    })
  }


  override fun initData() {
    binding!!.stateLayout.showLoading()

    clearing = true
    viewModel.loadUpdates()
  }


}
