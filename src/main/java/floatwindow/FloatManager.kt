package floatwindow

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * Floating views over a screen, one per tag: [get] gives the tag's handle, which adds its view to the
 * content of the view's activity on [FloatHandle.show] and takes it away on [FloatHandle.dismiss].
 */
object FloatManager {
    private val handles = HashMap<String, FloatHandle>()

    @JvmStatic
    fun get(tag: String): FloatHandle = handles.getOrPut(tag) { FloatHandle(tag) }

    class FloatHandle(val tag: String) {
        var view: View? = null

        fun show(floatView: View) {
            if (view !== floatView) dismiss()
            view = floatView
            if (floatView.parent == null) {
                val content = (floatView.context as Activity).findViewById<FrameLayout>(android.R.id.content)
                val params = floatView.layoutParams as? FrameLayout.LayoutParams
                    ?: FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END or Gravity.CENTER_VERTICAL)
                content.addView(floatView, params)
            }
            floatView.visibility = View.VISIBLE
        }

        fun dismiss() {
            view?.let { (it.parent as? ViewGroup)?.removeView(it) }
            view = null
        }

        /** [show] and [dismiss] as [floating.ListenerRegistry]'s callers name them. */
        fun attach(floatView: View) = show(floatView)
        fun detach() = dismiss()
    }
}
