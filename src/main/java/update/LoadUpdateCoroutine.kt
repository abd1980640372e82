package update

import com.dratedor.oversea.comic.ui.home.hot.update.UpdateViewModel

/**
 * Coroutine responsible for fetching update data.
 */
class LoadUpdateCoroutine(
  val viewModel: UpdateViewModel) {

  suspend operator fun invoke(): Any? {
    return viewModel.repository.fetch()

  }

}
