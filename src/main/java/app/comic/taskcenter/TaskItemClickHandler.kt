/*
 * Handles a tap on a task row according to its status. Status 0 acts by task type, status 1
 * requests the reward, and other statuses do nothing. The tapped item's id is saved on the
 * activity, in lastScrollPosition for email binding and in previousScrollPosition for reward
 * claims. TaskCenterCallback reads those fields later to claim the task or to show the reward
 * dialog.
 */
package app.comic.taskcenter

import android.content.Intent
import android.net.Uri
import com.dratedor.oversea.comic.model.Task
import com.dratedor.oversea.comic.ui.task.TaskCenterActivity
import config.AppConfigHolder
import com.drake.brv.BindingAdapter.BindingViewHolder

class TaskItemClickHandler(val activity: TaskCenterActivity) : Function2<BindingViewHolder, Int, Unit> {
    override fun invoke(holder: BindingViewHolder, position: Int) {
        val item = holder.getModel<Any?>() as Task.TaskType.TaskItem
        when (item.status) {
            0 -> {
                when (item.taskType) {
                    // Types 0, 1 and 4 just close the task center.
                    0, 1 -> activity.finish()
                    3 -> {
                        // The id is kept so that a successful email binding, handled by arity 1 of
                        // TaskCenterCallback, claims this task.
                        activity.lastScrollPosition = item.id
                        activity.bindEmailDialog?.show()
                    }
                    4 -> activity.finish()
                    5 -> {
                        // Opens the app's page in the Play Store
                        var launched = false
                        val pkg = activity.packageName
                        if (pkg.isNotEmpty()) {
                            // The intent targets the Play Store package, so if that app is absent
                            // startActivity throws, and the catch leaves launched false.
                            try {
                                activity.startActivity(
                                    Intent(Intent.ACTION_VIEW)
                                        .apply { data = Uri.parse("market://details?id=$pkg") }
                                        .setPackage("com.android.vending")
                                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                )
                                launched = true
                            } catch (ex: Exception) { ex.printStackTrace() }
                        }
                        // A refresh is flagged only when the store page actually opened.
                        activity.pendingTaskRefresh = launched
                    }
                }
            }
            1 -> {
                activity.previousScrollPosition = item.id
                val vm = activity.taskCenterViewModel
                val taskType = item.parentType
                val taskId = item.id.toString()
                val config = AppConfigHolder.config
                // The reward is requested unless a config is loaded with taskCenterSwitch 0, so a
                // null config still sends the request.
                if (!(config != null && config.taskCenterSwitch == 0)) {
                    vm.launchRequest({
                        vm.taskCenterRepository.getTaskReward(taskType, "0", taskId)
                    }, TaskCenterFlagOnR(vm, null))
                }
            }
        }
    }
}
