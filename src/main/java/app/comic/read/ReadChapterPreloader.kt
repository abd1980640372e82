/*
 * Asks the view model's repository to preload one chapter by id and returns its resource response.
 */
package app.comic.read

import com.dratedor.oversea.comic.ui.read.ReadViewModel

internal suspend fun ReadChapterPreloader(viewModel: ReadViewModel, chapterId: String): OverseaResponse<ComicResource> {
    return viewModel.videoRepository.preloadChapter(chapterId)
}
