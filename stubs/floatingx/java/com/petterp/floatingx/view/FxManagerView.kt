// Stand-in for FloatingX (com.petterp.floatingx): the frame that carries a float view over a screen,
// shows and hides it, and keeps the position that the move animators drive.
package com.petterp.floatingx.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import floatlifecycle.FloatViewLifecycle

class FxManagerView(context: Context) : FrameLayout(context) {
    var childFxView: View? = null
        private set
    var currentX = 0f
    var currentY = 0f
    var isMoveLoading = false
    private var lifecycle: FloatViewLifecycle? = null

    /** Installs [view] as the float view and hands it to [lifecycle]. */
    fun init(view: View, lifecycle: FloatViewLifecycle?): FxManagerView {
        removeAllViews()
        addView(view)
        childFxView = view
        this.lifecycle = lifecycle
        lifecycle?.initView(view)
        lifecycle?.bindHolder(FxViewHolder(view))
        return this
    }

    fun show() {
        visibility = View.VISIBLE
        lifecycle?.onShown()
    }

    fun hide() {
        visibility = View.GONE
        lifecycle?.onHidden()
    }

    fun dismiss() {
        (parent as? ViewGroup)?.removeView(this)
        lifecycle?.onDismissed()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        lifecycle?.onAttached()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        lifecycle?.onDetached()
    }

    companion object {
        @JvmField
        val HANDLER = Handler(Looper.getMainLooper())
    }
}
