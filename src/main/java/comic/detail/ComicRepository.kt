/*
 * Groups three suspend network calls for the comic detail screen. Each calls the shared Retrofit
 * service and returns apiData() of the response.
 */
package comic.detail

import com.dratedor.oversea.comic.api.RetrofitClient

class ComicRepository {

    suspend fun getComicDetail(comicId: String) = RetrofitClient.apiService.getComicDetail(comicId).apiData()

    suspend fun getFreeChapterList(comicId : String) = RetrofitClient.apiService.getFreeChapterList(comicId).apiData()

    suspend fun buyChapter(comicId : String, chapterId: String) = RetrofitClient.apiService.buyChapter(comicId,chapterId).apiData()
}
