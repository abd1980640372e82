/*
 * Holds the wait-free detail page's state: LiveData for the comic detail and the chapter list,
 * plus a SharedFlow for one-off events. Requests that fill them are launched from the activity
 * through the inherited launchRequest.
 */
package com.dratedor.oversea.comic.ui.home.waitfree.detail

import androidx.lifecycle.MutableLiveData
import app.base.RequestViewModel
import com.dratedor.oversea.comic.model.WaitFreeDetailChapter
import dagger.hilt.android.lifecycle.HiltViewModel
import comic.detail.ComicRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import javax.inject.Inject

@HiltViewModel
class WaitFreeComicDetailViewModel @Inject constructor(
    val repository: ComicRepository
) : RequestViewModel() {

    val mutableComicDetail = MutableLiveData<Any>()
    val comicDetail = mutableComicDetail

    val mutableChapters = MutableLiveData<List<WaitFreeDetailChapter>>()
    val chapters = mutableChapters

    /**
     * With default settings there is no replay and no buffer, so emit suspends until every
     * collector takes the event, and an event emitted with no collector is lost.
     */
    val eventChannel = MutableSharedFlow<Any>()
    val eventFlow = eventChannel.asSharedFlow()

}
