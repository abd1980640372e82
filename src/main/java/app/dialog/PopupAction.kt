/*
 * Runs a follow-up step for one of four popups, chosen by action; GoldFirstChargeClickListener
 * hands action 0 to dismissWith. Action 0 logs a pay click and passes the first-charge dialog's
 * recharge to onChargeClick. Actions 1 and 2 log a confirm click and open VipActivity with a
 * "from" extra naming the source. Any other action calls TaskRewardDialog's onConfirm. The popup
 * is cast to the type its action expects, so a mismatched pairing throws ClassCastException.
 */
package app.dialog

import analytics.trackPageClick
import android.content.Intent
import com.lxj.xpopup.core.BasePopupView
import com.dratedor.oversea.comic.ui.vip.VipActivity
import com.dratedor.oversea.comic.view.dialog.GoldFirstChargeDialog
import com.dratedor.oversea.comic.view.dialog.SubscribeDialog
import com.dratedor.oversea.comic.view.dialog.SubscribeExpiredDialog
import com.dratedor.oversea.comic.view.dialog.TaskRewardDialog

class PopupAction(private val action: Int, private val popup: BasePopupView) : Runnable {
    override fun run() {
        when (action) {
            0 -> {
                val dialog = (popup as GoldFirstChargeDialog)
                dialog.context.trackPageClick(
                    mapOf("specialKoinWindowClick" to "payClick")
                )
                dialog.onChargeClick?.invoke(dialog.recharge)
            }

            1 -> {
                val dialog = (popup as SubscribeDialog)
                dialog.context.trackPageClick(
                    mapOf("subPopPageClick" to "affirm")
                )
                dialog.context.startActivity(Intent(dialog.context, VipActivity::class.java).apply {
                    putExtra("from", "SubscribeExpiredDialog")
                })
            }

            2 -> {
                val dialog = (popup as SubscribeExpiredDialog)
                dialog.context.trackPageClick(
                    mapOf("subExpirePageClick" to "affirm")
                )
                dialog.context.startActivity(Intent(dialog.context, VipActivity::class.java).apply {
                    putExtra("from", "subExpirePage")
                })
            }

            else -> (popup as TaskRewardDialog).onConfirm?.invoke()
        }
    }

}
