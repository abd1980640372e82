/*
 * Shows a bottom sheet that lists payment methods with the price and currency. setCashierDeskList
 * splits the items into firstScreenItems and otherItems, and setItemPrice stores the price.
 * bindViews copies both into the views once, from onCreate, so these setters have to be called
 * before the popup is created. Tapping the see-more group moves every remaining item into the
 * displayed list. Pay and feedback taps go to CashierDeskClickListener, and onShow records a
 * page-show event.
 */
package com.dratedor.oversea.comic.view.dialog

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.hjq.shape.view.ShapeTextView
import com.hjq.shape.view.ShapeView
import com.lxj.xpopup.core.BottomPopupView
import com.dratedor.oversea.comic.R
import com.dratedor.oversea.comic.model.CashierDeskItem
import analytics.EventTracker
import app.injection.HiltBaseActivity
import app.dialog.CashierDeskClickListener
import app.ui.binding.CashierDeskBinding
import clicks.ClickUtils
import app.comic.read.BindingLambda
import resource.ResourceUtils
import views.ViewUtils
import views.setItems
import views.scrollTo

class CashierDeskDialog(context: HiltBaseActivity<*>) : BottomPopupView(context) {
    lateinit var binding: CashierDeskBinding

    /**
     * Copied into tvPayAmount only in bindViews; later calls to setItemPrice do not update the
     * visible text.
     */
    private var itemPrice: String = ""

    /**
     * Shown in the recycler from the start: items whose isFirstScreenDisplay is 1, plus anything
     * moved here by the see-more tap.
     */
    private val firstScreenItems: MutableList<CashierDeskItem> = mutableListOf()
    /**
     * Hidden until the see-more tap appends them to firstScreenItems; it is empty after that tap.
     */
    private val otherItems: MutableList<CashierDeskItem> = mutableListOf()

    @JvmField var onPayListener: ((CashierDeskItem) -> Unit)? = null

    override fun getImplLayoutId(): Int = R.layout.dialog_cashier_desk

    override fun onCreate() {
        val implView = popupImplView
        // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
        // ClassCastException rather than the missing-view error.
        val layout = implView as ConstraintLayout
        var id = R.id.group_no_pay_method
        val groupNoPayMethod = ViewUtils.findChildViewById(implView, id) as Group?
        if (groupNoPayMethod != null) {
            id = R.id.group_see_more_method
            val groupSeeMoreMethod = ViewUtils.findChildViewById(implView, id) as Group?
            if (groupSeeMoreMethod != null) {
                id = R.id.iv_arrow_down
                // This lookup only checks that the view exists. The same holds for
                // tv_no_pay_method, tv_other_pay, tv_pay_method and v_bg_cashier_desk; none of
                // these goes into the binding.
                if (ViewUtils.findChildViewById(implView, id) as ImageView? != null) {
                    id = R.id.iv_close_cashier_desk
                    val ivCloseCashierDesk = ViewUtils.findChildViewById(implView, id) as ImageView?
                    if (ivCloseCashierDesk != null) {
                        id = R.id.rv_cashier_desk
                        val rvCashierDesk = ViewUtils.findChildViewById(implView, id) as RecyclerView?
                        if (rvCashierDesk != null) {
                            id = R.id.tv_no_pay_method
                            if (ViewUtils.findChildViewById(implView, id) as TextView? != null) {
                                id = R.id.tv_no_pay_method_feedback
                                val tvNoPayMethodFeedback = ViewUtils.findChildViewById(implView, id) as TextView?
                                if (tvNoPayMethodFeedback != null) {
                                    id = R.id.tv_other_pay
                                    if (ViewUtils.findChildViewById(implView, id) as TextView? != null) {
                                        id = R.id.tv_pay
                                        val tvPay = ViewUtils.findChildViewById(implView, id) as ShapeTextView?
                                        if (tvPay != null) {
                                            id = R.id.tv_pay_amount
                                            val tvPayAmount = ViewUtils.findChildViewById(implView, id) as TextView?
                                            if (tvPayAmount != null) {
                                                id = R.id.tv_pay_currency
                                                val tvPayCurrency = ViewUtils.findChildViewById(implView, id) as TextView?
                                                if (tvPayCurrency != null) {
                                                    id = R.id.tv_pay_method
                                                    if (ViewUtils.findChildViewById(implView, id) as TextView? != null) {
                                                        id = R.id.v_bg_cashier_desk
                                                        if (ViewUtils.findChildViewById(implView, id) as ShapeView? != null) {
                                                            binding = CashierDeskBinding(
                                                                layout,
                                                                groupNoPayMethod,
                                                                groupSeeMoreMethod,
                                                                ivCloseCashierDesk,
                                                                rvCashierDesk,
                                                                tvNoPayMethodFeedback,
                                                                tvPay,
                                                                tvPayAmount,
                                                                tvPayCurrency
                                                            )
                                                            // Runs only after binding is assigned, since
                                                            // bindViews reads it throughout.
                                                            bindViews()
                                                            return
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = implView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    private fun bindViews() {
        // The recycler is given firstScreenItems as its items.
        ViewUtils.setupRecycler(binding.rvCashierDesk, BindingLambda.cashierDeskSetup).setItems(firstScreenItems)

        // Scrolls to DEFAULT_INDEX only when there is an item at that index.
        if (firstScreenItems.isNotEmpty()) {
            ViewUtils.getManager(binding.rvCashierDesk).scrollTo(DEFAULT_INDEX, true)
        }

        binding.tvPay.setOnClickListener {
            // The pay and feedback taps pass 0 and 1 to CashierDeskClickListener; only the
            // feedback tap also dismisses the sheet here.
            CashierDeskClickListener(this, 0).onClick(it)
        }
        binding.tvPayCurrency.text = ResourceUtils.getString(R.string.app_comic_currency_code)
        binding.tvPayAmount.text = itemPrice

        // With 2 first-screen items and 0 others, both groups are hidden. With 0 and 0, only the
        // no-pay group shows. With 0 and 3, only see-more shows.
        binding.groupSeeMoreMethod.isVisible = otherItems.isNotEmpty()
        binding.groupNoPayMethod.isVisible = firstScreenItems.isEmpty() && otherItems.isEmpty()
        ClickUtils.bindClick(binding.groupSeeMoreMethod) {
            // Others are appended after the first-screen items in their own order; clearing them
            // means a repeated tap would add nothing.
            firstScreenItems.addAll(otherItems)
            otherItems.clear()
            // notifyDataSetChanged redraws the whole list rather than just the inserted range.
            binding.rvCashierDesk.adapter?.notifyDataSetChanged()
            binding.groupSeeMoreMethod.isVisible = false
        }

        binding.tvNoPayMethodFeedback.setOnClickListener {
            CashierDeskClickListener(this, 1).onClick(it)
            dismiss()
        }
        binding.ivCloseCashierDesk.setOnClickListener {
            dismiss()
        }
    }

    fun setCashierDeskList(list: List<CashierDeskItem>) {
        // partition keeps the input order, and any value other than 1 counts as "other": [A(1),
        // B(0), C(1)] gives firsts [A, C] and others [B].
        val (firsts, others) = list.partition { it.isFirstScreenDisplay == 1 }
        // Clearing first makes each call replace the earlier lists instead of adding to them.
        firstScreenItems.clear()
        otherItems.clear()
        firstScreenItems.addAll(firsts)
        otherItems.addAll(others)
    }

    fun setItemPrice(price: String) {
        itemPrice = price
    }

    fun setOnPayListener(onPayListener: (CashierDeskItem) -> Unit) {
        this.onPayListener = onPayListener
    }

    override fun onShow() {
        super.onShow()
        // The event always carries the same fixed key and value.
        EventTracker.trackPageShow(context, mapOf("deskPageShow" to "showSuccess"))
    }

    private companion object {
        /**
         * Scroll target in bindViews: the first item of the list.
         */
        const val DEFAULT_INDEX = 0
    }
}
