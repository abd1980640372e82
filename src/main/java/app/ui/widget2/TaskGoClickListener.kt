package app.ui.widget2

import android.app.Activity
import android.content.Intent
import android.view.View
import com.dratedor.oversea.comic.ui.task.TaskCenterActivity
import floatwindow.FloatWindows

/** The task float's "go" (TaskNotificationCallbacks): the float goes and the task centre opens, where the task's reward is claimed. */
class TaskGoClickListener : View.OnClickListener {
    override fun onClick(view: View) {
        val activity = view.context as Activity
        FloatWindows.control("TaskCompleteNotification").hide(activity)
        activity.startActivity(Intent(activity, TaskCenterActivity::class.java))
    }
}
