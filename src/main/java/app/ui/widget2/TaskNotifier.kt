/*
 * Shows the "TaskCompleteNotification" floating window for a task. It stores the task, logs a
 * page-show event with the task id, and fills in the title, subtitle and button text. After 3
 * seconds it hides the window unless isCallPhone is true.
 */
package app.ui.widget2

import android.widget.TextView
import analytics.EventTracker
import androidx.appcompat.app.AppCompatActivity
import com.dratedor.oversea.comic.R
import com.dratedor.oversea.comic.model.Task
import floatwindow.FloatWindows

object TaskNotifier {
    /**
     * Each show overwrites this; nothing here clears it.
     */
    var pendingTask: Task.TaskType.TaskItem? = null

    fun show(activity: AppCompatActivity, task: Task.TaskType.TaskItem, isCallPhone: Boolean) {
        pendingTask = task
        EventTracker.trackPageShow(activity, mapOf("taskTipPageShow" to task.id))
        FloatWindows.control("TaskCompleteNotification").show(activity)
        FloatWindows.control("TaskCompleteNotification").updateView {
            (it.getView(R.id.tv_task_notification_title) as TextView).text = task.title
            (it.getView(R.id.tv_task_notification_content) as TextView).text = task.subTitle
            // An empty buttonText leaves the button's existing text in place.
            if (task.buttonText.isNotEmpty()) (it.getView(R.id.tv_task_go) as TextView).text = task.buttonText
            (it.getView(R.id.tv_task_notification_content) as TextView).isSelected = true
        }
        // The delayed hide runs on the main thread 3000 ms later; with isCallPhone true, this call
        // never hides the window.
        activity.window.decorView.postDelayed({
            if (!isCallPhone) {
                FloatWindows.control("TaskCompleteNotification").hide(activity)
            }
        }, 3000)
    }
}
