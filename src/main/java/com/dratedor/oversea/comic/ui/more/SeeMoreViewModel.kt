package com.dratedor.oversea.comic.ui.more

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.base.RequestViewModel
import th.LoadSeeMoreCoroutine
import th.LoadSeeMoreDataCoroutine
import th.LoadSeeMoreErrorCoroutine
import v6.MoreRepository

@HiltViewModel
class SeeMoreViewModel @Inject constructor(
    val repository: MoreRepository,
) : RequestViewModel() {
    val pageSize = 20
    var page = 0

    val _list: MutableLiveData<Any> = MutableLiveData()
    val list: LiveData<Any> = _list

    val _status: MutableLiveData<Any> = MutableLiveData()
    val status: LiveData<Any> = _status

    fun loadSeeMore(id: String) {
        page = 1
        launchRequest(
            LoadSeeMoreCoroutine(this, id, null),
            LoadSeeMoreDataCoroutine(this, null),
            failBlock = LoadSeeMoreErrorCoroutine(this, null)
        )
    }
}
