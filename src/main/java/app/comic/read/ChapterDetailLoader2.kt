package app.comic.read

import com.dratedor.oversea.comic.api.RetrofitClient
import com.dratedor.oversea.comic.ui.read.ReadViewModel

/** Loads a chapter's detail from the API and unwraps the result data. */
class ChapterDetailLoader2(
    val viewModel: ReadViewModel,
    val comicId: String,
    val chapterId: String,
) : suspend () -> Any? {

    override suspend fun invoke(): Any? {
        val detail = RetrofitClient.apiService.getChapterDetail(comicId, chapterId)
        return detail.apiData()
    }
}
