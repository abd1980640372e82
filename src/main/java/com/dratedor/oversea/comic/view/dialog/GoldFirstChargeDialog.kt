/*
 * Bottom popup for the first gold recharge offer. beforeShow loads the recharge image, onCreate
 * routes the close and pay buttons to GoldFirstChargeClickListener with codes 0 and 1, and onShow
 * and onDismiss send show and close tracking events. isCloseTracked is reset to false on every
 * show, and the close event is sent on dismiss only while it is still false, so setting it to true
 * before dismissing suppresses that event.
 */
package com.dratedor.oversea.comic.view.dialog

import android.annotation.SuppressLint
import android.content.Context
import coil.load
import com.lxj.xpopup.core.BottomPopupView
import com.dratedor.oversea.comic.R
import com.dratedor.oversea.comic.model.FirstGoldRecharge
import analytics.EventTracker
import app.ui.binding.DialogGoldNewUserBinding
import app.dialog.GoldFirstChargeClickListener

/**
 * 首充金币弹窗
 *
 */
@SuppressLint("ViewConstructor")
class GoldFirstChargeDialog(context: Context) : BottomPopupView(context) {
    lateinit var binding: DialogGoldNewUserBinding
    var onChargeClick: ((FirstGoldRecharge?) -> Unit)? = null
    var recharge: FirstGoldRecharge? = null
    var isCloseTracked: Boolean = false

    /** Runs [block] when the pay button is tapped. */
    fun setOnConfirm(block: () -> Unit) {
        // The wrapper drops the FirstGoldRecharge argument and replaces any earlier onChargeClick.
        onChargeClick = { block() }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_gold_new_user
    }

    override fun beforeShow() {
        super.beforeShow()
        // With recharge null nothing is loaded; a pending or failed load shows the bundled
        // background image.
        recharge?.let { bean ->
            binding.ivGoldNewUserBg.load(bean.img) {
                placeholder(R.mipmap.bg_dialog_gold_new_user)
                error(R.mipmap.bg_dialog_gold_new_user)
            }
        }
    }

    override fun onCreate() {
        binding = DialogGoldNewUserBinding.bind(popupImplView)
        binding.ivClose.setOnClickListener(GoldFirstChargeClickListener(this, 0))
        binding.tvGoldNewUserPay.setOnClickListener(GoldFirstChargeClickListener(this, 1))
    }

    override fun onShow() {
        super.onShow()
        isCloseTracked = false
        EventTracker.trackPageShow(context = context, mapOf("specialKoinWindowShow" to "showSuccess"))
    }

    override fun onDismiss() {
        super.onDismiss()
        // 如果手动关闭，则记录关闭埋点
        if (!isCloseTracked) {
            EventTracker.trackPageClick(context, mapOf("specialKoinWindowClick" to "closeClick"))
        }
    }
}
