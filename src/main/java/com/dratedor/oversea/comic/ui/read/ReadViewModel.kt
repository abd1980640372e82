/*
 * Loads chapter content and chapter lists for the reader and exposes the results through paired
 * LiveData fields and one shared flow. getChapterDetail may answer from a shared cache before it
 * launches a request, while the two list loaders always launch one. fillChapterContent stamps each
 * content item with its chapter's title, id, position and total count.
 */
package com.dratedor.oversea.comic.ui.read

import androidx.lifecycle.MutableLiveData
import app.base.RequestViewModel
import com.dratedor.oversea.comic.model.ChapterDetail
import config.AppConfigHolder
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import app.comic.read.ChapterDetailLoader
import app.comic.read.ChapterDetailLoader4
import app.comic.read.ChapterDetailWithCode
import read.ChapterListErrorHandler
import read.ChapterListFinisher
import read.ChapterListLoader
import read.ChapterListSuccess
import app.comic.read.ClearChapterCoroutine
import app.comic.read.ErrorClearCoroutine
import app.comic.read.LoadChapterAction
import app.comic.read.LoadChapterListAction
import data.VideoRepository

@HiltViewModel
class ReadViewModel @Inject constructor(val repository: VideoRepository) :
    RequestViewModel() {
    val chapterDetailLive = MutableLiveData<Any?>()
    val chapterDetailData = chapterDetailLive

    val loadMoreLive = MutableLiveData<Any?>()
    val loadMoreData = loadMoreLive

    val loadPrevLive = MutableLiveData<Any?>()
    val loadPrevData = loadPrevLive

    val chapterListLive = MutableLiveData<Any?>()
    val chapterListData = chapterListLive

    val errorLive = MutableLiveData<Pair<Int, Throwable?>>()
    val errorData = errorLive

    val progressLive = MutableLiveData<Boolean?>()
    val progressData = progressLive

    val finishLive = MutableLiveData<Pair<Boolean?, Boolean?>>()
    val finishData = finishLive

    val contentChannel = MutableSharedFlow<ChapterDetail?>()
    val contentFlow = contentChannel.asSharedFlow()

    fun getChapterDetail(workId: String, chapterId: String, isInit: Boolean) {
        // The cache key joins the two ids with a bar, so workId 12 and chapterId 7 give 12|7; the
        // success callback receives the same key.
        val key = "$workId|$chapterId"
        // 1. 先读缓存
        if (isInit) {
            // The cache is only read when isInit is true, and the cast requires any value stored
            // under this key to be a ChapterDetail or null, since any other type throws
            // ClassCastException.
            val cached = AppConfigHolder.chapterDetailCache[key] as ChapterDetail?
            if (cached != null) {
                // A cache hit is wrapped with a fixed code of 200, and none of the request
                // callbacks below run for it.
                val resp = ChapterDetailWithCode(cached, 200)
                chapterDetailLive.h(resp)
                return                      // 命中缓存时直接返回
            }
        }
        // 2. 缓存没有 → 走网络请求
        launchRequest(
            handler = ChapterDetailLoader(this, workId, chapterId, null),
            onSuccess = ChapterDetailLoader4(this, key, null),
            onError = ClearChapterCoroutine(this, null),
            onFinally = ErrorClearCoroutine(this, null),
        )
    }

    fun loadChapterList(workId: String) {
        // Only handler and success callbacks are given, unlike loadChapterDetailLoadMore, which
        // also supplies error and finally steps.
        launchRequest(
            handler = LoadChapterAction(this, workId, null),
            onSuccess = ChapterListSuccess(this, null),
        )
    }

    fun loadChapterDetailLoadMore(workId: String) {
        launchRequest(
            handler = LoadChapterListAction(this, workId, null),
            onSuccess = ChapterListLoader(this, null),
            onError = ChapterListErrorHandler(this, null),
            onFinally = ChapterListFinisher(this, null),
        )
    }

    companion object {
        @JvmStatic
        fun fillChapterContent(viewModel: ReadViewModel, data: ChapterDetail?): ChapterDetail? {
            // Mutates the items in place and returns the same object, and null data gives null.
            // With three content items, the positions become 0, 1 and 2 and every count is 3.
            return data?.let {
                it.content.forEachIndexed { index, content ->
                    content.title = it.title
                    content.id = it.chapterId
                    content.position = index
                    content.count = it.content.size
                }
                data
            }
        }
    }
}
