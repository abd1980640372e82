/*
 * Hosts the wait-free screen: it sets up a list with banner, grid and horizontal sections, feeds
 * it from the view model's comics through WaitFreeUpdateBlock, and reloads on pull-to-refresh or
 * retry. WaitFreeUpdateBlock both swaps the list's models and binds each section, while
 * BannerRefreshListener reaches back into the public viewModel to reload.
 */
package app.home.waitfree

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.drake.brv.utils.setup
import com.dratedor.oversea.comic.R
import app.ui.binding.FragmentWaitFreeBinding
import com.dratedor.oversea.comic.model.adapter.waitfree.TypeBanner
import com.dratedor.oversea.comic.model.adapter.waitfree.WaitTypeGrid
import com.dratedor.oversea.comic.model.adapter.waitfree.WaitTypeHorizontal
import com.dratedor.oversea.comic.ui.home.waitfree.WaitFreeViewModel
import resource.ResourceUtils
import util.applyTopBarInset as setupTopBar

class WaitFreeFragment : BaseBindingFragment<FragmentWaitFreeBinding>() {

    companion object {
        const val DEFAULT_INDEX = 0
    }


    val viewModel by viewModels<WaitFreeViewModel>()

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentWaitFreeBinding {
        return FragmentWaitFreeBinding.inflate(inflater, container, false)
    }

    override fun observeViewModel() {
        // Observing with viewLifecycleOwner stops updates once the view is destroyed; each
        // emission runs WaitFreeUpdateBlock.invoke.
        viewModel.comics.observe(viewLifecycleOwner, Observer(WaitFreeUpdateBlock(this)))

    }

    override fun setupViews() {
        binding!!.viewTopBar.setupTopBar()

        // Kotlin's uppercase() is locale-independent, so the title is capitalised the same way in
        // every locale.
        binding!!.tvTitle.text = ResourceUtils.getString(R.string.app_comic_wait_free_title).uppercase()

        // 主推荐列表
        binding!!.rvWaitFree.apply {
            // 取消动画
            itemAnimator = null
        }

        // Each addType ties a model class to its item layout, and every bind goes through a fresh
        // WaitFreeUpdateBlock that switches on that model class.
        binding!!.rvWaitFree.setup {
            addType<TypeBanner>(R.layout.item_wait_free_banner)
            addType<WaitTypeGrid>(R.layout.item_wait_free_grid)
            addType<WaitTypeHorizontal>(R.layout.item_wait_free_horizontal)
            onCreate(app.comic.home.waitFreeSectionBinder)
            onBind {
                WaitFreeUpdateBlock(this@WaitFreeFragment).onBindHolder(this)
            }
        }

        // 刷新
        binding!!.refreshLayout.setOnRefreshListener { BannerRefreshListener(this).onRefresh(binding.refreshLayout) }

    }

    /**
     * The loading state stays until the next comics emission shows either the content or the empty
     * state.
     */
    override fun onRetry() {
        viewModel.loadComics()
        binding!!.stateLayout.showLoading()
    }


}
