/*
 * Returns the repository's recommended comic list, possibly null, for the given view model.
 */
package app.collect.fragment

import com.dratedor.oversea.comic.ui.home.shelf.collect.CollectViewModel

suspend fun loadRecommend(viewModel: CollectViewModel): List<com.dratedor.oversea.comic.model.Comic>? = viewModel.repository.loadRecommend()
