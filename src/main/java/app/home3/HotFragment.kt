/*
 * Hosts a two-page ViewPager2 with a linked tab strip and a search button, and restyles that top
 * bar in reply to numbered events. setupViews wires the pages, adapter, tab mediator and listeners
 * once, and onEvent later changes the colors, icons and visibility of those same views.
 */
package app.home3

import jobs2.ScrollTask
import app.home.PopularFragment
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dratedor.oversea.comic.R
import update.HotUpdateFragment
import com.google.android.material.tabs.TabLayoutMediator as TabMediator
import ga.TabSelectedListener
import app.ui.widget.DebouncedClickListener as ClickAction
import app.base.BaseEvent
import app.ui.binding.FragmentHotBinding
import ua.TabConfigurator
import util.applyTopBarInset as AwaitAll

class HotFragment : HiltBaseFragment<FragmentHotBinding>(), MeasurementManager {

    /**
     * True only after event 1058 (transparent background, white icon); false at start and after
     * event 1057.
     */
    var topBarLight = false
    lateinit var firstPage: PopularFragment

    /**
     * PageChangeListener treats position 0 as the home page and 1 as the update page, the order in
     * which setupViews adds PopularFragment and HotUpdateFragment.
     */
    @JvmField
    val pages = ArrayList<Fragment>()

    companion object {
        const val PAGE_INDEX_HOME = 0
    }

    /**
     * Only the value 1 lets events 1057 and 1058 recolor the tab text, and nothing shown here
     * changes it.
     */
    var tabStyle = 1

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentHotBinding {
        val binding = FragmentHotBinding.inflate(inflater, container, false)
        return binding
    }

    override fun onLazyLoad() {

    }


    override fun setupViews() {

        binding.bgTopBar.AwaitAll()
        binding.ivSearch.setOnClickListener(ClickAction(3, this))

        firstPage = PopularFragment()
        pages.add(firstPage)
        pages.add(HotUpdateFragment())
        binding.viewPager.adapter = MultiSourceFragmentAdapter(this, childFragmentManager, lifecycle, 0)

        binding.viewPager.registerOnPageChangeCallback(PageChangeListener(this))

        // attach() needs the ViewPager2 adapter to be set already, so this must follow the adapter
        // line; it then builds one tab per adapter item.
        TabMediator(binding.tabLayout, binding.viewPager, TabConfigurator(18)).attach()

        binding.tabLayout.addOnTabSelectedListener(TabSelectedListener(1, this))
    }

    override fun onEvent(event: BaseEvent) {
        when (event.code) {
            // Light top bar with dark search icon
            1057 -> {
                binding.bgTopBar.setBackgroundColor(Color.WHITE)
                binding.ivSearch.setImageResource(R.mipmap.icon_home_button_search)
                topBarLight = false
                // setTabTextColors takes the unselected color first and the selected color second.
                if (tabStyle == 1){
                    binding.tabLayout.setTabTextColors(Color.parseColor("#C2BEC0"),Color.parseColor("#232323"))
                }
            }
            // Transparent top bar with white search icon
            1058 -> {
                binding.bgTopBar.setBackgroundColor(Color.TRANSPARENT)
                binding.ivSearch.setImageResource(R.mipmap.icon_home_button_search_white)
                topBarLight = true
                if (tabStyle == 1){
                    binding.tabLayout.setTabTextColors(Color.parseColor("#99FFFFFF"),-1)
                }
            }
            // Show the tabs and the search button
            1059 -> {
                binding.tabLayout.visibility = View.VISIBLE
                binding.ivSearch.visibility = View.VISIBLE
            }

            1060 -> {
                // Posting queues ScrollTask on the UI thread to run after onEvent returns, instead
                // of running it inside onEvent.
                binding.viewPager.post(ScrollTask(5, this))
            }
            else -> {}
        }
    }


}
