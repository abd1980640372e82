/*
 * A bottom-sheet popup that offers VIP packages. onCreate builds the parts that are set up once:
 * the benefits banner, the package list, the coin balance, the auto-buy check and the click
 * handlers. Each onShow re-applies the coupon, re-submits productList while keeping the chosen
 * row, and picks subscription or one-time titles. The four controls report to
 * PayDialogClickListener with codes 0 to 3, and coupon timer ticks and finishes go to
 * CouponTimerListener with codes 0 and 1. Callers set productList and coupon before showing;
 * onDismiss stops the timer and calls onDismissed only while autoCloseEnabled is true.
 */
package com.dratedor.oversea.comic.view.dialog

import android.app.Activity
import android.content.Context
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import com.lxj.xpopup.core.BottomPopupView
import com.dratedor.oversea.comic.R
import com.dratedor.oversea.comic.model.Coupon
import com.dratedor.oversea.comic.model.ProductDetail
import com.dratedor.oversea.comic.model.adapter.VipBenefitDesc
import com.youth.banner.indicator.RectangleIndicator

import app.ui.binding.DialogVipPayBinding
import app.dialog.CouponTimerListener
import app.dialog.PayDialogClickListener
import app.comic.read.BindingLambda
import observers.AccountDeleteObserver
import app.timer.CouponCountDownTimer
import config.AppConfigHolder
import resource.ResourceUtils
import vip.benefit.VipBenefitBannerAdapter
import views.bindAdapter
import views.getSelector
import views.submitItems
import views.setItems
import views.select
import views.getSelected

import java.util.concurrent.TimeUnit

/**
 * The Activity passed in is later cast to LifecycleOwner and AppCompatActivity, so it must be both
 * or those casts throw.
 */
class PayDialog(
    context: Activity
) : BottomPopupView(context) {
    val activityContext: Context = context
    val hostContext: Context get() = activityContext
    lateinit var binding: DialogVipPayBinding
    var productList: List<ProductDetail>? = null
    @JvmField
    var coupon: Coupon? = null
    var countDownTimer: CouponCountDownTimer? = null
    /**
     * Reads the base popup's isShow flag.
     */
    val isShowing get() = isShow

    var onPackageSelected: ((packageId: Int) -> Unit)? = null
    var onPaySuccess: (() -> Unit)? = null
    var onPayCancel: (() -> Unit)? = null
    var onDismissed: (() -> Unit)? = null
    var onCouponExpired: (() -> Unit)? = null


    /**
     * onShow sets this back to true each time. Setting it to false before a close keeps
     * onDismissed from running for that close.
     */
    var autoCloseEnabled = true
    var sourcePage: String = ""
    var sourceId: String = ""

    override fun onCreate() {
        // popupImplView is inflated from getImplLayoutId, so this binding matches dialog_vip_pay.
        binding = DialogVipPayBinding.bind(popupImplView)

        // The observer is tied to the activity's lifecycle, not to the dialog, so it stays
        // registered after the dialog closes.
        AppConfigHolder.userLiveData.observe(
            activityContext as LifecycleOwner,
            Observer(AccountDeleteObserver(3, this))
        )

        val vipDescList = mutableListOf<VipBenefitDesc>(
            VipBenefitDesc(
                icon = R.mipmap.icon_vip_benefit_first_look,
                title = ResourceUtils.getString(R.string.app_comic_watch_at_will),
                desc = ResourceUtils.getString(R.string.app_comic_watch_at_will_desc)
            ),
            VipBenefitDesc(
                icon = R.mipmap.icon_vip_benefit_gold,
                title = ResourceUtils.getString(R.string.app_comic_no_gold_coins_required),
                desc = ResourceUtils.getString(R.string.app_comic_no_gold_coins_required_desc)
            ),
            VipBenefitDesc(
                icon = R.mipmap.icon_vip_benefit_update,
                title = ResourceUtils.getString(R.string.app_comic_fast_update),
                desc = ResourceUtils.getString(R.string.app_comic_fast_update_desc)
            )
        )
        // A config with welfare 1 gives a fourth benefit page. A null config or any other value
        // leaves three.
        if (AppConfigHolder.config?.welfare == 1){
            vipDescList.add(
                VipBenefitDesc(
                    icon = R.mipmap.icon_vip_benefit_video,
                    title = ResourceUtils.getString(R.string.app_comic_new_comic_video),
                    desc = ResourceUtils.getString(R.string.app_comic_new_comic_video_desc)
                )
            )
        }
        binding.apply {
            vipBenefitBanner.apply {
                setAdapter(VipBenefitBannerAdapter(vipDescList))
                setIndicator(RectangleIndicator(context))
                setBannerGalleryEffect(15, 32, 0, 1f)
                addBannerLifecycleObserver(context as LifecycleOwner)
            }
        }


        // Without an item animator, rows changed by select or submitItems redraw at once with no
        // change animation.
        binding.rvVipPackage.setItemAnimator(null)
        binding.rvVipPackage.bindAdapter(BindingLambda.vipPackageSetup).setItems(productList)
        // The first package is preselected only when there is one, so select never gets index 0 on
        // an empty list.
        if (!productList.isNullOrEmpty()) {
            binding.rvVipPackage.getSelector().select(0, true)
        }

        binding.viewGoVipPage.setOnClickListener(
            PayDialogClickListener(this, 0)
        )

        val coinBalance = ResourceUtils.getString(R.string.app_comic_my_gold_balance)
        // A missing user or score shows as a balance of "0".
        val balance = AppConfigHolder.user?.score?.toString() ?: "0"
        binding.tvCoinBalance.text = String.format(coinBalance, balance)

        binding.tvPay.setOnClickListener(
            PayDialogClickListener(this, 1)
        )
        binding.tvUseCoin.setOnClickListener(
            PayDialogClickListener(this, 2)
        )

        // Only autoBuy equal to 1 shows the checked icon; null or any other value shows unchecked.
        val isAutoBuy = AppConfigHolder.user?.autoBuy == 1
        binding.ivAutoBuy.apply {
            if (isAutoBuy) {
                setImageResource(R.mipmap.icon_comic_blue_checked)
            } else {
                setImageResource(R.mipmap.icon_comic_white_unchecked)
            }
        }
        binding.viewAutoBuy.setOnClickListener(
            PayDialogClickListener(this, 3)
        )
    }

    override fun onShow() {
        super.onShow()
        autoCloseEnabled = true
        refreshCoupon()
        // Remember the selected package so it can be restored after the list is replaced
        val selected = binding.rvVipPackage.getSelector().getSelected()
        // An empty selection falls back to index 0. Otherwise the first selected entry is read as
        // a Number.
        val currentSelected =
        if (selected.isEmpty()) {
            0
        } else {
            (selected.get(0) as Number).toInt()
        }

        // Replacing the items can drop the old selection, so it was read first and is restored
        // below.
        binding.rvVipPackage.submitItems(productList)


        productList?.let {
            // The old index is restored only if it fits the new list. For example, index 3 against
            // a list of 2 items leaves nothing selected.
            if (currentSelected in 0..<it.size) {
                binding.rvVipPackage.getSelector().select(currentSelected, true)
            }

            // One renewal package is enough to switch both texts to the subscription wording. A
            // null productList changes neither text.
            if (it.any { productDetail -> productDetail.isRenewal == 1 }) {
                binding.tvPayTitle.text = ResourceUtils.getString(R.string.app_comic_vip_sub_package)
                binding.tvPay.text = ResourceUtils.getString(R.string.app_comic_subscribe_now)

            } else {
                binding.tvPayTitle.text = ResourceUtils.getString(R.string.app_comic_vip_package)
                binding.tvPay.text = ResourceUtils.getString(R.string.app_comic_open_vip_now)

            }
        }


    }


    override fun getImplLayoutId(): Int {
        return R.layout.dialog_vip_pay
    }

    override fun onDismiss() {
        super.onDismiss()
        // The countdown stops on every close, even when onDismissed is suppressed.
        countDownTimer?.cancel()
        if (autoCloseEnabled) {
            onDismissed?.invoke()
        }
    }

    fun refreshCoupon() {
        // Before onCreate has bound the views this returns at once, so products get no coupon
        // until the first onShow calls it again.
        if (!::binding.isInitialized) return
        if (coupon != null) {
            // With a remaining time of zero or less, no timer starts and any running timer is not
            // cancelled. The coupon is still attached and the countdown view still shows.
            val timerMs = coupon!!.remainTime
            if (timerMs > 0L) {
                // The running timer is cancelled before a new one replaces it, so only one
                // countdown fires listeners.
                countDownTimer?.cancel()
                val timer = CouponCountDownTimer(0L, TimeUnit.SECONDS, timerMs, 0L)
                timer.addTickListener(CouponTimerListener(this, 0))
                timer.addFinishListener(CouponTimerListener(this, 1))
                timer.ticker(activityContext as AppCompatActivity)
                timer.start()
                countDownTimer = timer
            }
            // Every product gets the same coupon object; a null coupon clears it from all of them
            // below.
            productList?.forEach {
                it.coupon = coupon
            }
        } else {
            productList?.forEach {
                it.coupon = null
            }
        }


        // The countdown row is shown exactly when a coupon is set, whether or not a timer is
        // running.
        binding.tvVipCouponCountdown.setVisibility(
            if (coupon == null) {
                View.GONE
            } else {
                View.VISIBLE
            }
        )
    }

    /** The package bought with the pay button (the one checked in the list). */
    var onProductClick: ((ProductDetail) -> Unit)? = null
    /** Runs when the dialog closes without a purchase, as [onDismissed]. */
    var onDismissBlock: (() -> Unit)? by ::onDismissed
    /** Runs on the cancel control, as [onPayCancel]. */
    var onCancelBlock: (() -> Unit)? by ::onPayCancel
    /** Open the user agreement and privacy policy pages (the dialog's layout has no links to them yet). */
    var onTermsBlock: (() -> Unit)? = null
    var onPrivacyBlock: (() -> Unit)? = null
    /** Where the VIP page is entered from ("enter_vip_from"), as [sourceId]. */
    var from: String by ::sourceId
    /** The comic read when the dialog opened ("comic_id"), as [sourcePage]. */
    var comicId: String by ::sourcePage
}
