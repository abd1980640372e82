package com.dratedor.oversea.comic.ui.task

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.RequestViewModel
import global.AppConfigHolder
import app.remote.AppRepository

class TaskCenterViewModel @ViewModelInject constructor(
    private val taskCenterRepository: AppRepository,
) : RequestViewModel() {

    private val _tasks = MutableLiveData<List<Any?>>()
    val tasks: LiveData<List<Any?>> = _tasks

    private val _newbieTasks = MutableLiveData<List<Any?>>()
    val newbieTasks: LiveData<List<Any?>> = _newbieTasks

    private val _signIn = MutableLiveData<Any?>()
    val signIn: LiveData<Any?> = _signIn

    private val _points = MutableLiveData<Any?>()
    val points: LiveData<Any?> = _points
    val pendingItems = mutableListOf<Any?>()

    private val _reward = MutableLiveData<Any?>()
    val reward: LiveData<Any?> = _reward

    private val _refresh = MutableLiveData<Any?>()
    val refresh: LiveData<Any?> = _refresh

    private val _error = MutableLiveData<Throwable>()
    val error: LiveData<Throwable> = _error

    fun loadTasks() {
        AppConfigHolder.config?.apply {
            if (taskCenterSwitch == 0) {
                return
            }
        }
        launchRequest({
            _tasks.value = taskCenterRepository.getTasks()
        }, {
            _error.value = it
        })
    }

    fun claimTask(taskId: Int) {
        AppConfigHolder.config?.apply {
            if (taskCenterSwitch == 0) {
                return
            }
        }
        launchRequest({
            _reward.value = taskCenterRepository.claimTask(taskId)
        }, {
            _error.value = it
        })
    }

    fun refreshNewbieTask() {
        launchRequest({
            _newbieTasks.value = taskCenterRepository.getTasks()
        }, {
            _error.value = it
        })
    }
}
