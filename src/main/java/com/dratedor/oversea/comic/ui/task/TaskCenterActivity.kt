/*
 * Shows the task center: a RecyclerView of tasks kept in step with TaskCenterViewModel and
 * UserViewModel. Task and newbie-task results replace the list's models. Points, sign-in and event
 * 1062 only redraw rows. Rewards, sign-ins and a bound e-mail each reload the list through
 * loadTasks. The bind-email dialog sends its token to UserViewModel.bindAccount, and the login
 * flow's emission reloads the tasks.
 */
package com.dratedor.oversea.comic.ui.task

import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import analytics.EventTracker
import app.base.BaseEvent
import com.dratedor.oversea.comic.api.FlowException
import com.dratedor.oversea.comic.model.adapter.task.TaskTypeList
import com.dratedor.oversea.comic.ui.user.UserViewModel
import com.dratedor.oversea.comic.view.dialog.BindEmailDialog
import app.ui.binding.ActivityTaskCenterBinding
import util.applyTopBarInset as fitStatusBarHeight
import util.setStatusBarMode as immersiveStatusBar
import com.drake.brv.utils.bindingAdapter as listAdapter
import com.drake.brv.utils.setup
import config.AppConfigHolder
import app.injection.HiltBaseActivity
import kotlinx.coroutines.launch
import app.comic.taskcenter.TaskCenterCallback
import app.comic.taskcenter.TaskCenterSetup
import app.comic.taskcenter.loadTasksDelayed
import com.lxj.xpopup.core.PopupInfo as PopupOptions

class TaskCenterActivity : HiltBaseActivity<ActivityTaskCenterBinding>(15) {

    val userViewModel: UserViewModel by viewModels()
    val taskCenterViewModel: TaskCenterViewModel by viewModels()

    override fun createBinding(): ActivityTaskCenterBinding {
        return ActivityTaskCenterBinding.inflate(layoutInflater)
    }

    override fun initViews2() {
        // Both task feeds write to the same adapter, so the list shows whichever of tasks or
        // newbieTasks posted last.
        taskCenterViewModel.tasks.observe(this, {
            binding.rvTask.listAdapter.models = it as List<Any?>?
        })
        taskCenterViewModel.newbieTasks.observe(this, {
            binding.rvTask.listAdapter.models = it as List<Any?>?
        })
        // Every claimed reward reloads the list; the second reward observer below also runs for
        // the same value.
        taskCenterViewModel.reward.observe(this, {
            taskCenterViewModel.loadTasks()
        })
        // A claimed reward's flag (TaskCenterFlagOnR): the reward popup
        taskCenterViewModel.reward.observe(this, { TaskCenterCallback(3, this)(it == true) })
        taskCenterViewModel.error.observe(this, {
            // The toast text is FlowException.msg first, then a Throwable's message, and null for
            // any other value.
            Toast.makeText(this, (it as? FlowException)?.msg ?: (it as? Throwable)?.message, Toast.LENGTH_SHORT).show()
        })
        // An e-mail bound (UserViewModel.bindAccount): its task can be claimed now
        lifecycleScope.launch { userViewModel.login.collect { if (it) taskCenterViewModel.loadTasks() } }
        // A points change keeps the models as they are and only rebinds every row.
        taskCenterViewModel.points.observe(this, {
            binding.rvTask.listAdapter.notifyDataSetChanged()
        })

        taskCenterViewModel.signIn.observe(this, {
            binding.rvTask.listAdapter.notifyDataSetChanged()
            // The daily check-in landed: its days told (TaskCenterCallback 0), the sign list reloaded
            it?.let(TaskCenterCallback(0, this))
            // The reload runs after the sign-in value has gone to the callback, so the list is
            // rebuilt after that result is handled.
            taskCenterViewModel.loadTasks()
        })
    }

    override fun initData() {
        lifecycleScope.launch { loadTasksDelayed() }
    }

    override fun setupViews() {
        EventTracker.trackPageShow(this, mapOf("taskPageShow" to "showSuccess"))
        immersiveStatusBar(true)
        binding.viewTopBar.fitStatusBarHeight()
        // The dialog cannot be closed by touching outside it or pressing back. Its confirmed token
        // comes back as the login emission collected in initViews2.
        val options = PopupOptions()
        options.isDismissOnTouchOutside = false
        options.isDismissOnBackPressed = false
        bindEmailDialog = BindEmailDialog(this).apply {
            onConfirmListener = { token ->
                userViewModel.bindAccount(token)
            }
            popupInfo = options
        }
        AppConfigHolder.googleSwitch.observe(
            this,
            {
                // LiveData delivers each Google switch change only while this activity is at least
                // started.
                bindEmailDialog?.setGoogleSwitch(it)
            }
        )
        binding.ivTaskBack.setOnClickListener {
            finish()
        }

        // Keeps the previous and current vertical scroll offsets; both are -1 until the first
        // scroll.
        binding.rvTask.setOnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
            previousScrollPosition = oldScrollY
            lastScrollPosition = scrollY
        }

        binding.rvTask.setup {
            TaskCenterSetup(this@TaskCenterActivity)(this, it)
            // A copy: buildTaskList fills pendingItems (the grid's cached comics) off the main thread, which must not reach these rows
            models = taskCenterViewModel.pendingItems.toMutableList()
        }
        lifecycleScope.launch {
            taskCenterViewModel.loadTasks()
        }
    }

    var previousScrollPosition = -1
    var lastScrollPosition = -1
    var pendingTaskRefresh = false
    var bindEmailDialog: BindEmailDialog? = null

    /**
     * Any code other than 1063 or 1062 is ignored.
     */
    override fun onEvent(event: BaseEvent) {
        when (event.code) {
            1063 -> {
                taskCenterViewModel.refreshNewbieTask()
            }
            1062 -> {
                // Redraw every row that holds a task of type 1
                binding.rvTask.listAdapter.models?.forEachIndexed { index, item ->
                    if (item is TaskTypeList) {
                        // A row is notified once for each type-1 task it holds, so a row with two
                        // such tasks is rebound twice.
                        item.task.list.forEach {
                            if (it.taskType == 1) {
                                binding.rvTask.listAdapter.notifyItemChanged(index)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared before the claim, so each time it is set, at most one claim runs. If
        // there is no current task or no open type-5 newbie task, nothing is claimed.
        if (pendingTaskRefresh) {
            pendingTaskRefresh = false
            // Claim the first open newbie task of type 5
            AppConfigHolder.currentTask?.newbieList?.list
                ?.firstOrNull { it.taskType == 5 && it.status == 0 }?.apply {
                    taskCenterViewModel.claimTask(id)
                }
        }
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
