/*
 * Makes the same fetchPage call as CatalogPageFetchCoroutine. It forwards the filter and the
 * requested paging, plus the view model's page and pageSize.
 */
package app.injection

import com.dratedor.oversea.comic.ui.catalog.CatalogViewModel

suspend fun CatalogPageRefreshCoroutine(
    viewModel: CatalogViewModel,
    typeId: Int,
    genreId: Int,
    page: Int,
    pageSize: Int
) = viewModel.repository.fetchPage(
    typeId,
    genreId,
    page,
    pageSize,
    viewModel.page,
    viewModel.pageSize
)
