package app.seemore

import com.dratedor.oversea.comic.ui.more.SeeMoreViewModel

/**
 * Fetches one see-more chapter page using the view model's current paging values.
 */
suspend fun loadSeeMoreCoroutine(viewModel: SeeMoreViewModel, moreId: String) =
  viewModel.repository.getSeeMoreChapterList(moreId, viewModel.page, viewModel.pageSize)
