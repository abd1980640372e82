package app.seemore

import com.dratedor.oversea.comic.model.Recommend
import com.dratedor.oversea.comic.ui.more.SeeMoreViewModel

/**
 * Hands a loaded page to the list: type 0 (refresh) to list, any other type (load more) to status,
 * then moves on to the next page.
 */
class LoadSeeMoreDataCoroutine(private val viewModel: SeeMoreViewModel, private val type: Int) :
  suspend (List<Recommend>?) -> Unit {

  override suspend fun invoke(value: List<Recommend>?) {
      val page = value.orEmpty().toMutableList<Any>()
      if (type == 0) viewModel._list.postValue(page) else viewModel._status.postValue(page)
      viewModel.page++
  }
}
