/*
 * Runs the catalog screen, where four single-choice tag rows filter a content list that
 * CatalogViewModel loads. setupViews wires the back and filter buttons, the refresh, load-more and
 * app bar listeners, subscribes to the view model's catalog, status and error streams, and fills
 * each tag row with entries whose first is checked. initData starts the first request.
 * updateFilterSummary reads the checked tags back into one line, and toggleFilterPanel shows or
 * hides two of the rows.
 */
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
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import util.applyTopBarInset
import util.setStatusBarMode

class CatalogActivity: HiltBaseActivity<ActivityCatalogBinding>(0) {

    companion object {
        const val DEFAULT_INDEX = 0

        // 拼接当前选中的筛选条件，未选中时使用默认文字
        fun updateFilterSummary(activity: CatalogActivity) {
            // Each of the four rows adds the name of its first checked model. When nothing is
            // checked, indexing [0] into the empty result throws, and the catch adds a fallback
            // instead: app_comic_screen_all for the first three rows and app_comic_screen_newest
            // for the sort row. Parts are joined by two spaces, so if only category C is checked
            // the text is C, all, all, newest.
            val text = StringBuilder()
            try {
                text.append(activity.binding.rvCatalogTagList.bindingAdapter.getCheckedModels<Catalog>()[0].name)
            } catch (e: Exception) {
                text.append(ResourceUtils.getString(R.string.app_comic_screen_all))
            }
            text.append("  ")
            try {
                text.append(activity.binding.rvCatalogTagFree.bindingAdapter.getCheckedModels<TagCheck>()[0].name)
            } catch (e: Exception) {
                text.append(ResourceUtils.getString(R.string.app_comic_screen_all))
            }
            text.append("  ")
            try {
                text.append(activity.binding.rvCatalogTagUpdateStatus.bindingAdapter.getCheckedModels<TagCheck>()[0].name)
            } catch (e: Exception) {
                text.append(ResourceUtils.getString(R.string.app_comic_screen_all))
            }
            text.append("  ")
            try {
                text.append(activity.binding.rvCatalogTagHotOrNew.bindingAdapter.getCheckedModels<TagCheck>()[0].name)
            } catch (e: Exception) {
                text.append(ResourceUtils.getString(R.string.app_comic_screen_newest))
            }
            activity.binding.tvChoose.text = text.toString()
        }

    }

    var defaultSpanCount = 2

    /**
     * pageNumber begins at DEFAULT_INDEX, which is 0, while CatalogViewModel keeps its own page
     * counter starting at 1.
     */
    var pageNumber = DEFAULT_INDEX
    var pageSize = 0
    var totalCount = 0

    var isFilterVisible = true

    /**
     * Created lazily on first access and scoped to this activity, so the same view model survives
     * configuration changes.
     */
    val viewModel: CatalogViewModel by viewModels()


    override fun createBinding(): ActivityCatalogBinding {
        return ActivityCatalogBinding.inflate(layoutInflater)
    }

    override fun setupViews() {
        setStatusBarMode(true)

        binding.viewTopBar.applyTopBarInset()

        binding.ivBack.setOnClickListener {
            finish()
        }

        binding.ivFilter.setOnClickListener {
            toggleFilterPanel()
        }

        // Unlike the icon, the text refreshes the summary before it toggles the panel.
        binding.tvFilter.setOnClickListener {
            updateFilterSummary(this)
            toggleFilterPanel()
        }

        binding.refreshLayout.apply {
            // Refresh and load-more each get their own listener instance, and both instances hold
            // this activity.
            setOnRefreshListener(CatalogRefreshListener(this@CatalogActivity))
            setOnLoadMoreListener(CatalogRefreshListener(this@CatalogActivity))
        }

        val agreementState = AgreementState()
        agreementState.agreed = true
        binding.appBarLayout.addOnOffsetChangedListener(AppBarOffsetListener(this, agreementState))

        // All three streams use the same observer class, told apart by its second argument.
        // Because this activity is the lifecycle owner, delivery stops once it is destroyed.
        viewModel.catalogs.observe(this, Observer(CatalogStateObserver(this, 1)))

        viewModel.status.observe(this, Observer(CatalogStateObserver(this, 2)))

        viewModel.error.observe(this, Observer(CatalogStateObserver(this, 3)))

        // 切换筛选条件内容区域的显示状态
        toggleFilterPanel()


        // 内容
        val allCatalog = arrayListOf(Catalog(0, ResourceUtils.getString(R.string.app_comic_screen_all), false))
        binding.rvCatalogTagList.setup { CatalogItemSetup(this@CatalogActivity, 0)(this, it) }.models = allCatalog
        // index 0 is checked only after the models are assigned, so the default entry exists to be
        // selected and updateFilterSummary finds it instead of falling back. The three tag rows
        // below follow the same pattern.
        binding.rvCatalogTagList.bindingAdapter.setChecked(0, true)


        binding.rvCatalogContent.setup { CatalogItemSetup(this@CatalogActivity, 2)(this, it) }

        // 免费
        val freeTags = listOf(
                TagCheck(ResourceUtils.getString(R.string.app_comic_screen_all)),
                TagCheck(ResourceUtils.getString(R.string.app_comic_screen_free)),
                TagCheck(ResourceUtils.getString(R.string.app_comic_screen_paid))
        )

        // The badge passed to ActionLambda tells the three tag rows apart, while all of them share
        // the argument 5.
        binding.rvCatalogTagFree.setup { ActionLambda(5, this@CatalogActivity, CatalogBadge.FREE)(this, it) }.models = freeTags
        binding.rvCatalogTagFree.bindingAdapter.setChecked(0, true)

        // 完结
        val statusTags = listOf(
                TagCheck(ResourceUtils.getString(R.string.app_comic_screen_all)),
                TagCheck(ResourceUtils.getString(R.string.app_comic_screen_finish)),
                TagCheck(ResourceUtils.getString(R.string.app_comic_screen_loading))
        )
        binding.rvCatalogTagUpdateStatus.setup { ActionLambda(5, this@CatalogActivity, CatalogBadge.UPDATE_STATUS)(this, it) }.models = statusTags
        binding.rvCatalogTagUpdateStatus.bindingAdapter.setChecked(0, true)

        // 热门
        val hotTags = listOf(
                TagCheck(ResourceUtils.getString(R.string.app_comic_screen_newest)),
                TagCheck(ResourceUtils.getString(R.string.app_comic_screen_hottest))
        )
        binding.rvCatalogTagHotOrNew.setup { ActionLambda(5, this@CatalogActivity, CatalogBadge.HOT_OR_NEW)(this, it) }.models = hotTags
        binding.rvCatalogTagHotOrNew.bindingAdapter.setChecked(0, true)
    }

     fun toggleFilterPanel() {

        // The free row's visibility stands for the whole panel. When it is GONE, the free and
        // status rows are both shown and the arrow points up; otherwise both are hidden and the
        // arrow points down. The category and sort rows are never changed here.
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
        // The request is built from CatalogLoadCoroutine, its list result goes to
        // CatalogListCollector, and CatalogClearCollector runs as onComplete.
        val model = viewModel
        model.launchRequest({ CatalogLoadCoroutine(model) }, CatalogListCollector(model, null) as suspend (List<*>?) -> Unit, onComplete = CatalogClearCollector(model, null) as suspend () -> Unit)
    }

    /** Cleared when a filter tag is clicked. */
    @JvmField var isScrolling = false
}
