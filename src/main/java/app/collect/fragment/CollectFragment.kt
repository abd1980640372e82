/*
 * Drives a screen with two recycler views, a collect list and a recommend list, each configured by
 * CollectSetup with a different integer. A refresh layout gets separate
 * MyDefaultRefreshFooterCreator instances, each holding this fragment, for its refresh and
 * load-more callbacks. initData asks the view model to refresh and load recommendations. Each of
 * four view-model LiveData streams is passed to a CollectDetailBinder keyed by its own integer.
 * Event 1028 triggers another refresh, and event 1026 switches edit mode.
 */
package app.collect.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.base.BaseEvent
import app.collect.fragment.CollectRefreshListener as MyDefaultRefreshFooterCreator
import app.ui.binding.FragmentCollectBinding
import com.dratedor.oversea.comic.ui.home.shelf.collect.CollectViewModel
import recycler.RecyclerSetupScope
import utils.recyclerAdapter
import utils.setupRecycler

class CollectFragment : BaseFragment<FragmentCollectBinding>() {

    internal val viewModel: CollectViewModel by viewModels()
    var isEditMode = false
    var isAllChecked = false
    /**
     * Assigned in setupViews; if onEvent runs first, the access throws and the catch there absorbs
     * it.
     */
    lateinit var collectAdapter: RecyclerSetupScope

    fun getViewModel() = viewModel

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentCollectBinding {
        return FragmentCollectBinding.inflate(inflater, container, false)
    }

    override fun initData() {
        viewModel.refresh()
        viewModel.loadRecommend()
    }

    override fun setupViews() {
        // No item animator, so the full-range redraw on an edit toggle happens without change
        // animations.
        binding.collectRecyclerView.itemAnimator = null
        binding.collectRecyclerView.setupRecycler {
            CollectSetup(this@CollectFragment, 0)(this, it)


        }
        collectAdapter = binding.collectRecyclerView.recyclerAdapter
        binding.collectRecommendRecyclerView.itemAnimator = null
        binding.collectRecommendRecyclerView.setupRecycler {
            CollectSetup(this@CollectFragment, 2)(this, it)


        }
        binding.collectRefreshLayout.setOnRefreshListener(MyDefaultRefreshFooterCreator(this))
        binding.collectRefreshLayout.setOnLoadMoreListener(MyDefaultRefreshFooterCreator(this))
    }

    override fun observeData() {
        // Tied to viewLifecycleOwner, so these observers stop when the view is destroyed.
        viewModel.items.observe(viewLifecycleOwner) { CollectDetailBinder(this, 1)(it) }
        viewModel.removed.observe(viewLifecycleOwner) { CollectDetailBinder(this, 2)(it) }
        viewModel.loading.observe(viewLifecycleOwner) { CollectDetailBinder(this, 3)(it) }
        viewModel.error.observe(viewLifecycleOwner) { CollectDetailBinder(this, 4)(it) }
    }


    override fun onEvent(event: BaseEvent) {
        super.onEvent(event)
        when (event.code) {
            1028 -> {
                viewModel.refresh()
            }

            // toggles the edit mode of the collect list
            1026 -> {
                // Event data must be a Boolean; anything else throws here, outside the try.
                isEditMode = event.data as Boolean
                try {
                    binding.groupCheckDelete.visibility =
                        if (isEditMode) View.VISIBLE else View.GONE
                    collectAdapter.notifyItemRangeChanged(0, collectAdapter.itemCount)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

    }

}
