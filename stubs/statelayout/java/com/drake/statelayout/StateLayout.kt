// Stand-in for Drake StateLayout (com.drake.statelayout, liangjingkanji), not served by Maven
// Central: a FrameLayout that shows its content child or a loading, empty or error view (a spinner
// or a short text built in code); a click on the empty or error view (or on its retryIds) shows
// loading again and runs the onRefresh callback.
package com.drake.statelayout

import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView

class StatusInfo(val view: View, val tag: Any?)

class StateLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    val statusContainer = LinkedHashMap<Status, StatusInfo>()
    var status = Status.CONTENT
    var stateChangedHandler: StateChangedHandler = StateChangedHandler
    /** Ids in the empty/error views that retry; null makes the whole view retry. */
    var retryIds: IntArray? = null
    var clickThrottle = 500L
    var onLoading: (View.(tag: Any?) -> Unit)? = null
    var onEmpty: (View.(tag: Any?) -> Unit)? = null
    var onError: (View.(tag: Any?) -> Unit)? = null
    var onContent: (View.(tag: Any?) -> Unit)? = null
    var onRefresh: (StateLayout.(tag: Any?) -> Unit)? = null
    private var lastRetry = 0L

    fun showLoading(tag: Any? = null, refresh: Boolean = true) {
        showStatus(Status.LOADING, tag)
        if (refresh) onRefresh?.invoke(this, tag)
    }

    fun showEmpty(tag: Any? = null) = showStatus(Status.EMPTY, tag)

    fun showError(tag: Any? = null) = showStatus(Status.ERROR, tag)

    fun showContent(tag: Any? = null) = showStatus(Status.CONTENT, tag)

    /** The view for [status], made on first use; the content is the layout's own child. */
    fun getStatusView(status: Status, tag: Any?): View {
        statusContainer[status]?.let { return it.view }
        val view = when (status) {
            Status.CONTENT -> getChildAt(0) ?: throw IllegalStateException("StateLayout has no content child")
            Status.LOADING -> ProgressBar(context)
            Status.EMPTY -> TextView(context).apply { text = "No data" }
            Status.ERROR -> TextView(context).apply { text = "Loading failed, tap to retry" }
        }
        if (status != Status.CONTENT) {
            view.layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER)
        }
        statusContainer[status] = StatusInfo(view, tag)
        return view
    }

    private fun showStatus(status: Status, tag: Any?) {
        if (statusContainer.isEmpty() && childCount > 0) getStatusView(Status.CONTENT, null)
        val view = getStatusView(status, tag)
        statusContainer.filter { it.key != status && it.key == this.status }.forEach {
            stateChangedHandler.onRemove(this, it.value.view, it.key, it.value.tag)
        }
        stateChangedHandler.onAdd(this, view, status, tag)
        statusContainer[status] = StatusInfo(view, tag)
        if (status == Status.EMPTY || status == Status.ERROR) {
            val targets = retryIds?.map { view.findViewById<View?>(it) }?.filterNotNull() ?: listOf(view)
            targets.forEach { target ->
                target.setOnClickListener {
                    val now = SystemClock.elapsedRealtime()
                    if (now - lastRetry > clickThrottle) {
                        lastRetry = now
                        showLoading(tag)
                    }
                }
            }
        }
        when (status) {
            Status.LOADING -> onLoading
            Status.EMPTY -> onEmpty
            Status.ERROR -> onError
            Status.CONTENT -> onContent
        }?.invoke(view, tag)
        this.status = status
    }
}
