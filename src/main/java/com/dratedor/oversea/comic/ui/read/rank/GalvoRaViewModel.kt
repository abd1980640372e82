/*
 * Holds the rank screen's state as a mutable LiveData for request callbacks to write, exposed
 * read-only as rankData for the activity to observe, with the repository injected by Hilt.
 */
package com.dratedor.oversea.comic.ui.read.rank

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.RequestViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import repository.ReadRankRepository

/**
 * ViewModel for read rank screen
 */
@HiltViewModel
class GalvoRaViewModel @Inject constructor(
    val repository: ReadRankRepository
) : RequestViewModel() {
    // 漫画排行榜数据
    val _rankData = MutableLiveData<Any?>()
    val rankData: LiveData<Any?> = _rankData
}
