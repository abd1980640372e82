/*
 * Reacts to observed task center events according to the arity fixed at construction. Arity 0
 * shows the check-in success dialog, 1 to 3 pass a Boolean result to onResult, and 4 replaces the
 * task RecyclerView's models. Arity 5 starts an email binding request, and any other arity reloads
 * tasks once a non-null User arrives. Each branch casts value to the type its event carries, so
 * pairing an arity with the wrong value type throws ClassCastException.
 */
package app.comic.taskcenter

import com.dratedor.oversea.comic.model.CheckIn
import com.dratedor.oversea.comic.model.User
import com.dratedor.oversea.comic.ui.task.TaskCenterActivity
import com.dratedor.oversea.comic.view.dialog.CheckInSuccessDialog
import com.dratedor.oversea.comic.view.dialog.TaskRewardDialog
import com.drake.brv.utils.models
import com.lxj.xpopup.core.PopupInfo

// Observer callback of the task center; [arity] selects which event it handles.
class TaskCenterCallback(
    val arity: Int,
    val activity: TaskCenterActivity,
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        when (arity) {
            0 -> {
                val checkIn = value as CheckIn
                CheckInSuccessDialog(activity).apply {
                    signDays = checkIn.coiledDays
                    // Dismissal is passed to TaskRefreshAction with mode 0; the reward dialog
                    // below uses mode 1.
                    onDismissListener = TaskRefreshAction(this@TaskCenterCallback.activity, 0)
                    // Back press and outside touches cannot close the popup, and
                    // isDestroyOnDismiss false keeps its view after it closes.
                    popupInfo = PopupInfo().apply {
                        isDestroyOnDismiss = false
                        isDismissOnBackPressed = false
                        isDismissOnTouchOutside = false
                    }
                }.show()
            }
            1, 2, 3 -> onResult(value as Boolean)
            4 -> {
                val items = value as List<*>
                activity.binding.rvTask.models = items
            }
            5 -> {
                val email = value as String
                val model = activity.taskCenterViewModel
                model.launchRequest(
                    BindEmailLambda(model, email, null),
                    BindEmailErrorLambda(model, null),
                )
            }
            else -> {
                if (value as User? != null) {
                    activity.taskCenterViewModel.loadTasks()
                }
            }
        }
        return Unit
    }

    /**
     * Each branch acts only on true, so a false result does nothing.
     */
    fun onResult(value: Boolean) {
        when (arity) {
            1 -> if (value) {
                // The claim runs only while the bind-email dialog is showing. lastScrollPosition
                // holds the task id that TaskItemClickHandler stored for an email task, and -1
                // means none is pending.
                if (activity.bindEmailDialog?.isShow == true) {
                    activity.bindEmailDialog?.dismiss()
                    if (activity.lastScrollPosition != -1) {
                        activity.taskCenterViewModel.claimTask(activity.lastScrollPosition)
                    }
                }
            }
            2 -> if (value) activity.userViewModel.logout()
            else -> if (value) {
                // Arity 3 opens the reward dialog for the task id that TaskItemClickHandler stored
                // in previousScrollPosition when the reward was requested.
                TaskRewardDialog(activity).apply {
                    scrollPosition = this@TaskCenterCallback.activity.previousScrollPosition
                    refreshListener = TaskRefreshAction(this@TaskCenterCallback.activity, 1)
                    popupInfo = PopupInfo().apply {
                        isDestroyOnDismiss = false
                        isDismissOnBackPressed = false
                        isDismissOnTouchOutside = false
                    }
                }.show()
            }
        }
    }
}
