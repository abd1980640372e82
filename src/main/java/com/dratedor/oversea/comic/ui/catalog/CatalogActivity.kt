package com.dratedor.oversea.comic.ui.catalog

import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import app.util.ActionLambda
import catalog.AppBarOffsetListener
import app.injection.CatalogBadge
import app.injection.CatalogClearCollector
import app.injection.CatalogItemSetup
import app.injection.CatalogListCollector
import app.injection.CatalogLoadCoroutine
import catalog.CatalogRefreshListener
import catalog.CatalogStateObserver
import app.injection.HiltBaseActivity
import com.dratedor.oversea.comic.R
import com.dratedor.oversea.comic.model.Catalog
import com.dratedor.oversea.comic.model.adapter.TagCheck
import databinding.ActivityCatalogBinding
import resource.ResourceUtils
import runtime.AgreementState
import util.StatusBarUtils
import util.ViewUtils

class CatalogActivity: HiltBaseActivity<ActivityCatalogBinding>(0) {

    companion object {
        const val DEFAULT_INDEX = 0

        // 拼接当前选中的筛选条件，未选中时使用默认文字
        fun updateFilterSummary(activity: CatalogActivity) {
            val text = StringBuilder()
            try {
                text.append(ViewUtils.getBindingAdapter(activity.binding.rvCatalogTagList).getCheckedModels<Catalog>()[0].name)
            } catch (e: Exception) {
                text.append(ResourceUtils.getString(R.string.app_comic_screen_all))
            }
            text.append("  ")
            try {
                text.append(ViewUtils.getBindingAdapter(activity.binding.rvCatalogTagFree).getCheckedModels<TagCheck>()[0].name)
            } catch (e: Exception) {
                text.append(ResourceUtils.getString(R.string.app_comic_screen_all))
            }
            text.append("  ")
            try {
                text.append(ViewUtils.getBindingAdapter(activity.binding.rvCatalogTagUpdateStatus).getCheckedModels<TagCheck>()[0].name)
            } catch (e: Exception) {
                text.append(ResourceUtils.getString(R.string.app_comic_screen_all))
            }
            text.append("  ")
            try {
                text.append(ViewUtils.getBindingAdapter(activity.binding.rvCatalogTagHotOrNew).getCheckedModels<TagCheck>()[0].name)
            } catch (e: Exception) {
                text.append(ResourceUtils.getString(R.string.app_comic_screen_newest))
            }
            activity.binding.tvChoose.text = text.toString()
        }

    }

    var defaultSpanCount = 2

    var pageNumber = DEFAULT_INDEX
    var pageSize = 0
    var totalCount = 0

    var isFilterVisible = true

    val viewModel: CatalogViewModel by viewModels()


    override fun createBinding(): ActivityCatalogBinding {
        return ActivityCatalogBinding.inflate(layoutInflater)
    }

    override fun setupViews() {
        StatusBarUtils.applyStatusBarStyle(this, true)

        StatusBarUtils.fitStatusBarHeight(binding.viewTopBar)

        binding.ivBack.setOnClickListener {
            finish()
        }

        binding.ivFilter.setOnClickListener {
            toggleFilterPanel()
        }

        binding.tvFilter.setOnClickListener {
            updateFilterSummary(this)
            toggleFilterPanel()
        }

        binding.refreshLayout.apply {
            setOnRefreshListener(CatalogRefreshListener(this@CatalogActivity))
            setOnLoadMoreListener(CatalogRefreshListener(this@CatalogActivity))
        }

        val agreementState = AgreementState()
        agreementState.agreed = true
        binding.appBarLayout.addOnOffsetChangedListener(AppBarOffsetListener(this, agreementState))

        viewModel.catalogs.observe(this, Observer(CatalogStateObserver(this, 1)))

        viewModel.status.observe(this, Observer(CatalogStateObserver(this, 2)))

        viewModel.error.observe(this, Observer(CatalogStateObserver(this, 3)))

        // 切换筛选条件内容区域的显示状态
        toggleFilterPanel()


        // 内容
        val allCatalog = arrayListOf(Catalog(0, ResourceUtils.getString(R.string.app_comic_screen_all), false))
        ViewUtils.setup(binding.rvCatalogTagList, CatalogItemSetup(this, 0)).setModels(allCatalog)
        ViewUtils.getBindingAdapter(binding.rvCatalogTagList).setChecked(0, true)


        ViewUtils.setup(binding.rvCatalogContent, CatalogItemSetup(this, 2))

        // 免费
        val freeTags = listOf(
                TagCheck(ResourceUtils.getString(R.string.app_comic_screen_all)),
                TagCheck(ResourceUtils.getString(R.string.app_comic_screen_free)),
                TagCheck(ResourceUtils.getString(R.string.app_comic_screen_paid))
        )

        ViewUtils.setup(binding.rvCatalogTagFree, ActionLambda(5, this, CatalogBadge.FREE)).setModels(freeTags)
        ViewUtils.getBindingAdapter(binding.rvCatalogTagFree).setChecked(0, true)

        // 完结
        val statusTags = listOf(
                TagCheck(ResourceUtils.getString(R.string.app_comic_screen_all)),
                TagCheck(ResourceUtils.getString(R.string.app_comic_screen_finish)),
                TagCheck(ResourceUtils.getString(R.string.app_comic_screen_loading))
        )
        ViewUtils.setup(binding.rvCatalogTagUpdateStatus, ActionLambda(5, this, CatalogBadge.UPDATE_STATUS)).setModels(statusTags)
        ViewUtils.getBindingAdapter(binding.rvCatalogTagUpdateStatus).setChecked(0, true)

        // 热门
        val hotTags = listOf(
                TagCheck(ResourceUtils.getString(R.string.app_comic_screen_newest)),
                TagCheck(ResourceUtils.getString(R.string.app_comic_screen_hottest))
        )
        ViewUtils.setup(binding.rvCatalogTagHotOrNew, ActionLambda(5, this, CatalogBadge.HOT_OR_NEW)).setModels(hotTags)
        ViewUtils.getBindingAdapter(binding.rvCatalogTagHotOrNew).setChecked(0, true)
    }

     fun toggleFilterPanel() {

        if(binding.rvCatalogTagFree.visibility == View.GONE) {
            binding.rvCatalogTagUpdateStatus.visibility = View.VISIBLE
            binding.rvCatalogTagFree.visibility = View.VISIBLE
            binding.ivFilter.setImageResource(R.mipmap.icon_filter_black_up)
        } else {
            binding.rvCatalogTagUpdateStatus.visibility = View.GONE
            binding.rvCatalogTagFree.visibility = View.GONE
            binding.ivFilter.setImageResource(R.mipmap.icon_filter_black_down)
        }
    }

    override fun initData() {
        val model = viewModel
        model.launchRequest(CatalogLoadCoroutine(model, null), CatalogListCollector(model, null), onComplete = CatalogClearCollector(model, null))
    }
}
