/*
 * Suspends while the view model's repository fetches the catalog, and returns that result.
 */
package app.injection

import com.dratedor.oversea.comic.ui.catalog.CatalogViewModel

suspend fun CatalogLoadCoroutine(viewModel: CatalogViewModel) = viewModel.repository.fetchCatalog()
