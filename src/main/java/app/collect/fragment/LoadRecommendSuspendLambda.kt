package app.collect.fragment

import com.dratedor.oversea.comic.ui.home.shelf.collect.CollectViewModel

suspend fun loadRecommend(viewModel: CollectViewModel): List<ComicEntity> = viewModel.repository.loadRecommend()
