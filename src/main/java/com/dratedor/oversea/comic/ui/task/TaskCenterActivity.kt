package com.dratedor.oversea.comic.ui.task

import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import analytics.EventTracker
import app.base.BaseEvent
import com.dratedor.oversea.comic.model.adapter.task.TaskTypeList
import com.dratedor.oversea.comic.ui.user.UserViewModel
import com.dratedor.oversea.comic.view.dialog.BindEmailDialog
import app.ui.binding.ActivityTaskCenterBinding
import util.applyTopBarInset as fitStatusBarHeight
import ext.immersiveStatusBar
import ext.listAdapter
import ext.setup
import global.AppConfigHolder
import app.injection.HiltBaseActivity
import kotlinx.coroutines.launch
import popup.PopupOptions

class TaskCenterActivity : HiltBaseActivity<ActivityTaskCenterBinding>(15) {

    private val userViewModel: UserViewModel by viewModels()
    private val taskCenterViewModel: TaskCenterViewModel by viewModels()

    override fun createBinding(): ActivityTaskCenterBinding {
        return ActivityTaskCenterBinding.inflate(layoutInflater)
    }

    override fun initViews2() {
        taskCenterViewModel.tasks.observe(this, {
            viewBinding.rvTask.listAdapter.models = it
        })
        taskCenterViewModel.newbieTasks.observe(this, {
            viewBinding.rvTask.listAdapter.models = it
        })
        taskCenterViewModel.reward.observe(this, {
            taskCenterViewModel.loadTasks()
        })
        taskCenterViewModel.error.observe(this, {
            Toast.makeText(this, it.message, Toast.LENGTH_SHORT).show()
        })
        taskCenterViewModel.points.observe(this, {
            viewBinding.rvTask.listAdapter.notifyDataSetChanged()
        })

        taskCenterViewModel.signIn.observe(this, {
            viewBinding.rvTask.listAdapter.notifyDataSetChanged()
        })
    }

    override fun initData() {
    }

    override fun setupViews() {
        EventTracker.trackPageShow(this, mapOf("taskPageShow" to "showSuccess"))
        immersiveStatusBar(true)
        viewBinding.viewTopBar.fitStatusBarHeight()
        val options = PopupOptions()
        options.dismissOnTouchOutside = false
        options.dismissOnBackPressed = false
        bindEmailDialog = BindEmailDialog(this).apply {
            onConfirmListener = { token ->
                userViewModel.bindAccount(token)
            }
            popupOptions = options
        }
        AppConfigHolder.googleSwitch.observe(
            this,
            {
                bindEmailDialog?.setGoogleSwitch(it)
            }
        )
        viewBinding.ivTaskBack.setOnClickListener {
            finish()
        }

        viewBinding.rvTask.setOnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
            previousScrollPosition = oldScrollY
            lastScrollPosition = scrollY
        }

        viewBinding.rvTask.setup {
            viewBinding.rvTask.listAdapter.models = taskCenterViewModel.pendingItems
        }
        lifecycleScope.launch {
            taskCenterViewModel.loadTasks()
        }
    }

    private var previousScrollPosition = -1
    private var lastScrollPosition = -1
    private var pendingTaskRefresh = false
    private var bindEmailDialog: BindEmailDialog? = null

    override fun onEvent(event: BaseEvent) {
        when (event.code) {
            1063 -> {
                taskCenterViewModel.refreshNewbieTask()
            }
            1062 -> {
                // Redraw every row that holds a task of type 1
                viewBinding.rvTask.listAdapter.models?.forEachIndexed { index, item ->
                    if (item is TaskTypeList) {
                        item.task.list.forEach {
                            if (it.taskType == 1) {
                                viewBinding.rvTask.listAdapter.notifyItemChanged(index)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (pendingTaskRefresh) {
            pendingTaskRefresh = false
            // Claim the first open newbie task of type 5
            AppConfigHolder.taskCenter?.newbieList?.list
                ?.firstOrNull { it.taskType == 5 && it.status == 0 }?.apply {
                    taskCenterViewModel.claimTask(id)
                }
        }
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
