package data

import app.comic.read.ComicChapterDetail
import app.comic.read.ComicResource
import app.comic.read.OverseaResponse
import codec.ResponseDecoder
import com.dratedor.oversea.comic.api.ApiException
import com.dratedor.oversea.comic.api.RetrofitClient
import com.google.gson.Gson
import config.AppConfigHolder

/**
 * The welfare video list and a comic's chapter list. Both come back encoded (see
 * codec.ResponseDecoder); callers decode them.
 */
class VideoRepository {

    suspend fun load() = RetrofitClient.apiService.getVideoList().apiData()

    suspend fun fetchVideos() = load()

    suspend fun loadChapter(workId: String) = RetrofitClient.apiService.getChapterList(workId).apiData()

    suspend fun loadChapterList(workId: String?) = workId?.let { loadChapter(it) }

    /** A chapter by its reader key "workId|chapterId", decoded; codes other than 200 and 201 (locked) throw. */
    suspend fun fetchChapter(chapterId: String): OverseaResponse<ComicChapterDetail> {
        val r = RetrofitClient.apiService.getChapterDetail(chapterId.substringBefore('|'), chapterId.substringAfter('|'))
        if (r.code !in 200..201) throw ApiException(r.code, r.msg)
        return OverseaResponse(r.code, r.msg, r.data?.let { Gson().fromJson(ResponseDecoder.decode(it), ComicChapterDetail::class.java) })
    }

    /** The same chapter fetched ahead of reading. */
    suspend fun preloadChapter(chapterId: String): OverseaResponse<ComicResource> = fetchChapter(chapterId)

    /** The chapter kept in the app's chapter cache under its reader key, or null. */
    suspend fun loadChapterCache(chapterId: String): Any? = AppConfigHolder.chapterDetailCache[chapterId]
}
