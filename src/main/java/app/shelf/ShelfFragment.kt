/*
 * Shelf screen with a two-page pager of history and collect lists, tabs and an edit toggle.
 * inflateBinding builds the binding by hand, and observeData ties the collect and history counts
 * to VisibilityObserver. initViews fills pages and attaches the adapter, tab mediator, page
 * tracker and tab listener. Events toggle edit mode and the edit label, while the cached counts
 * and currentTab decide in VisibilityObserver whether the edit button shows.
 */
package app.shelf

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.collect.fragment.CollectFragment
import app.history.HistoryFragment
import app.home3.MultiSourceFragmentAdapter
import resource.ResourceUtils
import app.ui.binding.ShelfBinding
import com.google.android.material.tabs.TabLayout
import com.dratedor.oversea.comic.R
import d7.ActivityClickListener
import com.google.android.material.tabs.TabLayoutMediator as TabMediator
import app.base.BaseEvent
import config.AppConfigHolder
import ua.TabConfigurator as TabTextProvider
import w6.AwaitAll
import androidx.viewbinding.ViewBindings as ViewUtils

internal class ShelfFragment : BaseBindingFragment<ShelfBinding>() {

    /**
     * Written by VisibilityObserver: mode 0 sets collectCount and any other mode sets
     * historyCount.
     */
    var collectCount: Int = 0
    var historyCount: Int = 0
    var isEditMode: Boolean = false
    @JvmField
    val pages: ArrayList<Fragment> = ArrayList()
    /**
     * Starts at 1, the value VisibilityObserver pairs with the collect count; it pairs 2 with the
     * history count.
     */
    var currentTab: Int = 1

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ShelfBinding {
        val root = inflater.inflate(R.layout.fragment_shelf, container, false)
        // Each required child is looked up under the root. A missing one throws with its resource
        // name, so a layout mismatch fails at inflation.
        val topBar: View = ViewUtils.findChildViewById(root, R.id.bg_top_bar)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.bg_top_bar)}")
        val editButton = ViewUtils.findChildViewById(root, R.id.shelf_edit) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.shelf_edit)}")
        val tabLayout = ViewUtils.findChildViewById(root, R.id.tab_layout) as TabLayout?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.tab_layout)}")
        val viewPager = ViewUtils.findChildViewById(root, R.id.view_pager) as ViewPager2?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.view_pager)}")
        return ShelfBinding(root as ConstraintLayout, topBar, editButton, tabLayout, viewPager)
    }

    override fun observeData() {
        // Observing with viewLifecycleOwner stops updates once the view is destroyed; mode 0
        // handles collect and mode 1 handles history.
        AppConfigHolder.collectCount.observe(viewLifecycleOwner, VisibilityObserver(this, 0))
        AppConfigHolder.historyCount.observe(viewLifecycleOwner, VisibilityObserver(this, 1))
    }

    override fun initViews() {
        AwaitAll.applyStatusBarPadding(binding.bgTopBar)
        binding.shelfEdit.setOnClickListener(ActivityClickListener(4, this))
        // History is added before Collect, and PageTrackerCallback likewise reports position 0 as
        // history and 1 as collect.
        pages.add(HistoryFragment())
        pages.add(CollectFragment())
        binding.viewPager.adapter = MultiSourceFragmentAdapter(this, childFragmentManager, lifecycle, 2)
        TabMediator(
            binding.tabLayout,
            binding.viewPager,
            TabTextProvider(19)
        ).attach()
        binding.viewPager.registerOnPageChangeCallback(PageTrackerCallback(this))
        binding.tabLayout.addOnTabSelectedListener(TabSelectListener(2, this))
    }

    override fun onEvent(event: BaseEvent) {
        val code = event.code
        // Either event code flips isEditMode. The label then shows the edit-complete text while
        // edit mode is on and the plain edit text otherwise.
        if (code == 1025 || code == 1027) {
            isEditMode = !isEditMode
            binding.shelfEdit.text =
                ResourceUtils.getString(
                    if (isEditMode) R.string.app_comic_edit_complete
                    else R.string.app_comic_edit
                )
        }
    }

    companion object {
        private const val DEFAULT_TAB: Int = 0
    }
}
