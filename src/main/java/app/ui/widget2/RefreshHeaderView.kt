/*
 * Pull-to-refresh header for SmartRefreshLayout that shows a frame animation. While the user
 * drags, onMoving grows the image from nothing and slides it down toward its resting place.
 * Entering PullDownToRefresh starts the frames, and onFinish lets them run 1.5 seconds more before
 * stopping them. Most other callbacks are left empty.
 */
package app.ui.widget2

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.dratedor.oversea.comic.R
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle

class RefreshHeaderView(context: Context) : LinearLayout(context), RefreshHeader {
    private val animDrawable: AnimationDrawable?
    private val animImage: ImageView?

    init {
        val rootView = View.inflate(context, R.layout.layout_refresh_header, this)
        animImage = rootView.findViewById<ImageView>(R.id.iv_refresh_anim)
        animImage?.setImageResource(R.drawable.anim_pull_refresh)
        // The cast is non-nullable, so a missing image view or a drawable of another type makes
        // construction throw.
        animDrawable = animImage?.drawable as AnimationDrawable
    }

    override fun getView(): RefreshHeaderView = this

    /**
     * FixedBehind keeps the header still behind the content while the content slides down over it.
     */
    override fun getSpinnerStyle(): SpinnerStyle = SpinnerStyle.FixedBehind

    override fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int) {}

    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {}

    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
        when (newState) {
            RefreshState.PullDownToRefresh -> animDrawable?.start()
            else -> {}
        }
    }

    override fun onMoving(isDragging: Boolean, percent: Float, offset: Int, height: Int, maxDragHeight: Int) {
        // At and past full pull height the image keeps the values from the last event below 1.
        if (percent < 1) {
            // Height 200 and percent 0.5 give translationY 0.5 * -100 = -50 and half size; at
            // percent 0 it sits 100 px up at zero size. The division is integer, so height 201
            // also gives -100.
            animImage?.translationY = (1 - percent) * (-height / 2)
            animImage?.scaleX = percent
            animImage?.scaleY = percent
        }
    }

    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        val animating = animDrawable != null && animDrawable.isRunning
        if (animating) {
            // Let the running animation play on a little before stopping it
            postDelayed({ animDrawable?.stop() }, 1500)
        }
        // The layout waits this many milliseconds before closing the header, the same as the stop
        // delay; it is 1500 even when no animation was running.
        return 1500
    }

    override fun setPrimaryColors(vararg colors: Int) {}

    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {}

    override fun isSupportHorizontalDrag(): Boolean {
        return false
    }

    override fun onHorizontalDrag(percent: Float, offset: Int, height: Int) {}

    // The header has no open animation of its own; false lets the layout run its default one
    override fun autoOpen(duration: Int, dragRate: Float, animationOnly: Boolean): Boolean = false
}
