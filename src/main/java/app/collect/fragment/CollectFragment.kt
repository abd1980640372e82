package app.collect.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.base.BaseEvent
import app.ui.binding.FragmentCollectBinding
import com.dratedor.oversea.comic.ui.home.shelf.collect.CollectViewModel
import recycler.RecyclerSetupScope
import utils.recyclerAdapter
import utils.setupRecycler

class CollectFragment : BaseFragment<FragmentCollectBinding>() {

    private val viewModel: CollectViewModel by viewModels()
    private var isEditMode = false
    private var isAllChecked = false
    private lateinit var collectAdapter: RecyclerSetupScope

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentCollectBinding {
        return FragmentCollectBinding.inflate(inflater, container, false)
    }

    override fun initData() {
        viewModel.refresh()
        viewModel.loadRecommend()
    }

    override fun setupViews() {
        binding.collectRecyclerView.itemAnimator = null
        binding.collectRecyclerView.setupRecycler {


        }
        collectAdapter = binding.collectRecyclerView.recyclerAdapter
        binding.collectRecommendRecyclerView.itemAnimator = null
        binding.collectRecommendRecyclerView.setupRecycler {


        }
        binding.collectRefreshLayout.y0 = MyDefaultRefreshFooterCreator(this)
        binding.collectRefreshLayout.C(MyDefaultRefreshFooterCreator(this))
    }

    override fun observeData() {
        viewModel.items.observe(this) { list ->
            logCat("更新=" + list.size)
            if (viewModel.page == 1) {
                binding.collectRecyclerView.submitList(list)
            } else {
                binding.collectRecyclerView.submitList(list)
            }
        }
        viewModel.removedItems.observe(this) { comics ->
            logCat("移除=" + comics.size)
            collectAdapter.notifyDataSetChanged()
        }
        viewModel.isLoading.observe(this) {
            binding.collectRefreshLayout.finishRefresh()
            if (it == false) binding.collectRefreshLayout.finishLoadMore()
        }
        viewModel.error.observe(this) {
            binding.collectRefreshLayout.finishRefresh(false)
        }
    }


    override fun onEvent(event: BaseEvent) {
        super.onEvent(event)
        when (event.code) {
            1028 -> {
                viewModel.refresh()
            }

            // toggles the edit mode of the collect list
            1026 -> {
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
