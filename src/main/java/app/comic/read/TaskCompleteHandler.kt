/*
 * Shows the stored newbie task notice when the completion result is true; a false result, or no
 * newbieTaskItem on the activity, shows nothing.
 */
package app.comic.read

import app.ui.widget2.TaskNotifier
import com.dratedor.oversea.comic.ui.read.ReadActivity
import kotlin.jvm.internal.Lambda

/**
 * 任务完成后展示新手任务提示
 */
class TaskCompleteHandler(private val activity: ReadActivity) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(p1: Any?) = run {
        if (p1 as Boolean) {
            activity.newbieTaskItem?.let {
                TaskNotifier.show(activity, it, true)
            }
        }
    }
}
