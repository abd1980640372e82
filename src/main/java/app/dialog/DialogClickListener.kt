/*
 * Click listener for the wait-free unlock dialog's buttons: action 0 closes the dialog and then
 * opens the VIP page, and any other value only closes it.
 */
package app.dialog

import android.view.View
import com.dratedor.oversea.comic.view.dialog.WaitFreeUnlockDialog

/**
 * 等免解锁弹窗的按钮监听器: 0 去 VIP 页, 其他 关闭
 */
class DialogClickListener(private val action: Int, private val dialog: WaitFreeUnlockDialog) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> dialog.dismissWith { dialog.vipPageAction() }
            else -> dialog.dismiss()
        }
    }
}
