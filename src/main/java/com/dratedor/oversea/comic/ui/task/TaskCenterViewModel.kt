/*
 * Loads task center data through DataRepository and posts each result to a LiveData that the
 * screens observe, with failures going to error. Every request passes a work block and a success
 * callback to launchRequest. loadTasks and claimTask stop early when taskCenterSwitch is 0.
 * finishTask chains a completion with a task-list reload.
 */
package com.dratedor.oversea.comic.ui.task

import javax.inject.Inject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.RequestViewModel
import config.AppConfigHolder
import app.remote.DataRepository
import app.comic.taskcenter.buildTaskList
import com.dratedor.oversea.comic.model.Comic
import androidx.lifecycle.liveData
import com.dratedor.oversea.comic.model.Task

class TaskCenterViewModel @Inject constructor(
    val taskCenterRepository: DataRepository,
) : RequestViewModel() {

    /**
     * Each pair exposes the writable MutableLiveData for posting and a read-only LiveData for
     * observers; postValue lets results arrive from any thread.
     */
    @JvmField val mutableTasks = MutableLiveData<Any?>()
    val tasks: LiveData<Any?> = mutableTasks

    @JvmField val mutableNewbieTasks = MutableLiveData<Any?>()
    val newbieTasks: LiveData<Any?> = mutableNewbieTasks

    @JvmField val mutableSignIn = MutableLiveData<Any?>()
    val signIn: LiveData<Any?> = mutableSignIn

    @JvmField val mutablePoints = MutableLiveData<Any?>()
    val points: LiveData<Any?> = mutablePoints
    val pendingItems = mutableListOf<Comic>()

    @JvmField val mutableReward = MutableLiveData<Any?>()
    val reward: LiveData<Any?> = mutableReward

    @JvmField val mutableRefresh = MutableLiveData<Any?>()
    val refresh: LiveData<Any?> = mutableRefresh

    @JvmField val mutableError = MutableLiveData<Any?>()
    val error: LiveData<Any?> = mutableError

    fun loadTasks() {
        // The return inside apply leaves loadTasks itself, because apply is inline; a null config
        // skips the check and the request runs.
        AppConfigHolder.config?.apply {
            if (taskCenterSwitch == 0) {
                return
            }
        }
        launchRequest({ buildTaskList(this) }, { mutableTasks.postValue(it) }, onFailure = { mutableError.postValue(it) })
    }

    fun claimTask(taskId: Int) {
        AppConfigHolder.config?.apply {
            if (taskCenterSwitch == 0) {
                return
            }
        }
        launchRequest({ taskCenterRepository.completeTask(taskId) }, { mutableReward.postValue(it) }, onFailure = { mutableError.postValue(it) })
    }

    fun refreshNewbieTask() {
        // Unlike loadTasks, this has no switch check and posts to newbieTasks, although it builds
        // the list the same way.
        launchRequest({ buildTaskList(this) }, { mutableNewbieTasks.postValue(it) }, onFailure = { mutableError.postValue(it) })
    }

    /** The task list behind the online-time task timer; fetched when first observed (by the main screen). */
    val taskStats: LiveData<Task?> = liveData { emit(try { taskCenterRepository.getTaskList() } catch (e: Exception) { null }) }

    /** The task list after a task was finished here (the reader's newbie task). */
    val taskListData = MutableLiveData<Task?>()
    /** Whether the last [finishTask] worked. */
    val taskStateData = MutableLiveData<Boolean>()

    /** Reports task [taskId] done, tells the outcome and reloads the task list. */
    fun finishTask(taskId: Int) {
        // The task list is reloaded only after the completion succeeds; the inner request passes
        // no onFailure.
        launchRequest({ taskCenterRepository.completeTask(taskId) }, {
            taskStateData.postValue(true)
            launchRequest({ taskCenterRepository.getTaskList() }, { taskListData.postValue(it) })
        }, onFailure = { taskStateData.postValue(false) })
    }
}
