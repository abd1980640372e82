/*
 * Runs the gold coin purchase page. It loads pay methods, balance, coupons and user info, lists
 * the rows that can be bought, and turns a row tap or the first-recharge popup's confirm into a
 * payment. setupViews reads the launch extras, creates both dialogs and wires the clicks, while
 * initViews2 collects the view-model streams that fill the list, the balance label and the popup.
 * A tap stores productId and selectedItem, startPayment shows the loading popup and submits, and
 * any pay result closes that popup. Google and Facebook login start from bus events, and only
 * while this page is on top.
 */
package com.dratedor.oversea.comic.ui.gold

import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import com.drake.brv.utils.models
import analytics.EventTracker
import com.google.android.gms.auth.api.signin.GoogleSignInClient as SignInClient
import app.injection.HiltBaseActivity
import com.google.android.gms.internal.measurement.l3_2
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import com.dratedor.oversea.comic.model.CashierDeskItem
import com.dratedor.oversea.comic.ui.pay.PayViewModel
import com.dratedor.oversea.comic.ui.user.UserViewModel
import com.dratedor.oversea.comic.view.dialog.GoldFirstChargeDialog
import config.AppConfigHolder
import databinding.ActivityGoldBinding
import app.base.BaseEvent
import kotlinx.coroutines.launch
import app.gold.collectPayResult
import app.gold.GoldClickListener
import com.dratedor.oversea.comic.model.FirstGoldRecharge
import com.dratedor.oversea.comic.model.PayResult
import login.FacebookLoginHelper
import login.GoogleLoginHelper
import app.prefs.ActivityStack
import util.UiUtils
import util.ViewUtils
import util.safeClick

class GoldActivity : HiltBaseActivity<ActivityGoldBinding>(2) {

    /**
     * Holds only CashierDeskItem rows with a non-empty productId and is replaced on each methods
     * emission; the popup's confirm searches this list.
     */
    var items: List<CashierDeskItem> = emptyList()
    private var hasLoaded = false
    var enterGoldFrom: String = "coinPage"
    private var comicId: String = ""
    private var from: String = ""
    private var productId: String = ""
    private var orderNo: String = ""
    /**
     * Together with productId, this is the pending purchase that startPayment reads, so both are
     * set before each call to it.
     */
    private var selectedItem: CashierDeskItem? = null
    private lateinit var googleSignInClient: SignInClient
    private lateinit var googleLoginLauncher: ActivityResultLauncher<Intent>
    val payViewModel by viewModels<PayViewModel>()
    val userViewModel by viewModels<UserViewModel>()
    lateinit var loadingDialog: LoadingPopupView
    private lateinit var firstChargeDialog: GoldFirstChargeDialog
    /**
     * Gives read-only access to the private popup.
     */
    val goldFirstChargeDialog get() = firstChargeDialog

    /**
     * 初始化用户数据
     */
    override fun initData() {
        // Only the userInfo collector in initViews2 calls showContent, so the loading state stays
        // until user info arrives.
        binding.stateLayoutGold.showLoading()
        payViewModel.loadPayMethods()
        // User info is requested only when a user is stored, while the balance is loaded
        // separately just below.
        if (AppConfigHolder.user != null) {
            userViewModel.loadUserInfo()
        }
        payViewModel.loadBalance()
        payViewModel.loadCoupons()
    }

    /**
     * 创建 ViewBinding
     */
    override fun createBinding() = ActivityGoldBinding.inflate(layoutInflater)

    /**
     * 初始化第二阶段视图（数据绑定）
     */
    override fun initViews2() {
        lifecycleScope.launch {
            payViewModel.methodsFlow.collect {
                // For example, three CashierDeskItem rows where one has an empty productId give a
                // list of two, and entries of other types are dropped.
                items = it.filterIsInstance<CashierDeskItem>().filter { row -> row.productId.isNotEmpty() }
                binding.rvGoldPoyItemList.models = items
            }
        }
        payViewModel.payResultLiveData.observe(this) {
            // The emitted value is ignored, so every pay result closes the loading popup opened by
            // startPayment.
            loadingDialog.dismiss()
        }

        lifecycleScope.launch {
            payViewModel.payItemChannel.collect {
                orderNo = it.orderId
                // Passes the emitted item and the row tapped last to startPay, then reloads the
                // balance so the label catches up.
                payViewModel.startPay(this@GoldActivity, it, selectedItem)
                // 刷新用户的余额
                payViewModel.loadBalance()
            }
        }

        lifecycleScope.launch {
            payViewModel.orderFlow.collect { collectPayResult(this@GoldActivity, it as PayResult?) }
        }

        lifecycleScope.launch {
            userViewModel.userInfo.collect {
                binding.stateLayoutGold.showContent()
                // This collector and balanceFlow below both write the same label, so whichever
                // emits last wins.
                binding.tvGoldBalance.text = it.score.toString()
            }
        }

        lifecycleScope.launch {
            payViewModel.balanceFlow.collect {
                binding.tvGoldBalance.text = it.toString()
            }
        }

        // The first-recharge offer the popup pays for (as FirstGoldRechargeUpdater keeps it on the popup).
        lifecycleScope.launch {
            // Keeps the popup's offer current, because its confirm reads this value to choose what
            // to buy.
            payViewModel.payFlow.collect { firstChargeDialog.recharge = it as FirstGoldRecharge? }
        }

        lifecycleScope.launch {
            payViewModel.firstCharge.collect {
                if (it) {
                    // Shows the popup on every true emission; the special-offer icon opens the
                    // same popup.
                    safeShowDialog(firstChargeDialog)
                }
            }
        }
    }

    /**
     * 初始化视图（事件监听）
     */
    override fun setupViews() {
        // When extras are missing, the fields keep their defaults, which match the getString
        // defaults, for example enterGoldFrom stays "coinPage".
        intent.extras?.let {
            comicId = it.getString("comic_id", "")
            enterGoldFrom = it.getString("enter_gold_from", "coinPage")
            from = it.getString("from", "")
        }

        // 初始化 Google 登录
        googleSignInClient = l3_2.g(this)
        googleLoginLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                GoogleLoginHelper.handleSignInResult(result.data)
            }

        // 创建对话框
        loadingDialog = XPopup.Builder(this).dismissOnBackPressed(true).asLoading()
        // The collectors in initViews2 use this popup and loadingDialog, both lateinit, so both
        // must be assigned before those streams emit.
        firstChargeDialog = GoldFirstChargeDialog(this).apply {
            // If the popup holds an offer, the purchase switches to the offer id and the first
            // listed row with that productId; with no matching row, selectedItem becomes null and
            // startPayment returns without paying. If there is no offer, the previous selection is
            // reused.
            setOnConfirm {
                // The offer itself is bought (GoldActivityFunction kind 3), on its first pay channel listed.
                recharge?.let { offer -> productId = offer.id; selectedItem = items.firstOrNull { row -> row.productId == offer.id } }
                this@GoldActivity.startPayment()
            }
        }

        // Logged after the extras are read, so from holds the passed location or "".
        EventTracker.logEvent(this, mapOf("coinPageShow" to "showSuccess",
            "coinPageShowLocation" to from))

        with(binding) {
            // 顶部栏适配状态栏
            UiUtils.applyStatusBarPadding(viewTopBar)
            UiUtils.setStatusBarLightMode(this@GoldActivity, true)

            bannerVip.clBannerVip.setOnClickListener {
                UiUtils.openVipPage(this@GoldActivity)
            }
            // 返回按钮
            ivGoldBack.setOnClickListener { finish() }

            ivContactService.safeClick {
                EventTracker.logEvent(this@GoldActivity, mapOf("customerService" to "click"))
            }

            // Reloads only user info, whose collector then updates the balance label and the state
            // layout.
            refreshLayout.setOnRefreshListener {
                userViewModel.loadUserInfo()
            }

            AppConfigHolder.configLiveData.observe(this@GoldActivity) {
                // The scroll listener below also sets this icon's visibility, and it overrides
                // this value on every scroll.
                ivGoldSpecialOffer.visibility = if (it != null) View.VISIBLE else View.GONE
            }

            // 帮助按钮
            ivGoldHelp.safeClick {
                EventTracker.logEvent(this@GoldActivity, mapOf("coinPageHelp" to "click"))
                GoldClickListener(this@GoldActivity, 1).onClick(it)
            }

            ivGoldSpecialOffer.safeClick {
                safeShowDialog(firstChargeDialog)
            }

            // 前往VIP
            ivGoldGoVip.safeClick {
                EventTracker.logEvent(this@GoldActivity, mapOf("coinPageVip" to "click"))
                UiUtils.openVipPage(this@GoldActivity)
            }

            // Keeps the offer icon visible while scrolling down, or when the view height plus
            // scrollY equals the content height, which means the bottom. Any other scroll, such as
            // scrolling up, hides it.
            nsvGold.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                if (scrollY - oldScrollY > 0) {
                    ivGoldSpecialOffer.visibility = View.VISIBLE
                    return@OnScrollChangeListener
                }
                if ((v.height + scrollY == v.getChildAt(0).measuredHeight)) {
                    ivGoldSpecialOffer.visibility = View.VISIBLE
                    return@OnScrollChangeListener
                }
                ivGoldSpecialOffer.visibility = View.GONE
            })

            // Stores the row before calling startPayment, because startPayment reads both fields.
            ViewUtils.setupList(rvGoldPoyItemList) { item: CashierDeskItem ->
                selectedItem = item
                productId = item.productId
                this@GoldActivity.startPayment()
            }
        }
    }

    /**
     * The extension inside the companion can read the activity's private productId and
     * selectedItem.
     */
    companion object {

        /**
         * 开始支付
         */
        fun GoldActivity.startPayment() {
            // An empty productId or a null selectedItem ends here, with no loading popup and no
            // request sent.
            val itemId = productId
            if (itemId.isNullOrEmpty()) {
                return
            }
            val item = selectedItem ?: return
            // The payResultLiveData observer in initViews2 dismisses this popup.
            loadingDialog.show()
            // The row's type is sent along with the product id.
            payViewModel.submitPayment(itemId, item.type)
        }
    }

    override fun onEvent(event: BaseEvent) {
        super.onEvent(event)
        when (event.code) {
            102302 -> {
                // This return leaves onEvent, so the event is ignored unless this page is on top
                // of ActivityStack.
                if (ActivityStack.topActivity() != this) return
                EventTracker.logClick(this, mapOf("GoogleLogin" to "click"))
                val client = googleSignInClient
                val launcher = googleLoginLauncher
                // Both callbacks on l3_2 are set before the launch: the first passes the account's
                // idToken to thirdPartyLogin with 2, and the second shows a toast.
                l3_2.c = { account ->
                    userViewModel.thirdPartyLogin(2, account.idToken!!)
                }
                l3_2.d = {
                    Toast.makeText(this, "Google login failed", Toast.LENGTH_SHORT).show()
                }
                // The result comes back to the launcher registered in setupViews, which hands it
                // to GoogleLoginHelper.handleSignInResult.
                runOnUiThread { launcher.launch(client.signInIntent) }
            }

            102303 -> {
                if (ActivityStack.topActivity() != this) return
                EventTracker.logClick(this, mapOf("FacebookLogin" to "click"))
                // Only the success callback acts, passing the access token to thirdPartyLogin with
                // 3; the other two callbacks do nothing.
                FacebookLoginHelper.login(
                    this,
                    { userViewModel.thirdPartyLogin(3, it.accessToken.token) },
                    {},
                    {})
            }
        }
    }

}
