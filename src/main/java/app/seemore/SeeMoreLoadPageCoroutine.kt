package app.seemore

import com.dratedor.oversea.comic.ui.more.SeeMoreViewModel

/**
 * Requests one see-more chapter page with the view model's page and pageSize.
 */
suspend fun seeMoreLoadPageCoroutine(viewModel: SeeMoreViewModel, moreId: String) =
  viewModel.repository.getSeeMoreChapterList(moreId, viewModel.page, viewModel.pageSize)
