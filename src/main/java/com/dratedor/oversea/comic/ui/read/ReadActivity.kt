/*
 * Runs the comic reading screen. setupViews reads the comic and chapter ids from the launch
 * extras, builds the views, dialogs and floats, and logs the page show. initData then asks the
 * view models for pay methods, the chapter list and the comic detail. initViews2 hooks LiveData
 * observers and lifecycle-bound collectors that hand results back into the public fields here.
 * openChapter passes each chapter through canReadChapter, which sends the reader to login, to an
 * auto-buy pay-info request or to a coupon fetch. updateContent keeps the bars, catalog selection
 * and saved read record in step with the list position.
 */
package com.dratedor.oversea.comic.ui.read

import action.ReadRunnable
import analytics.AnalyticsTracker as EventReporter
import android.content.Intent
import android.util.Log
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.lifecycleScope
import base.FacebookCancelHandler
import app.injection.HiltBaseActivity
import mainscreen.FacebookErrorHandler
import com.appsflyer.AppsFlyerLib
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.google.android.gms.internal.measurement.l3_2
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import com.dratedor.oversea.comic.model.CashierDeskItem
import com.dratedor.oversea.comic.model.Chapter
import com.dratedor.oversea.comic.model.Comic
import com.dratedor.oversea.comic.model.ComicContent
import com.dratedor.oversea.comic.model.Coupon
import com.dratedor.oversea.comic.model.Task
import com.dratedor.oversea.comic.model.database.entity.ComicEntity
import com.dratedor.oversea.comic.ui.coupon.CouponViewModel
import com.dratedor.oversea.comic.ui.pay.PayViewModel
import com.dratedor.oversea.comic.ui.task.TaskCenterViewModel
import com.dratedor.oversea.comic.ui.user.UserViewModel
import com.dratedor.oversea.comic.view.dialog.LoginDialog
import com.dratedor.oversea.comic.view.dialog.PayDialog
import config.AppConfigHolder
import databinding.ActivityReadBinding
import app.base.BaseEvent
import facebook.FacebookLoginHelper as FacebookLogin
import floatview.CouponFloatView
import floatview.CouponSecondFloatView
import floatview.RankFloatView
import floatwindow.FloatManager
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import googlesignin.SignInResultCallback
import app.prefs.ActivityStack
import observer.UserChangeObserver
import org.json.JSONObject
import com.lxj.xpopup.core.BasePopupView as ReadPopup
import app.comic.bridge.ActionDispatcher
import app.comic.read.collectPurchaseState
import app.comic.read.collectReadState
import app.comic.read.collectSecondaryState
import app.comic.read.collectViewState
import app.comic.read.PayResultCollector
import app.comic.read.PaymentStateCollector
import app.comic.read.ReadActivityAction
import app.comic.read.ReadActivityPairAction
import app.comic.read.ReadCollectRoutine
import app.comic.read.ActivityStateCollector as ReadContentCollector
import app.comic.read.ReadFlowCollector
import app.comic.read.ReadFlowCollector2
import app.comic.read.ReadPayFlowCollector
import app.comic.read.ReadRefreshListener
import app.comic.read.ReadStateCollector
import app.comic.read.BindingLambda
import reader.TaskListObserver
import app.comic.read.TaskCompleteHandler
import com.google.android.gms.auth.api.signin.GoogleSignInClient as GoogleClient
import analytics.EventTracker as ClickTracker
import tracking.PageEventLogger
import uikit.SystemBarUtils
import util.AppUtils as VipUtils

class ReadActivity : HiltBaseActivity<ActivityReadBinding>(9) {
    var currentContent: ComicContent? = null
    /**
     * Reused for every read-record save once created, so later saves update the same entity
     * instead of building a new one.
     */
    var readRecordEntity: ComicEntity? = null
    var enterFrom: String? = null
    var currentChapter: Chapter? = null
    var isAutoBuyPending = false
    var isFirstLoad = false
    // The reader's top and bottom bars are showing (ReadControlsPanel hides them).
    var isReadingEnabled = true
    var newbieTaskItem: Task.TaskType.TaskItem? = null
    var cashierDeskItem: CashierDeskItem? = null
    lateinit var googleSignInClient: GoogleClient
    lateinit var googleLoginLauncher: ActivityResultLauncher<Intent>
    lateinit var loginDialog: LoginDialog
    var catalogDialog: CatalogDialog? = null
    lateinit var loadingDialog: LoadingPopupView
    lateinit var readPopup: ReadPopup

    // --- 优惠券浮窗 Views ---
    lateinit var couponFloatView: CouponFloatView
    lateinit var couponSecondFloatView: CouponSecondFloatView

    lateinit var payDialog: PayDialog
    /** Options the first-coupon popup is shown with. */
    val couponDialog: XPopup.Builder by lazy { XPopup.Builder(this) }
    lateinit var repository: pay.Billing
    lateinit var activityHelper: helpers.ActivityHelper
    var inviteHelper: widget.InviteHelper? = null
    lateinit var rankFloatView: RankFloatView
    /**
     * Indexed by the catalog dialog's chapter index in getCurrentIndex, so it must list chapters
     * in the same order as the catalog.
     */
    var chapterList: List<Chapter>? = null
    var comicId: String? = null
    var chapterId: String? = null
    var fromChapterList: Boolean = false
    var comic: Comic? = null

    // --- ViewModel ---
    @get:JvmName("readViewModelProperty")
    private val readViewModel: ReadViewModel by viewModels()
    /**
     * Each getter gets another JVM name so it does not clash with the explicit getXxxViewModel()
     * functions of the same signature declared below.
     */
    @get:JvmName("payViewModelProperty")
    private val payViewModel: PayViewModel by viewModels()
    @get:JvmName("userViewModelProperty")
    private val userViewModel: UserViewModel by viewModels()
    @get:JvmName("couponViewModelProperty")
    private val couponViewModel: CouponViewModel by viewModels()
    @get:JvmName("taskCenterViewModelProperty")
    private val taskCenterViewModel: TaskCenterViewModel by viewModels()

    var extraItems: List<Any> = emptyList()
    var isFirstPage = true
    @JvmField val pendingParams = LinkedHashMap<String, Any>()
    var recordId: String = ""
    var shouldDismiss: Boolean = true
    /**
     * Order id waiting to be paid; startPayment does nothing while it is empty.
     */
    var pendingOrderId = ""
    var lastTopic: String = ""
    /**
     * Id of the content whose read record was last saved; updateContent compares against it so the
     * record is written once per content change, not on every scroll.
     */
    var lastContentId: String = ""

    override fun createBinding() = ActivityReadBinding.inflate(layoutInflater)

    /**
     * Every observer is bound to this activity's lifecycle, and the number passed to
     * ReadActivityAction picks which handler a stream reaches, so each source keeps its own
     * number.
     */
    override fun initViews2() {
        getTaskCenterViewModel().taskListData.observe(this, Observer(TaskListObserver(this@ReadActivity)))
        getTaskCenterViewModel().taskStateData.observe(this, Observer(TaskCompleteHandler(this@ReadActivity)))
        getPayViewModel().payResultLiveData.observe(this, Observer(ReadActivityAction(this@ReadActivity, 3)))
        getReadViewModel().recordData.observe(this, Observer(ReadActivityAction(this@ReadActivity, 4)))
        getReadViewModel().comicData.observe(this, Observer(ReadActivityAction(this@ReadActivity, 5)))
        getReadViewModel().chapterDetailData.observe(this, Observer(ReadActivityAction(this@ReadActivity, 6)))
        getReadViewModel().loadMoreData.observe(this, Observer(ReadActivityAction(this@ReadActivity, 7)))
        getReadViewModel().loadPrevData.observe(this, Observer(ReadActivityAction(this@ReadActivity, 8)))
        getReadViewModel().chapterListData.observe(this, Observer(ReadActivityAction(this@ReadActivity, 9)))
        // The catalog click handler receives (position, chapter) and passes them to the pair
        // action swapped, as (chapter, position).
        catalogDialog?.onChapterClick = { position, chapter -> ReadActivityPairAction(this@ReadActivity, 1)(chapter, position) }
        // Coroutines launched in lifecycleScope are cancelled when the activity is destroyed, so
        // none of these collectors outlives the screen.
        lifecycleScope.launch(block = ReadCollectRoutine(this@ReadActivity, null))
        lifecycleScope.launch(block = ReadContentCollector(this@ReadActivity, null))
        lifecycleScope.launch(block = ReadStateCollector(this@ReadActivity, null))
        lifecycleScope.launch(block = PayResultCollector(this@ReadActivity, null))
        lifecycleScope.launch(block = PaymentStateCollector(this@ReadActivity, null))
        lifecycleScope.launch { collectReadState(this@ReadActivity) }
        lifecycleScope.launch { collectSecondaryState(this@ReadActivity) }
        lifecycleScope.launch { collectPurchaseState(this@ReadActivity) }
        lifecycleScope.launch { collectViewState(this@ReadActivity) }
        lifecycleScope.launch(block = ActionDispatcher(this@ReadActivity, null))
        lifecycleScope.launch { ReadPayFlowCollector(this@ReadActivity) }
        lifecycleScope.launch { ReadFlowCollector(this@ReadActivity) }
        lifecycleScope.launch { ReadFlowCollector2(this@ReadActivity)(this) }
    }

    override fun setupViews() {
        SystemBarUtils.applyImmersive(this, true)
        // 隐藏导航栏，并保持沉浸式
        var vi = window.decorView.systemUiVisibility
        // ORs the extra flags into the current decor flags instead of replacing them, so flags set
        // by applyImmersive just above are kept.
        window.decorView.systemUiVisibility = vi or 2 or 0x1000
        SystemBarUtils.applyStatusBarStyle(this, true)
        // 初始化 Google 登录 Client
        googleSignInClient = l3_2.g(this)

        // 初始化 Google 登录启动器
        val response = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            SignInResultCallback
        )
        // registerForActivityResult must be called before the activity is started, which is why
        // the launcher is created here and only launched later from onEvent.
        googleLoginLauncher = response

        // 初始化等待弹窗
        loadingDialog = XPopup.Builder(this).dismissOnBackPressed(true).asLoading()

        rankFloatView = RankFloatView(this)
        couponFloatView = CouponFloatView(this)
        couponSecondFloatView = CouponSecondFloatView(this)

        // 读取启动参数
        val url = intent.extras
        // Extras are optional; without them comicId stays null and no record, chapter list or
        // detail is requested.
        if (url != null) {
            comicId = url.getString("comic_id")
            chapterId = url.getString("chapter_id")
            enterFrom = url.getString("enter_from")
            fromChapterList = url.getBoolean("from_click_chapter_list", false)
        }

        // A missing id or source is sent as an empty string, so all three analytics calls below
        // always get both keys.
        val afParams = mapOf(
            "comicId" to (comicId ?: ""),
            "readPageShowLocation" to (enterFrom ?: "")
        )
        Log.i("Permen_Comic", "AppsFlyer pageShow param = $afParams")
        AppsFlyerLib.getInstance().logEvent(this, "pageShow", afParams)
        val eventParams = JSONObject()
        // JSONObject.put can throw; the exception is printed and the event is still tracked with
        // whatever keys were added.
        try {
            for ((k, v) in afParams) {
                eventParams.put(k, v)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        EventReporter.instance.track("readPageShow", eventParams)
        PageEventLogger.log(
            mapOf(
                "readPageShow" to (comicId ?: ""),
                "readPageShowLocation" to (enterFrom ?: "")
            )
        )

        val readView = binding.readView
        readView.linear()
        readView.setup { BindingLambda.comicContentSetup(this, it) }
        // Removing the item animator makes adapter changes apply without item animations.
        binding.readView.itemAnimator = null
        // post queues the runnable on the UI thread to run after the current setup work, once the
        // controller view is in place.
        binding.includeReadController.root.post(ReadRunnable(this))

        binding.includeReadController.readProgressBar.onStop = ReadActivityAction(this@ReadActivity, 10)

        // 初始化登录弹窗
        loginDialog = XPopup.Builder(this).asCustom(LoginDialog(this)) as LoginDialog
        catalogDialog = CatalogDialog(this)

        if (!comicId.isNullOrEmpty()) {
            // comicId must be numeric here; toInt() throws on any other text.
            val comicIdInt = comicId!!.toInt()
            val userId = AppConfigHolder.user?.id ?: AppConfigHolder.guestId
            getReadViewModel().loadReadRecord(userId, comicIdInt)
        }

        // Holds the VIP state at setup time in a mutable box, so the user observer can compare it
        // with later states and update it.
        val wasVip = Ref.BooleanRef()
        wasVip.element = VipUtils.isVip()
        // distinctUntilChanged passes a user value on only when it differs from the previous one,
        // so repeated posts of the same user do not fire the observer.
        AppConfigHolder.userLiveData.distinctUntilChanged()
            .observe(this, Observer(UserChangeObserver(this@ReadActivity, wasVip)))

        SystemBarUtils.fitStatusBar(binding.includeReadController.topBar)

        binding.smartRefreshLayout.apply {
            setOnRefreshListener(ReadRefreshListener(this@ReadActivity))
            setOnLoadMoreListener(ReadRefreshListener(this@ReadActivity))
        }
        // Back presses go to the action with selector 0 instead of closing the activity directly.
        onBackPressedDispatcher.addCallback(this, onBackPressed = ReadActivityAction(this@ReadActivity, 0))

        FloatManager.get(rankFloatView.tag).show(rankFloatView.view)

        // 查找未完成的新手阅读任务
        val tasks = AppConfigHolder.task?.newbieList?.list ?: emptyList()
        // Only the first task matching type 4 and status 0 is kept and finished; break stops the
        // loop after it.
        for (task in tasks) {
            if (task.taskType == 4 && task.status == 0) {
                this.newbieTaskItem = task
                getTaskCenterViewModel().finishTask(task.id)
                break
            }
        }
    }

    override fun initData() {
        getPayViewModel().loadPayMethods()
        // The chapter list is requested whenever comicId is non-null, while the detail below also
        // needs it non-empty.
        comicId?.let { getReadViewModel().loadChapterList(it) }
        if (!comicId.isNullOrEmpty()) {
            getReadViewModel().loadComicDetail(comicId!!)
        }
    }

    // 付费章节需要登录、会员或已购买；否则尝试自动购买或弹出优惠券
    fun canReadChapter(chapter: Chapter?): Boolean {
        // The gate applies only to a non-null chapter with status 1 that has no logged-in user, or
        // whose reader is not VIP and has not bought it (is_buy not 1); every other chapter
        // returns true.
        if (chapter != null && chapter.status == 1 &&
            (AppConfigHolder.user == null || !VipUtils.isVip() && chapter.is_buy != 1)
        ) {
            // Returns false in every branch below, so openChapter never sets currentChapter or
            // requests the detail for a gated chapter.
            if (AppConfigHolder.user == null) {
                // a pull that asked for this chapter ends, as the pay path's does, so a later pull asks again
                binding.smartRefreshLayout.finishLoadMore()
                binding.smartRefreshLayout.finishRefresh()
                loginDialog.show()
                return false
            }
            if (!VipUtils.isVip()) {
                // Kept so the purchase result can act on this chapter.
                pendingChapter = chapter
                val user = AppConfigHolder.user
                if (user != null && user.autoBuy == 1) {
                    // Auto-buy is tried only when the user's score covers the price: score 30 with
                    // price 20 requests pay info, while score 10 falls through to the coupon
                    // fetch.
                    if (user.score >= chapter.price!!) {
                        pendingChapter?.let { ch ->
                            getPayViewModel().loadChapterPayInfo(ch.work_id.toString(), ch.chapter_id.toString())
                        }
                        return false
                    }
                }
                getCouponViewModel().fetchCoupons(true)
                return false
            }
        }
        return true
    }

    override fun finish() {
        // Records the comic as read in the shared app config before the activity closes.
        comicId?.let { AppConfigHolder.readComicIds.add(it) }
        super.finish()
    }

    /**
     * Event 1055 refreshes coupons; the two login codes act only when this activity is on top, so
     * a reader lower in the stack does not also start a login.
     */
    override fun onEvent(event: BaseEvent) {
        super.onEvent(event)
        val code = event.code
        if (code != 1055) {
            when (code) {
                102302 -> if (ActivityStack.currentActivity() == this) {
                    ClickTracker.track(this, mapOf("GoogleLogin" to "click"))
                    val client = googleSignInClient
                    val loginSuccess = ReadActivityAction(this@ReadActivity, 1)
                    val loginFail = ReadActivityAction(this@ReadActivity, 2)
                    val launcher = googleLoginLauncher
                    // The success and failure actions are stored in l3_2.c and l3_2.d before the
                    // sign-in intent is launched.
                    l3_2.c = loginSuccess
                    l3_2.d = loginFail
                    // The launch is posted to the UI thread because the event may arrive on
                    // another thread.
                    runOnUiThread { launcher.launch(client.signInIntent) }
                }
                102303 -> if (ActivityStack.currentActivity() == this) {
                    ClickTracker.track(this, mapOf("FacebookLogin" to "click"))
                    FacebookLogin.login(
                        this,
                        ReadActivityPairAction(this@ReadActivity, 0),
                        FacebookCancelHandler,
                        FacebookErrorHandler
                    )
                }
                else -> {}
            }
        } else {
            getCouponViewModel().fetchCoupons(false)
        }
    }

    override fun onResume() {
        super.onResume()
        // Coupons are refetched on every resume, so the coupon float reflects changes made while
        // the screen was hidden.
        getCouponViewModel().fetchCoupons(false)
    }

    /**
     * Set by canReadChapter when a signed-in non-VIP user hits an unbought paid chapter.
     */
    var pendingChapter: Chapter? = null

    /**
     * A null chapter or one stopped by canReadChapter changes nothing; otherwise it becomes
     * current, is highlighted in the catalog and its detail is requested with the autoBuy flag.
     */
    fun openChapter(chapter: Chapter?, autoBuy: Boolean) {
        if (chapter == null) return
        if (!canReadChapter(chapter)) return
        currentChapter = chapter
        // Highlights the chapter in the catalog by looking up its index from the chapter id.
        catalogDialog?.let { it.setCheck(it.indexOfChapter(chapter.chapter_id.toString())) }
        getReadViewModel().getChapterDetail(chapter.work_id!!, chapter.chapter_id!!, autoBuy)
    }

    fun getPayViewModel(): PayViewModel = payViewModel
    fun getPreviousChapter(): Chapter? {
        val list = chapterList ?: return null
        val idx = getCurrentIndex()
        // Index 0 has no previous chapter; for index 3 in a 10-chapter list this returns list[2].
        if (idx >= 1 && idx <= list.size) return list[idx - 1]
        return null
    }
    fun getNextChapter(): Chapter? {
        val list = chapterList ?: return null
        val idx = getCurrentIndex()
        // The last index has no next chapter: index 9 of 10 returns null, index 3 returns list[4].
        if (idx >= 0 && idx < list.size - 1) return list[idx + 1]
        return null
    }
    /**
     * Derived from the visible content's id through the catalog dialog, not from currentChapter;
     * with no catalog dialog it is 0.
     */
    fun getCurrentIndex(): Int = catalogDialog?.indexOfChapter(currentContent?.id) ?: 0

    fun getUserViewModel(): UserViewModel = userViewModel

companion object {
    const val INITIAL_INDEX = 0
    /**
     * Called with the list position now shown; it syncs the top bar, progress bar, catalog and
     * currentChapter, then saves a read record when the content id changes.
     */
    @JvmStatic
    fun updateContent(activity: ReadActivity, index: Int) {
        // A position the adapter cannot resolve throws, which is caught and treated as no content,
        // so nothing below runs.
        val content = try { activity.binding.readView.bindingAdapter.getModel<ComicContent>(index) } catch (e: Exception) { null }
        activity.currentContent = content
        if (content != null) {
            activity.binding.includeReadController.tvChapterTopic.text = content.title
            activity.binding.includeReadController.readProgressBar.apply {
                // The bar runs from 0 to count-1, so a chapter of 20 pages gets maxProgress 19 and
                // page position 4 shows progress 4.
                maxProgress = content.count - 1f
                progress = content.position.toFloat()
                invalidate()
            }
            activity.catalogDialog?.let { it.setCheck(it.indexOfChapter(content.id)) }
            // currentChapter is updated only when the catalog index falls inside the loaded
            // chapter list.
            activity.chapterList?.let { list ->
                val count = list.size
                if (activity.getCurrentIndex() >= 0 && activity.getCurrentIndex() < count) {
                    activity.currentChapter = list[activity.getCurrentIndex()]
                }
            }
            if (activity.lastContentId != content.id) {
                if (activity.comic != null) {
                    // lastContentId is set only once the comic has loaded, so content shown before
                    // that is saved on the next call after the comic arrives.
                    activity.lastContentId = content.id
                    val c = try { activity.binding.readView.bindingAdapter.getModel<ComicContent>(index) } catch (e: Exception) { null }
                    if (c != null) {
                        activity.comic?.let { comic ->
                            val entity = activity.readRecordEntity ?: ComicEntity(comic.id.toInt()).also { activity.readRecordEntity = it }
                            entity.comicId = comic.id.toInt()
                            entity.comicName = comic.title
                            entity.comicCover = comic.vThumb
                            entity.userid = AppConfigHolder.user?.id ?: AppConfigHolder.guestId
                            entity.chapterId = c.id
                            entity.chapterName = c.title
                            entity.chapterPosition = c.position
                            entity.chapterCount = c.count
                            entity.updateTime = java.lang.System.currentTimeMillis()
                            activity.getReadViewModel().saveReadRecord(entity)
                        }
                    }
                }
            }
        }
    }

    @JvmStatic
    fun startPayment(activity: ReadActivity) {
        // Runs only with a non-empty pending order id; the payment is submitted only when a
        // cashier desk item is also set.
        activity.pendingOrderId.takeIf { it.isNotEmpty() }?.let { orderId ->
            activity.loadingDialog.show()
            activity.cashierDeskItem?.let { cashierDesk -> activity.getPayViewModel().submitPayment(orderId, cashierDesk.type) }
        }
    }

    /**
     * A live coupon (remainTime above 0) shows the float for its type; a null or expired coupon
     * dismisses both floats.
     */
    @JvmStatic
    fun refreshCouponFloat(activity: ReadActivity, coupon: Coupon?) {
        if (coupon != null && coupon.remainTime > 0) {
            when (coupon.type) {
                "1" -> {
                    val floatView = activity.couponFloatView
                    floatView.setRemainTime(coupon.remainTime)
                    FloatManager.get(floatView.tag).show(floatView.view)
                }
                "2" -> {
                    val floatView = activity.couponSecondFloatView
                    floatView.setRemainTime(coupon.remainTime)
                    FloatManager.get(floatView.tag).show(floatView.view)
                }
            }
            // A live coupon of a type other than "1" or "2" returns here without showing or
            // dismissing either float.
            return
        }
        FloatManager.get(activity.couponFloatView.tag).dismiss()
        FloatManager.get(activity.couponSecondFloatView.tag).dismiss()
    }

}

    fun getReadViewModel(): ReadViewModel = readViewModel
    fun getCouponViewModel(): CouponViewModel = couponViewModel
    fun getTaskCenterViewModel(): TaskCenterViewModel = taskCenterViewModel
    /** The page the reader was opened from ("enter_from"). */
    val fromPage: String? get() = enterFrom
    /**
     * Same value as fromPage, both read from enterFrom.
     */
    val lastSource: String? get() = enterFrom
}
