package floatwindow

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.dratedor.oversea.comic.R
import app.ui.widget2.TaskNotificationCallbacks
import com.petterp.floatingx.view.FxViewHolder
import floatlifecycle.FloatViewLifecycle

/**
 * Floating windows registered by tag (the task-complete notification): [control] gives the tag's
 * controller, which inflates the tag's layout over an activity (through [FloatManager]) on show and hands it to
 * the tag's lifecycle (the task float's: TaskNotificationCallbacks, whose "go" opens the task centre).
 */
object FloatWindows {
    private val layouts = mapOf("TaskCompleteNotification" to R.layout.float_task_notification)
    private val lifecycles = mapOf<String, FloatViewLifecycle>("TaskCompleteNotification" to TaskNotificationCallbacks())
    private val controls = HashMap<String, Control>()

    fun control(tag: String): Control = controls.getOrPut(tag) { Control(tag, layouts.getValue(tag), lifecycles[tag]) }

    class Control(val tag: String, private val layout: Int, private val lifecycle: FloatViewLifecycle?) {
        private var holder: Holder? = null

        fun show(activity: Activity) {
            val view = holder?.view?.takeIf { it.context === activity }
                ?: LayoutInflater.from(activity).inflate(layout, FrameLayout(activity), false)
                    .also { lifecycle?.bindHolder(FxViewHolder(it)) }
            holder = Holder(view)
            FloatManager.get(tag).show(view)
        }

        fun updateView(block: (Holder) -> Unit) { holder?.let(block) }

        fun hide(activity: Activity) {
            if (holder?.view?.context !== activity) return
            FloatManager.get(tag).dismiss()
            holder = null
        }
    }

    class Holder(val view: View) {
        fun getView(id: Int): View = view.findViewById(id)
    }
}
