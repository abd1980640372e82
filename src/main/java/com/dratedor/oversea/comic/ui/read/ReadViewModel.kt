/*
 * Loads chapter content and chapter lists for the reader and exposes the results through paired
 * LiveData fields and one shared flow. getChapterDetail may answer from a shared cache before it
 * launches a request, while the two list loaders always launch one. fillChapterContent stamps each
 * content item with its chapter's title, id, position and total count.
 */
package com.dratedor.oversea.comic.ui.read

import androidx.lifecycle.MutableLiveData
import app.base.RequestViewModel
import com.dratedor.oversea.comic.api.RetrofitClient
import com.dratedor.oversea.comic.model.ChapterDetail
import com.dratedor.oversea.comic.model.Comic
import com.dratedor.oversea.comic.model.database.DBManager
import com.dratedor.oversea.comic.model.database.entity.ComicEntity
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
import app.comic.read.ReadChapterLoader
import app.comic.read.ReloadEventCoroutine
import app.comic.read.ReadChapterPreloader
import app.comic.read.loadChapterCacheAction
import app.comic.read.ErrorClearCoroutine
import app.comic.read.loadChapterAction
import app.comic.read.loadChapterListAction
import app.comic.read.loadReadHistoryAction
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
    /** The chapters fetched ahead of reading (preloadChapter), for ReadUpdatesHandler. */
    val updates = contentFlow
    /** The repository chapters are read and preloaded through. */
    val videoRepository get() = repository

    // The saved read record of the open comic and the comic itself.
    val recordLive = MutableLiveData<ComicEntity?>()
    val recordData = recordLive

    val comicLive = MutableLiveData<Comic?>()
    val comicData = comicLive

    val visibleState = MutableLiveData<Boolean>()
    val stateEvents = MutableSharedFlow<Boolean>()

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
                chapterDetailLive.setValue(resp)
                return                      // 命中缓存时直接返回
            }
        }
        // 2. 缓存没有 → 走网络请求
        @Suppress("UNCHECKED_CAST")
        launchRequest(
            block = ChapterDetailLoader(this, workId, chapterId)::invoke,
            success = ChapterDetailLoader4(this, key, null) as suspend (Any?) -> Unit,
            flowBlock = ClearChapterCoroutine(this, null) as suspend () -> Unit,
            onFailure = ErrorClearCoroutine(this, null) as suspend (com.dratedor.oversea.comic.api.FlowException) -> Unit,
        )
    }

    fun loadChapterList(workId: String) {
        // Only handler and success callbacks are given, unlike loadChapterDetailLoadMore, which
        // also supplies error and finally steps.
        @Suppress("UNCHECKED_CAST")
        launchRequest(
            block = { loadChapterAction(this, workId) },
            success = ChapterListSuccess(this, null) as suspend (Any?) -> Unit,
        )
    }

    fun loadChapterDetailLoadMore(workId: String) {
        @Suppress("UNCHECKED_CAST")
        launchRequest(
            block = { loadChapterListAction(this, workId) },
            success = ChapterListLoader(this, null) as suspend (Any?) -> Unit,
            onFailure = ChapterListErrorHandler(this, null) as suspend (com.dratedor.oversea.comic.api.FlowException) -> Unit,
            onComplete = ChapterListFinisher(this, null) as suspend () -> Unit,
        )
    }

    // The chapters after and before the open one, for reading on past its ends.
    fun loadNextChapter(workId: String, chapterId: String) = launchRequest({ ReadChapterLoader(this, "$workId|$chapterId") },
        { loadMoreLive.postValue(fillChapterContent(this, it.data)) })

    fun loadPreviousChapter(workId: String, chapterId: String) = launchRequest({ ReadChapterLoader(this, "$workId|$chapterId") },
        { loadPrevLive.postValue(fillChapterContent(this, it.data)) })

    /** Fetches an open chapter ahead of reading unless cached: kept under getChapterDetail's key, then handed to updates. */
    fun preloadChapter(workId: String, chapterId: String) {
        val key = "$workId|$chapterId"
        launchRequest({ if (loadChapterCacheAction(this, key) == null) ReadChapterPreloader(this, key) else null }, { response ->
            if (response?.code == 200) fillChapterContent(this, response.data)?.let {
                AppConfigHolder.chapterDetailCache[key] = it
                contentChannel.emit(it)
            }
        })
    }

    fun loadComicDetail(comicId: String) =
        launchRequest({ RetrofitClient.apiService.getComicDetail(comicId).apiData() }, { comicLive.postValue(it) })

    // Room refuses the main thread, so the record is read and written on the IO dispatcher.
    fun loadReadRecord(userId: String, comicId: Int) =
        launchRequest({ loadReadHistoryAction(this, userId, comicId) }, { recordLive.postValue(it as ComicEntity?) })

    // Once written, the history list reloads (event 1023).
    @Suppress("UNCHECKED_CAST")
    fun saveReadRecord(entity: ComicEntity) = launchRequest({ DBManager.comicDatabase.historyDao.insert(entity) },
        ReloadEventCoroutine(null) as suspend (Unit) -> Unit)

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
