/*
 * Shows the VIP purchase screen and drives its purchase and login flows: a single-choice package
 * list, a benefit banner, buyer comments and a first-order coupon countdown. setupViews reads the
 * launch extras and wires the lists and click handlers. initData starts the requests, and
 * initViews2 subscribes to the view models' LiveData and flows that fill the screen. Checking a
 * package stores it in cashierDeskItem and productDetail, which createVipOrder sends to
 * submitPayment. A paid result, a login or the 60-second timer each lead to a user-info reload,
 * whose arrival ends the refresh spinner and closes the loading dialog.
 */
package com.dratedor.oversea.comic.ui.vip

import vip.benefit.VipBenefitBannerAdapter
import analytics.EventTracker
import android.content.Intent
import android.view.View
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.injection.HiltBaseActivity
import callback.Item
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.internal.measurement.l3_2
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import com.dratedor.oversea.comic.R
import com.dratedor.oversea.comic.model.CashierDeskItem
import com.dratedor.oversea.comic.model.Coupon
import com.dratedor.oversea.comic.model.ProductDetail
import com.dratedor.oversea.comic.model.adapter.VipBenefitDesc
import com.dratedor.oversea.comic.ui.coupon.CouponViewModel
import com.dratedor.oversea.comic.ui.pay.PayViewModel
import pay.api.PayApiClient
import com.dratedor.oversea.comic.ui.user.UserViewModel
import com.dratedor.oversea.comic.view.dialog.CouponDialog
import com.youth.banner.indicator.RectangleIndicator
import app.comic.read.BindingLambda
import config.AppConfigHolder
import databinding.ActivityVipBinding
import app.base.BaseEvent
import facebook.FbFrom
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import app.vip.VipPaymentHandler
import app.vip.VipPackageRow
import app.vip.collectVipPayResult
import com.dratedor.oversea.comic.model.PayItem
import login.FacebookLoginHelper
import login.handleGoogleSignInResult
import resource.ResourceUtils
import app.prefs.ActivityStack
import support.CustomerService
import app.timer.CouponCountDownTimer
import util.ViewUtils
import java.util.concurrent.TimeUnit

class VipActivity : HiltBaseActivity<ActivityVipBinding>(16) {

    val payViewModel: PayViewModel by viewModels()
    val userViewModel: UserViewModel by viewModels()
    val couponViewModel: CouponViewModel by viewModels()

    /** Set by HiltBaseActivity.inject(). */
    lateinit var repository: pay.Billing

    private lateinit var googleLoginLauncher: ActivityResultLauncher<Intent>
    private lateinit var googleSignInClient: GoogleSignInClient

    /**
     * Holds the latest non-null coupon emitted by couponData.
     */
    private var coupon: Coupon? = null

    /*** VIP套餐列表 - 当前选中套餐 */
    @JvmField var cashierDeskItem: CashierDeskItem? = null
    /**
     * Always set together with cashierDeskItem from the checked row; while it is null,
     * createVipOrder returns without ordering.
     */
    private var productDetail: ProductDetail? = null
    var benefitList: List<VipBenefitDesc> = emptyList()
    lateinit var loadingDialog: LoadingPopupView

    /*** 首单优惠券相关 */
    private var couponCountDownTimer: CouponCountDownTimer? = null
    /**
     * One builder is reused for every coupon dialog that showCoupon opens.
     */
    private lateinit var couponDialog: XPopup.Builder

    var enterVipFrom = "vipPage"
    private var comicId = ""
    private var couponShowLocation = ""

    override fun createBinding() = ActivityVipBinding.inflate(layoutInflater)

    override fun setupViews() {
        // With no extras the field defaults stay; the getString defaults also cover absent keys.
        intent.extras?.apply {
            comicId = getString("comic_id", "")
            enterVipFrom = getString("enter_vip_from", "vipPage")
        }

        googleSignInClient = l3_2.g(this)
        // The launcher is registered during setup because the Activity Result API only allows
        // registration before the activity is started; the returned data goes to
        // handleGoogleSignInResult.
        googleLoginLauncher = registerForActivityResult(StartActivityForResult()) { result ->
            handleGoogleSignInResult(result.data)
        }

        // Back can dismiss this popup, which is shown during order creation and Facebook login.
        loadingDialog = XPopup.Builder(this).dismissOnBackPressed(true).asLoading()
        couponDialog = XPopup.Builder(this)

        // VIP PV曝光
        val from = intent.extras?.getString("from") ?: ""
        // Page-view event, with the "from" extra as its location, or an empty location when that
        // extra is absent.
        EventTracker.trackPageShow(
            this,
            mapOf("vipPageShow" to "showSuccess", "vipPageShowLocation" to from)
        )

        // VIP套餐列表
        binding.rvVipPackage.itemAnimator = null
        // singleMode keeps at most one package checked, and each row is bound knowing whether its
        // position is the checked one.
        binding.rvVipPackage.setup {
            singleMode = true
            addType<CashierDeskItem>(R.layout.item_vip_package)
            onBind { VipPackageRow.bind(this, modelPosition in checkedPosition) }
            // Checking a row fires onChecked, and notifyDataSetChanged rebinds every row so the
            // previously checked one redraws as unchecked.
            onClick(R.id.item_vip_package_root) {
                setChecked(modelPosition, true)
                notifyDataSetChanged()
            }
            // Only the newly checked position updates the selection; unchecked callbacks are
            // ignored, so the fields keep the last choice.
            onChecked { position, isChecked, _ ->
                if (isChecked) {
                    val item = getModel<CashierDeskItem>(position)
                    cashierDeskItem = item
                    productDetail = item.productDetail
                }
            }
        }

        // VIP买家秀
        binding.rvUserComment.itemAnimator = null
        binding.rvUserComment.setup { BindingLambda.vipBuyerCommentSetup(this, it) }

        // On each non-null value the banner is rebuilt from benefitList, dropping the video
        // benefit only when isHideComicVideo is true; every other icon passes the filter.
        AppConfigHolder.consumerWelfareIsOpen.observe(this) {
            it?.let {
                binding.vipBenefitBanner.setAdapter(VipBenefitBannerAdapter(benefitList.filter {
                    it.icon != R.mipmap.icon_vip_benefit_video || it.icon == R.mipmap.icon_vip_benefit_video && !AppConfigHolder.isHideComicVideo
                }))
            }
        }

        ViewUtils.fitStatusBar(binding.ivBack)
        ViewUtils.fitStatusBar(binding.tvTitle)
        binding.ivBack.setOnClickListener { finish() }
        binding.ivContactService.setOnClickListener {
            CustomerService.open(this)
        }
        // 下拉刷新
        binding.refreshLayout.setEnableRefresh(AppConfigHolder.user != null)
        binding.refreshLayout.setOnRefreshListener {
            userViewModel.getUserInfo()
        }
        binding.tvOpenVip.setOnClickListener {
            createVipOrder()
        }
        // The first three benefits are always added, and the video benefit only when the config's
        // welfare is 1, so welfare 0 gives a three-page banner.
        val urls = java.util.ArrayList<VipBenefitDesc>()
        urls.add(
            VipBenefitDesc(
                R.mipmap.icon_vip_benefit_first_look,
                ResourceUtils.getString(R.string.app_comic_watch_at_will),
                ResourceUtils.getString(R.string.app_comic_watch_at_will_desc)
            )
        )
        urls.add(VipBenefitDesc(R.mipmap.icon_vip_benefit_gold, ResourceUtils.getString(R.string.app_comic_no_gold_coins_required), ResourceUtils.getString(R.string.app_comic_no_gold_coins_required_desc)))
        urls.add(VipBenefitDesc(R.mipmap.icon_vip_benefit_update, ResourceUtils.getString(R.string.app_comic_fast_update), ResourceUtils.getString(R.string.app_comic_fast_update_desc)))
        if (AppConfigHolder.config?.welfare == 1) {
            urls.add(
                VipBenefitDesc(
                    R.mipmap.icon_vip_benefit_video,
                    ResourceUtils.getString(R.string.app_comic_new_comic_video),
                    ResourceUtils.getString(R.string.app_comic_new_comic_video_desc)
                )
            )
        }
        // Kept so the welfare observer can re-filter the same list later.
        benefitList = urls
        binding.vipBenefitBanner.apply {
            setAdapter(VipBenefitBannerAdapter(urls))
            indicator = RectangleIndicator(this@VipActivity)
            setBannerGalleryEffect(15, 32, 0, 1.0f)
            addBannerLifecycleObserver(this@VipActivity)
        }

        // 返回事件
        onBackPressedDispatcher.addCallback(this) {
            // Back simply finishes the activity.
            finish()
        }
    }

    override fun initData() {
        // Results arrive through the observers set in initViews2, which replace the loading states
        // shown below with content.
        payViewModel.loadPayMethods()
        payViewModel.getSubscribeSwitch()
        binding.stateLayoutVipPackage.showLoading()
        binding.stateLayoutUserComment.showLoading()
    }

    override fun initViews2() {
        // 支付相关
        payViewModel.payResultLiveData.observe(this) { result ->
            loadingDialog.dismiss()
            // Any result closes the loading dialog opened by createVipOrder, but only PAID reloads
            // user info and queries the active order.
            if (result.payStatus == PayApiClient.PAID) {
                userViewModel.getUserInfo()
                payViewModel.queryActiveOrder()
            }
        }
        lifecycleScope.launch {
            // The handler is cast to a suspend function type so collectLatest accepts it;
            // collectLatest cancels unfinished handling when a newer PayItem arrives.
            @Suppress("UNCHECKED_CAST")
            payViewModel.payItemChannel.collectLatest(VipPaymentHandler(this@VipActivity, null) as suspend (PayItem) -> Unit)
        }
        lifecycleScope.launch { collectVipPayResult(this@VipActivity) }
        lifecycleScope.launch {
            payViewModel.hasActiveOrder.collect {
                // This collector only ever shows the expiry time, whereas subscribeStateFlow below
                // can show or hide it.
                if (it.hasActiveOrder) {
                    binding.tvVipExpiredTime.visibility = View.VISIBLE
                }
            }
        }
        // 首单优惠券
        lifecycleScope.launch {
            payViewModel.couponData.collect {
                // Null emissions are skipped; each coupon replaces the stored one and re-runs
                // showCoupon, which restarts the countdown.
                it?.let { coupon ->
                    this@VipActivity.coupon = coupon
                    showCoupon(coupon)
                }
            }
        }
        // VIP套餐列表
        payViewModel.payMethods.observe(this) {
            binding.stateLayoutVipPackage.showContent()
            // Only rows with an empty productId are listed, and the cast expects every row to be a
            // CashierDeskItem.
            binding.rvVipPackage.models = it?.filter { row -> (row as CashierDeskItem).productId.isEmpty() }
        }
        lifecycleScope.launch {
            payViewModel.subscribeStateFlow.collect {
                binding.tvVipExpiredTime.visibility = if (it.first) View.VISIBLE else View.GONE
            }
        }
        lifecycleScope.launch {
            while (true) {
                // Triggers a refresh every 60000 ms, that is every minute, until lifecycleScope is
                // cancelled when the activity is destroyed.
                delay(60000)
                binding.refreshLayout.autoRefresh()
            }
        }
        lifecycleScope.launch {
            payViewModel.getAlipayOrderStatusStateFlow.collect {
                if (it == true) {
                    userViewModel.getUserInfo()
                }
            }
        }
        lifecycleScope.launch {
            // Each emission is handled the same way whatever its value: close the dialog, re-run
            // preOrder and refresh.
            userViewModel.googleLoginStateFlow.collect {
                loadingDialog.dismiss()
                payViewModel.preOrder()
                binding.refreshLayout.autoRefresh()
            }
        }
        lifecycleScope.launch {
            payViewModel.userCommentFlow.collect {
                binding.stateLayoutUserComment.showContent()
                binding.rvUserComment.models = it
            }
        }
        lifecycleScope.launch {
            userViewModel.userInfoFlow.collect {
                // Finishes the refresh and closes the dialog whichever path requested the user
                // info.
                binding.refreshLayout.finishRefresh(true)
                loadingDialog.dismiss()
            }
        }
    }

    private fun showCoupon(coupon: Coupon) {
        // A received value of 1 opens the coupon dialog and logs its exposure; the countdown below
        // does not depend on it.
        if (coupon.received == 1) {
            couponDialog.asCustom(CouponDialog(this)).show()
            EventTracker.trackPageShow(
                this,
                mapOf(
                    "firstCouponPageShow" to "showSuccess",
                    "firstCouponPageShowLocation" to couponShowLocation
                )
            )
        }
        if (coupon.remainTime > 0L) {
            binding.tvVipCouponCountdown.visibility = View.VISIBLE
            // Cancelling the previous timer first keeps repeated coupon emissions from running two
            // countdowns on the same label.
            couponCountDownTimer?.cancel()
            // Counts down from coupon.remainTime, writing each tick's text through
            // app_comic_countdown_red and hiding the label when finished.
            couponCountDownTimer = CouponCountDownTimer(0L, TimeUnit.SECONDS, coupon.remainTime, 0L).apply {
                setOnCouponTextListener {
                    binding.tvVipCouponCountdown.text = getString(R.string.app_comic_countdown_red, it)
                }
                setOnFinishListener { binding.tvVipCouponCountdown.visibility = View.GONE }
                ticker(this@VipActivity)
                start()
            }
        }
    }

    override fun onEvent(event: BaseEvent) {
        super.onEvent(event)
        when (event.code) {
            // Only the topmost activity reacts, so other open screens that receive the same event
            // do nothing.
            102302 -> {
                if (ActivityStack.findTopActivity() == this) {
                    EventTracker.trackLoginPageClick(this, mapOf("GoogleLogin" to "click"))
                    val client = googleSignInClient
                    val launcher = googleLoginLauncher
                    // Both lambdas are assigned before the sign-in intent is launched: the first
                    // passes its value to googleLogin, the second closes the loading dialog.
                    l3_2.c = {
                        userViewModel.googleLogin(gToken = it)
                    }
                    l3_2.d = {
                        loadingDialog.dismiss()
                    }
                    // runOnUiThread makes the launch happen on the main thread whichever thread
                    // delivered the event.
                    runOnUiThread { launcher.launch(client.signInIntent) }
                }
            }
            102303 -> {
                if (ActivityStack.findTopActivity() == this) {
                    EventTracker.trackLoginPageClick(this, mapOf("FacebookLogin" to "click"))
                    FacebookLoginHelper.login(
                        this,
                        successBlock = { loginResult, _ ->
                            val accessToken = loginResult.accessToken
                            if (accessToken != null) {
                                // A null access token ends the flow without a request; on success
                                // the screen re-runs preOrder and refreshes, as on the Google
                                // path.
                                userViewModel.facebookLogin(fToken = accessToken.token, itemStart = {
                                    loadingDialog.show()
                                }, itemSuccess = {
                                    loadingDialog.dismiss()
                                    payViewModel.preOrder()
                                    binding.refreshLayout.autoRefresh()
                                    binding.refreshLayout.finishRefresh(true)
                                }, itemError = { _, _ ->
                                    loadingDialog.dismiss()
                                })
                            }
                        },
                        failBlock = Item.FACEBOOK_LOGIN_FAIL_HANDLER,
                        fbFrom = FbFrom.VIP_PAGE
                    )
                }
            }
        }
    }

    private fun createVipOrder() {
        // With no checked package this returns before the dialog is shown; payResultLiveData
        // closes the dialog later.
        val vipProduct = productDetail ?: return
        loadingDialog.show()
        val item = cashierDeskItem ?: return
        payViewModel.submitPayment(vipProduct.id, item.type)
    }

    override fun onResume() {
        super.onResume()
        // Coupons are fetched again on every resume, not only the first.
        couponViewModel.fetchCoupons(false)
    }
}
