/*
 * Copies animated values onto a view on every frame and redraws it. Type 0 treats the target as a
 * CustomSwitchView and sets currentValue and progress from the "values" and "progress" properties.
 * Any other type treats it as a ReadView and sets scale and translation from "scale", "tranX" and
 * "tranY".
 */
package app.ui.widget2

import android.animation.ValueAnimator
import android.view.View
import com.dratedor.oversea.comic.view.custom.CustomSwitchView
import com.dratedor.oversea.comic.view.custom.ReadView

class ViewUpdateListener(private val target: View, private val type: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (type) {
            0 -> {
                // The type must match the target's class, and the animator must carry these named
                // Float properties, or the casts throw.
                val mCustomSwitchView = target as CustomSwitchView
                mCustomSwitchView.currentValue = animation.getAnimatedValue("values") as Float
                mCustomSwitchView.progress = animation.getAnimatedValue("progress") as Float
                mCustomSwitchView.invalidate()
            }
        else -> {
            val mReadView = target as ReadView
            mReadView.scale = animation.getAnimatedValue("scale") as Float
            val translationX = animation.getAnimatedValue("tranX") as Float
            val translationY = animation.getAnimatedValue("tranY") as Float
            mReadView.translateX = translationX
            mReadView.translateY = translationY
            mReadView.invalidate()
        }
        }
    }

}
