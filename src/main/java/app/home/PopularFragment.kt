/*
 * Shows the Popular tab as a refreshable list. The view model's result fills both the list and the
 * state layout. The first data load and each pull-to-refresh set the clearing flag and then start
 * a load. User and subscription flows ask the refresh layout to refresh when they emit non-null
 * values. Coupons are refetched on resume or re-show at most once every five seconds, using the
 * lastRefreshTime shared by onResume and onHiddenChanged. An event code adds or removes a single
 * notification item at the top of the list, and static helpers open the reader or see-more screens
 * through a fragment instance.
 */
package app.home

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.drake.brv.utils.addModels
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.mutable
import com.drake.brv.utils.setup
import com.lxj.xpopup.core.BasePopupView
import com.dratedor.oversea.comic.R
import com.dratedor.oversea.comic.model.Coupon
import com.dratedor.oversea.comic.model.Recommend
import com.dratedor.oversea.comic.model.adapter.home.TypeNotification
import com.dratedor.oversea.comic.ui.coupon.CouponViewModel
import com.dratedor.oversea.comic.ui.home.hot.popular.PopularViewModel
import com.dratedor.oversea.comic.ui.more.SeeMoreActivity
import com.dratedor.oversea.comic.ui.read.ReadActivity
import com.dratedor.oversea.comic.ui.user.UserViewModel
import app.base.BaseEvent
import resource.ResourceUtils
import app.state.HomeStateHandler
import app.ui.binding.HotPopularBinding
import kotlinx.coroutines.launch

/**
 * Popular Fragment - Main content page (Popular Tab)
 */
class PopularFragment : HiltBaseFragment<HotPopularBinding>() {

    companion object {
        const val DEFAULT_INDEX = 0
        @JvmStatic fun openTypeList(fragment: PopularFragment, title: String, id: String) = fragment.navigateToSeeMore(title, id)
        @JvmStatic fun navigateToRead(fragment: PopularFragment, recommend: Recommend) = fragment.navigateToRead(recommend)
    }

    private val popularViewModel: PopularViewModel by viewModels()
    @get:JvmName("couponViewModelProperty")
    val couponViewModel: CouponViewModel by activityViewModels()
    /**
     * Scoped to this fragment, unlike couponViewModel, which is shared with the host activity
     * through activityViewModels.
     */
    val userViewModel: UserViewModel by viewModels()

    /**
     * Backing fields for the three dialog getters below; each getter force-unwraps, so reading a
     * dialog before its popup var is set throws NullPointerException.
     */
    var firstPopup: BasePopupView? = null
    var secondPopup: BasePopupView? = null
    var thirdPopup: BasePopupView? = null
    /** The popups the fragment's component provides: second coupon, subscription expired, subscription renewal. */
    val couponSecondDialog: BasePopupView get() = firstPopup!!
    val subscribeExpiredDialog: BasePopupView get() = secondPopup!!
    val subscribeDialog: BasePopupView get() = thirdPopup!!
    /**
     * While null, resuming or re-showing the fragment triggers a coupon fetch; once set, those
     * fetches are skipped.
     */
    var coupon: Coupon? = null
    /**
     * Start of the last coupon-refresh window, shared by onResume and onHiddenChanged; starting at
     * 0 means the first check always passes.
     */
    private var lastRefreshTime = 0L
    /** Set when a load starts: its clear step posts null first, which keeps the page as it is. */
    private var clearing = false

    override fun onHiddenChanged(hidden: Boolean) {
        if (hidden) return

        val now = System.currentTimeMillis()
        // Showing a fragment that is not resumed returns here and leaves lastRefreshTime
        // untouched.
        if (!isResumed) return

        // Refresh coupon at most once every 5 seconds when shown again
        if (now - lastRefreshTime > 5000L) {
            // The window restarts even when coupon is set and no fetch happens. Example:
            // lastRefreshTime 4000 and now 9500 gives 5500 > 5000, so the window moves to 9500; a
            // show at 12000 gives 2500 and is skipped.
            lastRefreshTime = now
            if (coupon == null) {
                getCouponViewModel().fetchCoupons(false)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        val now = System.currentTimeMillis()
        // Same five-second throttle on the shared timestamp, so a resume right after a re-show
        // does not fetch coupons twice.
        if (now - lastRefreshTime > 5000L) {
            lastRefreshTime = now
            if (coupon == null) {
                getCouponViewModel().fetchCoupons(false)
            }
        }
    }

    override fun observeViewModel() {
        // Home page items
        popularViewModel.result.observe(viewLifecycleOwner) {
            // While clearing is set, the first null result is swallowed without touching the
            // refresh or state layout, and the flag is cleared; any later null counts as a
            // failure.
            if (it == null && clearing) { clearing = false; return@observe }
            binding.srlRefresh.finishRefresh()
            // null: the load failed
            if (it == null) binding.srlStateLayout.showError() else binding.srlStateLayout.showContent()
            binding.rv.models = it
        }

        // Observe user and wallet updates
        viewLifecycleOwner.lifecycleScope.launch {
            // collect suspends until the view's lifecycle scope ends, so each flow needs its own
            // launch; a null user only stops a running refresh.
            userViewModel.user.collect { user ->
                if (user != null) {
                    binding.srlRefresh.autoRefresh()
                } else {
                    binding.srlRefresh.finishRefresh()
                }
            }
        }

        // The subscription promo / expired dialogs
        viewLifecycleOwner.lifecycleScope.launch { SubscribeCollector(this@PopularFragment).collect() }
        viewLifecycleOwner.lifecycleScope.launch {
            // Only non-null subscription values trigger a refresh; null values are ignored here.
            userViewModel.subscribe.collect { wallet ->
                if (wallet != null) {
                    binding.srlRefresh.autoRefresh()
                }
            }
        }
    }

    override fun setupViews() {
        binding.rv.linear()
        // HomeClickHandler is built with this fragment and 10, then invoked with the adapter
        // receiver and the RecyclerView inside the setup block.
        binding.rv.setup { HomeClickHandler(this@PopularFragment, 10)(this, it) }
        binding.rv.bindingAdapter.addFooter(ResourceUtils.getString(R.string.app_comic_in_the_end), animation = true)

        binding.srlRefresh.setOnRefreshListener {
            // Setting clearing before loadPopular lets the observer skip the first null result of
            // this load.
            clearing = true
            popularViewModel.loadPopular()
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): HotPopularBinding {
        return HotPopularBinding.inflate(inflater, container, false)
    }

    override fun initData() {
        binding.srlStateLayout.stateChangedHandler = HomeStateHandler()
        // The loading state is shown only here; later refreshes keep the current page and switch
        // the state layout only when their result arrives.
        binding.srlStateLayout.showLoading("HomePage")
        clearing = true
        popularViewModel.loadPopular()
        couponViewModel.loadSubscribe()
    }


    /**
     * Get coupon view model
     */
    private fun getCouponViewModel(): CouponViewModel {
        return couponViewModel
    }

    /**
     * Shows or removes the notification item in the list
     */
    fun updateNotificationItem(isEnable: Boolean) {
        try {
            if (!isEnable) {
                // At most one TypeNotification is kept: disabling removes the first one found and
                // notifies only that position.
                val index = binding.rv
                    .mutable
                    .indexOfFirst {
                        it is TypeNotification
                    }

                if (index != -1) {
                    binding.rv.mutable.removeAt(index)
                    binding.rv.bindingAdapter.notifyItemRemoved(index)
                }
            } else {
                val index = binding.rv
                    .mutable
                    .indexOfFirst {
                        it is TypeNotification
                    }

                // Enabling does nothing when the item already exists, which prevents duplicates
                // and skips the scroll.
                if (index != -1) {
                    return
                } else {
                    // The item goes in at position 0, and the list is then scrolled to the top so
                    // the item is visible.
                    binding.rv.mutable.add(0, TypeNotification())
                    binding.rv.bindingAdapter.notifyItemInserted(0)
                }
                try {
                    binding.rv.scrollToPosition(0)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }catch (e: NullPointerException) {
            // A NullPointerException from any step is printed and swallowed, so it does not
            // propagate out of onEvent.
            e.printStackTrace()
        }
    }


    override fun onEvent(event: BaseEvent) {
        super.onEvent(event)

        when (event.code) {
            1056 -> {
                // Code 1056 carries a Boolean payload; any other payload type makes this cast
                // throw ClassCastException.
                updateNotificationItem(event.data as Boolean)
            }
        }
    }

    // Navigation helpers
    private fun navigateToRead(recommend: Recommend) {
        // Ids are passed as strings through toString, and enter_from names the home page as the
        // source.
        val intent = Intent(requireContext(), ReadActivity::class.java).apply {
            putExtra("comic_id", recommend.bookId.toString())
            putExtra("chapter_id", recommend.chapterId.toString())
            putExtra("enter_from", "homePage")
        }
        startActivity(intent)
    }

    fun navigateToSeeMore(title: String, id: String) {
        val intent = Intent(requireContext(), SeeMoreActivity::class.java).apply {
            putExtra("title", title)
            putExtra("id", id)
        }
        startActivity(intent)
    }
}
