/*
 * Suspends until the view model's repository returns the detail response for one chapter id.
 */
package app.comic.read

import com.dratedor.oversea.comic.ui.read.ReadViewModel

internal suspend fun ReadChapterLoader(viewModel: ReadViewModel, chapterId: String): OverseaResponse<ComicChapterDetail> {
    return viewModel.videoRepository.fetchChapter(chapterId)
}
