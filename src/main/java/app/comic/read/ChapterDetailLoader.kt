/*
 * Fetches one chapter's detail through the shared API service and turns any response code other
 * than 200 or 201 into an ApiException carrying that code and message.
 */
package app.comic.read

import com.dratedor.oversea.comic.api.ApiException
import com.dratedor.oversea.comic.api.ApiResult
import com.dratedor.oversea.comic.api.RetrofitClient
import com.dratedor.oversea.comic.ui.read.ReadViewModel

/**
 * 加载章节详情，返回码不在 200..201 时抛出 ApiException。
 */
class ChapterDetailLoader(
    private val viewModel: ReadViewModel,
    private val comicId: String,
    private val chapterId: String
) {
    suspend operator fun invoke(): ApiResult<String> {
        val r = RetrofitClient.apiService.getChapterDetail(comicId, chapterId)
        // Both 200 and 201 count as success and are returned as they are, so the code stays
        // readable on the result.
        if (r.code !in 200..201) throw ApiException(r.code, r.msg)
        return r
    }
}
