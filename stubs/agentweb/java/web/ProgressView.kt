// Stand-in for AgentWeb (com.just.agentweb, Justson), not served by Maven Central: the builder
// state, holders and clients WebViewActivity names, under the names it imports.
package web

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View

/** A page-load progress indicator. */
interface LoadingBar {
    fun setProgress(progress: Int)
}

/** The thin top bar filled to [currentProgress] percent in [color]; hidden when the page is loaded. */
class ProgressView(context: Context, color: Int) : View(context), LoadingBar {
    private val paint = Paint().apply { this.color = color }
    var currentProgress = 0f

    fun startProgress(animate: Boolean) {
        visibility = VISIBLE
        invalidate()
    }

    override fun setProgress(progress: Int) {
        currentProgress = progress.toFloat()
        visibility = if (progress >= 100) GONE else VISIBLE
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawRect(0f, 0f, width * currentProgress / 100f, height.toFloat(), paint)
    }
}
