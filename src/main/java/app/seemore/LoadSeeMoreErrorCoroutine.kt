package app.seemore

import com.dratedor.oversea.comic.api.FlowException
import com.dratedor.oversea.comic.ui.more.SeeMoreViewModel

/**
 * A failed load shows as an empty page: type 0 (refresh) on list, any other type (load more) on
 * status, so the refresh or load-more spinner stops.
 */
class LoadSeeMoreErrorCoroutine(private val viewModel: SeeMoreViewModel, private val type: Int) :
  suspend (FlowException) -> Unit {

  override suspend fun invoke(e: FlowException) {
      if (type == 0) viewModel._list.postValue(mutableListOf<Any>()) else viewModel._status.postValue(mutableListOf<Any>())
  }
}
