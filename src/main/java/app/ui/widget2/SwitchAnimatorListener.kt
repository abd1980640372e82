/*
 * Marks a CustomSwitchView as animating while its toggle animation runs, with a 40 ms vibration at
 * the start if the device has a vibrator. At the end it clears the flag and reports isChecked
 * through onCheckedChanged. Cancel and repeat do nothing.
 */
package app.ui.widget2

import android.animation.Animator
import android.os.Build
import com.dratedor.oversea.comic.view.custom.CustomSwitchView
import device.IoScopeProvider

class SwitchAnimatorListener(private val switchView: CustomSwitchView) : Animator.AnimatorListener {
    override fun onAnimationEnd(animation: Animator) {
        switchView.isAnimating = false
        switchView.onCheckedChanged?.invoke(switchView.isChecked)
    }

    override fun onAnimationCancel(animation: Animator) {

    }

    override fun onAnimationRepeat(animation: Animator) {

    }

    override fun onAnimationStart(animation: Animator) {
        switchView.isAnimating = true
        val defaultVibrator = IoScopeProvider.vibrator
        if (defaultVibrator.hasVibrator()) {
            // VibrationEffect exists only from API 26; older releases use the plain millisecond
            // overload.
            if (Build.VERSION.SDK_INT >= 26) {
                defaultVibrator.vibrate(android.os.VibrationEffect.createOneShot(40, android.os.VibrationEffect.DEFAULT_AMPLITUDE))
            } else {
                defaultVibrator.vibrate(40)
            }
        }
    }

}
