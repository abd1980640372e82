/*
 * Shows one day's updated comics, with a recommendation list below them. initViews gives the view
 * model the fragment's lifecycle scope, sets up both lists, reads dayId and wires pull-to-refresh
 * to loadData. Results come back through two observers. chapters fills the update list and may
 * then ask for recommendations, and detail fills the recommendation list.
 */
package app.dailyupdate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.databinding.FragmentDailyUpdateDetailBinding
import app.util.ViewUtils
import com.dratedor.oversea.comic.ui.home.hot.update.daily.DailyUpdateDetailViewModel

class DailyUpdateDetailFragment :  HiltBaseFragment<FragmentDailyUpdateDetailBinding>() {

    private val viewModel: DailyUpdateDetailViewModel by viewModels()

    /**
     * -1 marks that no day was given, and loadData then requests nothing.
     */
    private var dayId = DEFAULT_DAY_ID

    companion object {
        private const val DEFAULT_DAY_ID = -1
    }

    override fun createBinding(
        inflater: LayoutInflater, parent: ViewGroup?
    ): FragmentDailyUpdateDetailBinding {
        return FragmentDailyUpdateDetailBinding.inflate(inflater, parent, false)
    }

    override fun initViews() {
        // The scope is assigned before any load, so the view model's work is tied to this
        // fragment's lifecycle.
        viewModel.scope = lifecycleScope
        binding.rvUpdateComic.apply {
            itemAnimator = null
            ViewUtils.setup(this, DailyUpdateClickHandler(this@DailyUpdateDetailFragment))
        }

        binding.updateRecommendRecyclerView.apply {
            itemAnimator = null
            ViewUtils.setup(this, RecommendClickHandler(this@DailyUpdateDetailFragment))
        }

        // The fallback applies only when arguments is null. A bundle without a dayId entry yields
        // 0 from getInt, and 0 is then loaded like any other day.
        dayId = arguments?.getInt("dayId") ?: DEFAULT_DAY_ID

        // Pull-to-refresh reloads the same day.
        binding.refreshLayout.setOnRefreshListener {
            loadData()
        }
    }

    override fun loadData() {
        if (dayId != DEFAULT_DAY_ID) {
            viewModel.loadDetail(dayId)
        }
    }

    override fun observeViewModel() {
        // finishRefresh runs on every emission, so the refresh spinner stops whether the result is
        // empty or not.
        viewModel.chapters.observe(viewLifecycleOwner) { list ->
            binding.refreshLayout.finishRefresh()
            if (list == null) {
                // A null list shows the empty state and still falls through to loadRecommend
                // below.
                binding.stateLayout.showEmpty()
            } else {
                ViewUtils.setModels(binding.rvUpdateComic, list)
                binding.stateLayout.showContent()
                // Recommendations are only loaded for short update lists
                if (list.size > 6) {
                    // For example, 7 updates returns early with no recommendations, while 6 or
                    // fewer go on to request them.
                    return@observe
                }
            }
            viewModel.loadRecommend()
        }
        viewModel.detail.observe(viewLifecycleOwner) { list ->
            binding.groupRecommend.visibility = View.VISIBLE
            ViewUtils.setModels(binding.updateRecommendRecyclerView, list)
        }
    }
}
