package data

import com.dratedor.oversea.comic.api.RetrofitClient

/**
 * The welfare video list and a comic's chapter list. Both come back encoded (see
 * codec.ResponseDecoder); callers decode them.
 */
class VideoRepository {

    suspend fun load() = RetrofitClient.apiService.getVideoList().apiData()

    suspend fun fetchVideos() = load()

    suspend fun loadChapter(workId: String) = RetrofitClient.apiService.getChapterList(workId).apiData()

    suspend fun loadChapterList(workId: String?) = workId?.let { loadChapter(it) }
}
