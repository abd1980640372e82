/*
 * Deletes the given ids through the view model's repository and returns its result.
 */
package app.collect.fragment

import com.dratedor.oversea.comic.ui.home.shelf.collect.CollectViewModel

suspend fun deleteCollects(viewModel: CollectViewModel, ids: String): Any? = viewModel.repository.deleteCollects(ids)
