/*
 * Drives pinch-zoom on a ReadView: each scale event multiplies the view's scale, recomputes the
 * lowest allowed translation and shifts the translation around the pinch focus. When the gesture
 * ends, a scale at or below minScale, or above maxScale, is animated back into range through
 * ReadView.animateScale.
 */
package app.ui.widget2

import android.view.ScaleGestureDetector
import com.dratedor.oversea.comic.view.custom.ReadView

class ReadViewScaleListener(private val readView: ReadView) : ScaleGestureDetector.OnScaleGestureListener {
    override fun onScale(detector: ScaleGestureDetector): Boolean {
        val beforeK = readView.scale
        readView.scale *= detector.scaleFactor
        // The minimum is width times (1 - scale): width 1000 at scale 2 gives -1000, the offset
        // where the scaled content's right edge meets the view's right edge.
        readView.minTranslateX = (readView.viewWidth - readView.viewWidth * readView.scale)
        readView.minTranslateY = (readView.viewHeight - readView.scale * readView.viewHeight)
        readView.focusX = detector.focusX
        readView.focusY = detector.focusY
        // With translateX 0, focus 100 and scale going from 1 to 2, translateX becomes -100, so
        // the content point at x=100 stays under the fingers.
        readView.translateX += (readView.focusX) * (beforeK - readView.scale)
        readView.translateY += (readView.focusY) * (beforeK - readView.scale)
        readView.isScaling = true
        readView.invalidate()
        return true
    }

    override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
        return true
    }

    override fun onScaleEnd(detector: ScaleGestureDetector) {
        //处理缩放回弹
        if (readView.scale <= readView.minScale) {
            // This pivot feeds the snap-back animation; at scale exactly 1 with translation 0 the
            // division is 0/0, which gives NaN.
            readView.focusX = -readView.translateX / (readView.scale - 1)
            readView.focusY = -readView.translateY / (readView.scale - 1)
            // A NaN focus is replaced by 0 so the animation gets a usable pivot.
            readView.focusX = if (readView.focusX.isNaN()) 0f else readView.focusX
            readView.focusY = if (readView.focusY.isNaN()) 0f else readView.focusY
            ReadView.animateScale(readView,readView.scale, readView.minScale)
        }else if(readView.scale > readView.maxScale){
            ReadView.animateScale(readView, readView.scale, readView.maxScale)
        }
        readView.isScaling = false
    }

}
