/*
 * Fetches a catalog page from the repository, using the view model's page and pageSize.
 */
package app.collect.fragment

import com.dratedor.oversea.comic.ui.home.shelf.collect.CollectViewModel

suspend fun loadCollectPage(viewModel: CollectViewModel): com.dratedor.oversea.comic.model.CatalogDetail? = viewModel.repository.loadPage(viewModel.page, viewModel.pageSize)
