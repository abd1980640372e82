package app.ui.widget2

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.dratedor.oversea.comic.R
import kernel.RefreshKernelHandle
import refresh.RefreshHeaderComponent
import refresh.RefreshLayoutHandle
import refreshstate.RefreshPhase
import refreshstate.SpinnerStyleHolder

class RefreshHeaderView(context: Context) : LinearLayout(context), RefreshHeaderComponent {
    private val animDrawable: AnimationDrawable?
    private val animImage: ImageView?

    init {
        val rootView = View.inflate(context, R.layout.layout_refresh_header, this)
        animImage = rootView.findViewById<ImageView>(R.id.iv_refresh_anim)
        animImage?.setImageResource(R.drawable.anim_pull_refresh)
        animDrawable = animImage?.drawable as AnimationDrawable
    }

    override val view: RefreshHeaderView
        get() = this

    override val spinnerStyle: SpinnerStyleHolder
        get() = SpinnerStyleHolder.FixedBehind

    override fun onInitialized(kernel: RefreshKernelHandle, height: Int, maxDragHeight: Int) {}

    override fun onReleased(refreshLayout: RefreshLayoutHandle, height: Int, maxDragHeight: Int) {}

    override fun onStateChanged(refreshLayout: RefreshLayoutHandle, oldState: RefreshPhase, newState: RefreshPhase) {
        when (newState) {
            RefreshPhase.PullDownToRefresh -> animDrawable?.start()
            else -> {}
        }
    }

    override fun onMoving(percent: Float, offset: Int, height: Int, maxDragHeight: Int, isDragging: Boolean) {
        if (percent < 1) {
            animImage?.translationY = (1 - percent) * (-height / 2)
            animImage?.scaleX = percent
            animImage?.scaleY = percent
        }
    }

    override fun onFinish(refreshLayout: RefreshLayoutHandle, success: Boolean): Int {
        val animating = animDrawable != null && animDrawable.isRunning
        if (animating) {
            // Let the running animation play on a little before stopping it
            postDelayed({ animDrawable?.stop() }, 1500)
        }
        return 1500
    }

    override fun setPrimaryColors(vararg colors: Int) {}

    override fun onStartAnimator(refreshLayout: RefreshLayoutHandle, height: Int, maxDragHeight: Int) {}

    override fun isSupportHorizontalDrag(): Boolean {
        return false
    }

    override fun onHorizontalDrag(percent: Float, offset: Int, height: Int) {}
}
