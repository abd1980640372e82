/*
 * Handles the gold-unlock button: it closes the dialog, then runs the dialog's unlock action and
 * its optional afterUnlock hook.
 */
package app.dialog

import android.view.View
import com.dratedor.oversea.comic.view.dialog.WaitFreeUnlockDialog

/**
 * 等免解锁弹窗 "金币解锁" 按钮: 关闭弹窗后执行解锁 (金币是否足够由解锁请求的结果决定)
 */
class GoldUnlockClickListener(
    val myGold: Int,
    private val popupView: WaitFreeUnlockDialog,
) : View.OnClickListener {

    private var lastClickTime = 0L

    override fun onClick(v: View) {
        val cur = System.currentTimeMillis()
        // Clicks within 500 ms of the last accepted one are ignored, so a double tap sends one
        // unlock. lastClickTime starts at 0, so the first click passes.
        if (cur - lastClickTime > 500) {
            lastClickTime = cur
            popupView.dismissWith { popupView.unlockAction(); popupView.afterUnlock?.invoke() }
        }
    }
}
