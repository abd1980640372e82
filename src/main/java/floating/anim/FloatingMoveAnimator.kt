/*
 * Runs the floating window's move: each pass shifts it toward targetX and targetY and reposts
 * itself on FxManagerView.HANDLER until 400 ms after startTime, then clears isMoveLoading.
 */
package floating.anim

import com.petterp.floatingx.view.FxManagerView

//悬浮窗的动画移动
class FloatingMoveAnimator(val manager: FxManagerView) : Runnable {

    var startTime: Long = 0L

    var targetX = 0F
    var targetY = 0F

    override fun run() {
        manager.childFxView?.run {
            if (parent == null) return
            // the move lasts 400 ms
            var percentDone = (System.currentTimeMillis() - startTime).toFloat() / 400f
            if (percentDone > 1.0f) {
                percentDone = 1.0f
            }
            // At 200 ms, x covers half the remaining gap; from 400 ms the fraction clamps to 1, so
            // x lands exactly on target.
            manager.x += ((targetX - manager.x) * percentDone)
            manager.y += ((targetY - manager.y) * percentDone)
            manager.currentX = manager.x
            manager.currentY = manager.y
            if (percentDone < 1.0f) {
                FxManagerView.HANDLER.post(this@FloatingMoveAnimator)
            } else {
                manager.isMoveLoading = false
            }
        }
    }
}
