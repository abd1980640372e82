/*
 * Runs the app's main screen: a bottom navigation bar switches among five tab fragments, with
 * coupon, VIP and subscription floats, update dialogs, deep links and Google or Facebook login
 * around them. setupViews builds the fragments map keyed by menu item id, wires the navigation
 * listeners, trims the menu and shows any update dialog from AppConfigHolder.config, then opens a
 * pending deep link. initViews2 attaches lifecycle-bound observers and coroutine collectors, and
 * initData starts billing and the first fetches. onCreate selects the home tab on a fresh start,
 * and switchTab needs the lateinit fragments and homeVipFloatView assigned by then or it throws.
 * Bus events reach onEvent, which switches tabs, refreshes coupons, toggles floats or starts a
 * login.
 */
package com.dratedor.oversea.comic.ui.home

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.drawable.Icon
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.fragment.app.commitNow
import androidx.lifecycle.Observer
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import anim.FloatAnimator
import analytics.EventTracker
import app.prefs.ActivityStack
import app.remote.DataRepository
import helpers.ActivityHelper
import app.injection.HiltBaseActivity as BaseActivity
import base.FacebookCancelHandler
import binding.ActivityMainBinding
import callbacks.AccountStateObserver
import com.facebook.applinks.AppLinkData
import com.google.android.gms.internal.measurement.l3_2
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.XPopup
import com.dratedor.oversea.comic.view.dialog.CouponSecondDialog
import com.dratedor.oversea.comic.R
import com.dratedor.oversea.comic.ui.coupon.CouponViewModel
import com.dratedor.oversea.comic.ui.gold.GoldActivity
import com.dratedor.oversea.comic.ui.launcher.LauncherActivity
import com.dratedor.oversea.comic.ui.pay.PayViewModel
import com.dratedor.oversea.comic.ui.read.ReadActivity
import com.dratedor.oversea.comic.ui.task.TaskCenterViewModel
import com.dratedor.oversea.comic.ui.user.UserViewModel
import com.dratedor.oversea.comic.view.dialog.CenterTipDialog
import floatview.CouponFloatView
import floatview.CouponSecondFloatView
import config.AppConfigHolder
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult as StartForResult
import app.base.BaseEvent
import facebook.FacebookLoginHelper
import com.google.android.gms.auth.api.signin.GoogleSignInClient as GoogleLoginClient
import googlesignin.SignInResultCallback
import handlers.FacebookLoginSuccessHandler
import app.home3.HotFragment as HomeFragment
import kotlinx.coroutines.launch
import mainscreen.FacebookErrorHandler
import mainscreen.MainActivityListener
import app.home2.MainActivityCallback as MainCallbacks
import app.home2.MainCouponCollector
import app.home2.CouponCallback
import app.home2.DeepLinkHandler
import app.home2.MainFlowCollector
import app.home2.PopularBookIdCollector
import app.home2.TaskStatsUpdater
import mainscreen.UpdateDialogAction
import mine.ui.MineFragment
import com.lxj.xpopup.core.PopupInfo as PopupOptions
import app.shelf.ShelfFragment
import tasks.ActivityRunnable
import app.prefs.PushActionRouter
import util.setStatusBarMode
import update.UpdateChecker
import resource.ResourceUtils
import util.getClipboardText
import video.VideoFragment
import app.home.waitfree.WaitFreeFragment
import widget.HomeVipFloatView
import widget.InviteHelper
import widget.LoginHelper
import widget.SubscriptionFloatView
import java.util.concurrent.atomic.AtomicReference

class MainActivity : BaseActivity<ActivityMainBinding>(3) {

    internal val userViewModel by viewModels<UserViewModel>()

    /**
     * Read once when the activity is constructed, so later changes to AppConfigHolder.user are not
     * reflected; it falls back to an empty string when there is no user or no idNumber.
     */
    var idNumber = AppConfigHolder.user?.idNumber ?: ""

    private val payViewModel by viewModels<PayViewModel>()

    private lateinit var googleSignInClient: GoogleLoginClient

    private lateinit var googleLoginLauncher: ActivityResultLauncher<Intent>

    var loginHelper: LoginHelper? = null

    var updateChecker: UpdateChecker? = null

    var firstPopupView: BasePopupView? = null

    var inviteHelper: InviteHelper? = null

    var secondPopupView: BasePopupView? = null

    val couponViewModel by viewModels<CouponViewModel>()

    lateinit var homeVipFloatView: HomeVipFloatView

    lateinit var subscriptionFloatView: SubscriptionFloatView

    val mainViewModel by viewModels<MainViewModel>()

    private val taskCenterViewModel by viewModels<TaskCenterViewModel>()

    /**
     * While false, every window focus gain re-checks the clipboard for an invite code; this class
     * only reads the flag.
     */
    var invitationChecked = false
    /**
     * Keyed by bottom navigation menu item id. switchTab looks up its target here and hides only a
     * visible fragment that is one of these values.
     */
    lateinit var fragments: Map<Int, Fragment>

    lateinit var activityHelper: ActivityHelper

    lateinit var repository: pay.Billing

    lateinit var homeRepository: DataRepository

    lateinit var nextDayGoldTipDialog: BasePopupView

    /** Options the coupon dialogs are shown with. */
    val couponDialog: XPopup.Builder by lazy { XPopup.Builder(this) }

    /**
     * Lazy, so the custom dialog and its CouponCallback (index 0) are built on first access and
     * the same popup is reused after that.
     */
    val couponSecondDialog: BasePopupView by lazy {
        XPopup.Builder(this).asCustom(CouponSecondDialog(this).apply { couponCallback = CouponCallback(this@MainActivity, 0) })
    }

    /** The coupon countdowns floating over the main screen (first and second coupon). */
    val couponFloatView by lazy { CouponFloatView(this) }
    val couponSecondFloatView by lazy { CouponSecondFloatView(this) }


    /**
     * Logs the device id and starts billing. Free books are fetched only when config exists and
     * waitingAreaFree is exactly 1, so a null config fetches nothing.
     */
    override fun initData() {
        Log.i("Permen_Comic", "device_id = ${AppConfigHolder.deviceId}")

        payViewModel.initBilling()

        AppConfigHolder.config?.let {
            if (it.waitingAreaFree == 1) {
                mainViewModel.getFreeBooks()
            }
        }
        // The next-day gold the tip promised (MainActivityCallback 0) is asked for on a later start
        if (AppConfigHolder.showNextDayGoldDialog) mainViewModel.getNextDayGold()

    }

    override fun createBinding(): ActivityMainBinding = ActivityMainBinding.inflate(layoutInflater)

    /**
     * Observers are bound to this activity's lifecycle and the collectors run in lifecycleScope,
     * so all of them stop when the activity is destroyed.
     */
    override fun initViews2() {
        // An AtomicReference lets the account observer keep one mutable flag across emissions,
        // starting from false.
        val accountFlag = AtomicReference<Boolean?>(false)
        AppConfigHolder.accountState.asLiveData()
            .observe(this, Observer(AccountStateObserver(18, this, accountFlag)))

        lifecycleScope.launch { MainFlowCollector(this@MainActivity).run() }

        payViewModel.userInfo.observe(this, Observer(MainCallbacks(this, 3)))

        lifecycleScope.launch { MainCouponCollector(this@MainActivity).run() }

        lifecycleScope.launch { PopularBookIdCollector(mainViewModel).run() }

        mainViewModel.events.observe(this, Observer(MainCallbacks(this, 4)))

        mainViewModel.notices.observe(this, Observer(MainCallbacks(this, 5)))

        mainViewModel.banners.observe(this, Observer(MainCallbacks(this, 6)))

        taskCenterViewModel.taskStats.observe(this, Observer(TaskStatsUpdater.instance))

        // This observer follows the whole app process going to the foreground or background, not
        // just this activity. It gets a fresh reference holding null to keep a value between
        // callbacks.
        ProcessLifecycleOwner.get().lifecycle
            .addObserver(MainActivityInitEventsClosure10(AtomicReference<Long?>(), this))

    }

    override fun setupViews() {
        googleSignInClient = l3_2.g(this)
        // registerForActivityResult must run before the activity reaches STARTED, or it throws
        // IllegalStateException.
        googleLoginLauncher = registerForActivityResult(StartForResult(), SignInResultCallback)

        // Restored fragments are reused through getOrCreateFragment. After recreation the map then
        // points at instances FragmentManager already holds, not at duplicates.
        fragments = mapOf<Int, Fragment>(
            R.id.nav_home_ic to getOrCreateFragment(HomeFragment::class.java),
            R.id.nav_shelf_ic to getOrCreateFragment(ShelfFragment::class.java),
            R.id.nav_wait_free_ic to getOrCreateFragment(WaitFreeFragment::class.java),
            R.id.nav_video_ic to getOrCreateFragment(VideoFragment::class.java),
            R.id.nav_mine_ic to getOrCreateFragment(MineFragment::class.java)
        )
        val bn = binding.navView
        // 关闭默认着色，让自定义tint生效
        bn.itemIconTintList = null

        // One listener class serves both first selection and reselection of a tab.
        bn.setOnItemSelectedListener(MainActivityListener(this))
        bn.setOnItemReselectedListener(MainActivityListener(this))

        setStatusBarMode(true)
        // Registered with this activity as lifecycle owner, so the back callback is removed when
        // the activity is destroyed.
        onBackPressedDispatcher.addCallback(this, onBackPressed = MainCallbacks(this, 0))

        // A flag of 0 removes only the menu item. For example, welfare == 0 hides the video entry,
        // but VideoFragment stays in the fragments map.
        AppConfigHolder.config?.let { config ->
            if (config.welfare == 0) {
                binding.navView.menu.removeItem(R.id.nav_video_ic)
            }
            if (config.waitingAreaFree == 0) {
                binding.navView.menu.removeItem(R.id.nav_wait_free_ic)
            }
            // Type 1 shows a dismissible update dialog. Type 2 cannot be closed by touching
            // outside or pressing back, and has no cancel button. Any other type shows nothing,
            // and a null content becomes an empty subtitle.
            config.version?.let {
                val content = it.content ?: ""
                when (it.type) {
                    1 -> {
                        val popData = PopupOptions().apply {
                            hasStatusBarShadow = true
                        }
                        CenterTipDialog(this)
                            .setOnDismiss(UpdateDialogAction(this, 1))
                            .setTitleContent(ResourceUtils.getString(R.string.app_comic_new_version_found))
                            .setSubTitle(content)
                            .setPopData(popData)
                            .show()
                    }

                    2 -> {
                        val popData = PopupOptions().apply {
                            hasStatusBarShadow = true
                            isDismissOnTouchOutside = false
                            isDismissOnBackPressed = false
                        }
                        CenterTipDialog(this)
                            .setOnDismiss(UpdateDialogAction(this, 2))
                            .setTitleContent(ResourceUtils.getString(R.string.app_comic_new_version_found))
                            .setSubTitle(content)
                            .setLeftNone(false)
                            .setShowCancel(false)
                            .setPopData(popData)
                            .show()
                    }

                    else -> {}
                }
            }
        }
        // The deferred app link is fetched asynchronously, and DeepLinkHandler receives the result
        // later.
        AppLinkData.fetchDeferredAppLinkData(this, DeepLinkHandler(this))

        // Both ids must be non-empty. They are cleared after the reader starts, so a later pass
        // through setupViews does not open the same chapter again.
        if (AppConfigHolder.deepLinkComicId.isNotEmpty() && AppConfigHolder.deepLinkChapterId.isNotEmpty()) {
            startActivity(Intent(this, ReadActivity::class.java).apply {
                putExtra(
                    "comic_id",
                    AppConfigHolder.deepLinkComicId
                )
                putExtra(
                    "chapter_id",
                    AppConfigHolder.deepLinkChapterId
                )
                putExtra("enter_from", "deepLink")
            })

            AppConfigHolder.deepLinkComicId = ""
            AppConfigHolder.deepLinkChapterId = ""
        }
        // A push's notification tapped while the app runs: its data, kept under the notification's tag, is
        // routed as the launcher's push path does
        intent.getStringExtra("messageTag")?.let { PushActionRouter.actionHandlers.remove(it) as Map<*, *>? }
            ?.let { PushActionRouter.pendingExtras = LinkedHashMap(it) }
        // Posted to the view's queue, so it runs on the main thread after the work already pending
        // there.
        binding.navHostFragment.post(ActivityRunnable(4, this))
    }

    /**
     * Only on API 26 and above; below that it does nothing. true adds the "gold" shortcut that
     * opens LauncherActivity, and false removes every dynamic shortcut. Any exception thrown while
     * editing is logged and swallowed.
     */
    internal fun updateShortcuts(willing: Boolean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                val shortcutManager = getSystemService(ShortcutManager::class.java)
                if (willing) {
                    val dynamicShortcuts = shortcutManager.dynamicShortcuts
                    // The id check keeps repeated calls from rebuilding a shortcut that is already
                    // present.
                    if (!dynamicShortcuts.any { it.id == "gold" }) {
                        val info = ShortcutInfo.Builder(this, "gold")
                            .setShortLabel(getString(R.string.app_comic_new_user_gold_shortcut))
                            .setLongLabel(getString(R.string.app_comic_new_user_gold_shortcut))
                            .setIcon(
                                Icon.createWithResource(
                                    this,
                                    R.mipmap.icon_gold_thin
                                )
                            )
                            .setIntent(
                                Intent(this, LauncherActivity::class.java)
                                    .setAction(Intent.ACTION_VIEW)
                            )
                            .build()
                        // Assigning the list replaces all existing dynamic shortcuts with this
                        // single one.
                        shortcutManager.dynamicShortcuts = listOf(info)
                    }
                } else {
                    shortcutManager.removeAllDynamicShortcuts()
                }
            } catch (e: Exception) {
                Log.e("Permen_Comic", "editShortCut error: $e")
            }
        }
    }

    fun openGooglePlay() {
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
            intent.setPackage("com.android.vending")
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
            )
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        }
    }

    /** Bottom menu function */
    fun switchTab(menudId: Int) {
        // 1) hide 当前可见且属于本页的 tab
        val currentFrag = supportFragmentManager.fragments
            .firstOrNull { it.isVisible && it in fragments.values }

        // 2) show / add 目标 tab
        val target = fragments[menudId]

        // Now, not queued: at start the home tab is switched to twice (reselected, then onCreate), and the second call must see it added
        supportFragmentManager.commitNow {
            // If the target is itself the visible tab, it is hidden and then shown in the same
            // transaction, so it ends up visible. An id missing from the map hides the current tab
            // and adds nothing.
            if (currentFrag != null && currentFrag.isVisible) {
                hide(currentFrag)
            }
            if (target != null) {
                if (target.isAdded) {
                    show(target) // 已添加过，直接 show
                } else {
                    add(R.id.nav_host_fragment, target) // 首次加入时 add
                }
            }
        }
        // After the transaction, the VIP float is shown on the home, wait-free and shelf tabs and
        // hidden on video and mine. Each switch records a click event, and wait-free also records
        // a page show. Ids outside these five skip this block.
        when (menudId) {
            R.id.nav_home_ic -> {
                homeVipFloatView.show()
                EventTracker.trackClick(
                    this,
                    mapOf("homeClick" to "showSuccess")
                )
            }

            R.id.nav_video_ic -> {
                homeVipFloatView.hide()
                EventTracker.trackClick(
                    this,
                    mapOf("videoClick" to "showSuccess")
                )
            }

            R.id.nav_wait_free_ic -> {
                homeVipFloatView.show()
                EventTracker.trackClick(
                    this,
                    mapOf("waitFreeClick" to "showSuccess")
                )
                EventTracker.trackShow(
                    this,
                    mapOf("freePageShow" to "showSuccess")
                )
            }

            R.id.nav_mine_ic -> {
                homeVipFloatView.hide()
                EventTracker.trackClick(
                    this,
                    mapOf("mineClick" to "showSuccess")
                )
            }

            R.id.nav_shelf_ic -> {
                homeVipFloatView.show()
                EventTracker.trackClick(
                    this,
                    mapOf("bookrackClick" to "showSuccess")
                )
            }
        }
    }

    override fun onEvent(event: BaseEvent) {
        super.onEvent(event)
        when (event.code) {
            // When the wait-free item is still in the menu, setting selectedItemId fires the
            // navigation listener. When config removed it, GoldActivity opens with from=homePage
            // instead.
            1029 -> {
                binding.navView.menu.findItem(R.id.nav_wait_free_ic)?.let {
                    binding.navView.selectedItemId = R.id.nav_wait_free_ic
                } ?: run {
                    val intent = Intent(this, GoldActivity::class.java)
                    intent.putExtra("from", "homePage")
                    startActivity(intent)
                }
            }
            // Both codes lead to the same coupon refetch, with false passed.
            1055, 10551 -> {
                couponViewModel.fetchCoupons(false)
            }
            1064 -> {
                // event.data is cast to Boolean. true shows the subscription float at its anchor
                // and marks the VIP float closed as well as hiding it. false only hides the
                // subscription float.
                if (event.data as Boolean) {
                    FloatAnimator.with(subscriptionFloatView.view).show(subscriptionFloatView.anchor)
                    homeVipFloatView.closed = true
                    homeVipFloatView.hide()
                } else {
                    FloatAnimator.with(subscriptionFloatView.view).hide()
                }
            }
            102302 -> {
                // Acts only when this activity is on top of ActivityStack, so a MainActivity lying
                // under other screens does not start a login.
                if (ActivityStack.findTopActivity() == this) {
                    EventTracker.trackEvent(
                        this, mapOf(
                            "GoogleLogin" to "click"
                        )
                    )
                    val client = googleSignInClient
                    val loginSuccess = MainCallbacks(this, 1)
                    val loginFail = MainCallbacks(this, 2)
                    val launcher = googleLoginLauncher
                    l3_2.c = loginSuccess
                    l3_2.d = loginFail
                    // runOnUiThread runs the launch at once when already on the main thread, and
                    // otherwise posts it there.
                    runOnUiThread { launcher.launch(client.signInIntent) }
                }
            }

            102303 -> {
                if (ActivityStack.findTopActivity() == this) {

                    EventTracker.trackEvent(
                        this, mapOf(
                            "FacebookLogin" to "click"
                        )
                    )
                    // Success goes to a handler bound to this activity, while the cancel and error
                    // handlers are shared objects.
                    FacebookLoginHelper.login(
                        this,
                        FacebookLoginSuccessHandler(9, this),
                        FacebookCancelHandler,
                        FacebookErrorHandler
                    )
                }
            }
        }
    }

    /**
     * Runs on each focus gain, since on newer Android only the focused app can read the clipboard.
     * The text must equal an entry of config.inviteCodeList exactly; a null config gives an empty
     * list, so nothing is bound.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus && !invitationChecked) {
            val clipText = getClipboardText()
            val inviteCodeList = AppConfigHolder.config?.inviteCodeList ?: emptyList()
            if (inviteCodeList.contains(clipText)) {
                mainViewModel.bindInviteCode(clipText)
            }
        }
    }

    /**
     * Matches on the exact runtime class, so subclasses don't count, and returns the first match.
     * Only the five tab classes can be created, and any other class throws
     * IllegalArgumentException.
     */
    fun getOrCreateFragment(clazz: Class<out Fragment>): Fragment {
        // 先找是否已存在同类型 Fragment
        val existing = supportFragmentManager.fragments.find { it::class.java == clazz }
        if (existing != null) return existing

        // 不存在则新建
        return when (clazz) {
            HomeFragment::class.java -> HomeFragment()
            ShelfFragment::class.java -> ShelfFragment()
            WaitFreeFragment::class.java -> WaitFreeFragment()
            VideoFragment::class.java -> VideoFragment()
            MineFragment::class.java -> MineFragment()
            else -> throw IllegalArgumentException("Unknown fragment class $clazz")
        }
    }

    /**
     * On a fresh start the home tab is selected and shown. When savedInstanceState is present this
     * is skipped, and FragmentManager brings back the tab fragments that setupViews then reuses.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 默认显示首页
        if (savedInstanceState == null) {
            binding.navView.selectedItemId = R.id.nav_home_ic
            switchTab(R.id.nav_home_ic)
        }
    }

    companion object {
        const val DEFAULT_TAB: Int = 0
    }

}
