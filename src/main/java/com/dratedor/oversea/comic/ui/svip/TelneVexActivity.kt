package com.dratedor.oversea.comic.ui.svip

import androidx.lifecycle.lifecycleScope
import app.injection.HiltBaseActivity
import app.telnevex.CashierDeskPresenter
import app.ui.binding.ActivityTelneVexBinding
import coil.load
import com.dratedor.oversea.comic.model.CashierDeskItem
import com.dratedor.oversea.comic.model.PayItem
import com.dratedor.oversea.comic.model.SVipProduct
import comic.api.service.HttpClient
import config.AppConfigHolder
import kotlinx.coroutines.launch
import pay.Billing
import pay.api.PayApiClient
import payment.OrderRequest
import payment.PayResult
import payment.Payment
import payment.Product
import payment.User

/**
 * SVIP purchase screen: shows the SVIP product, lets the user pick a cashier channel (directly when
 * there is only one) and starts the payment of the order the server creates for it.
 */
class TelneVexActivity : HiltBaseActivity<ActivityTelneVexBinding>(14) {

    @JvmField
    var svipProduct: SVipProduct? = null

    @JvmField
    var cashierItem: CashierDeskItem? = null

    override fun createBinding() = ActivityTelneVexBinding.inflate(layoutInflater)

    override fun setupViews() {
        binding.ivBack.setOnClickListener { finish() }
        binding.btnBuy.setOnClickListener { loadCashierDesk() }
    }

    override fun initData() {
        lifecycleScope.launch {
            val product = runCatching { HttpClient.getInstance().getSVipProduct() as SVipProduct? }.getOrNull()
            svipProduct = product
            binding.tvTitle.text = product?.title
            binding.tvPrice.text = product?.price
            binding.ivCover.load(product?.image)
            binding.btnBuy.isEnabled = product != null
        }
    }

    /** Fetches the cashier channels (one row each: the backend lists each per product) and hands them to [CashierDeskPresenter]. */
    private fun loadCashierDesk() {
        lifecycleScope.launch {
            val items = runCatching { (HttpClient.getInstance().cashierDesk() as List<*>?)?.filterIsInstance<CashierDeskItem>()?.distinctBy { it.type } }.getOrNull()
            if (items != null) {
                @Suppress("UNCHECKED_CAST")
                (CashierDeskPresenter(this@TelneVexActivity, null) as suspend (Any?) -> Any?)(items)
            }
        }
    }

    /** A paid session closes the screen; any other outcome leaves it open. */
    private fun onPayResult(result: Any?): Any? {
        if ((result as? PayResult)?.payStatus == PayApiClient.PAID) {
            setResult(RESULT_OK)
            finish()
        }
        return null
    }

    companion object {
        /** Creates the order for the SVIP product on the chosen channel and starts paying it. */
        @JvmStatic
        fun submitOrder(activity: TelneVexActivity) {
            val product = activity.svipProduct ?: return
            val type = activity.cashierItem?.type ?: "GooglePay"
            activity.lifecycleScope.launch {
                val payItem = runCatching {
                    HttpClient.getInstance().placeOrder(product.productId, type) as PayItem?
                }.getOrNull() ?: return@launch
                val user = AppConfigHolder.user
                Billing.INSTANCE.startPay(
                    activity,
                    OrderRequest(
                        payItem.orderId,
                        Payment(type, activity.cashierItem?.detail ?: ""),
                        Product(payItem.sku, payItem.price, null, payItem.currency),
                        User(user?.idNumber ?: "", user?.userName ?: "")
                    ),
                    activity::onPayResult
                )
            }
        }
    }
}
