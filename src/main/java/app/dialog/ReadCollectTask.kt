/*
 * Runnable for after the collect dialog closes: type 0 calls the dialog's onConfirm hook, any
 * other type calls onCancel, and a null hook is skipped.
 */
package app.dialog

import com.dratedor.oversea.comic.view.dialog.ReadCollectDialog

/**
 * 收藏弹窗关闭后的动作: 0 收藏, 其他 取消
 */
internal class ReadCollectTask(private val dialog: ReadCollectDialog, private val type: Int) : Runnable {
    override fun run() {
        if (type == 0) dialog.onConfirm?.invoke() else dialog.onCancel?.invoke()
    }
}
