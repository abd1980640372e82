/*
 * Suspends while the view model's repository fetches the detail for one update id.
 */
package app.dailyupdate

import com.dratedor.oversea.comic.ui.home.hot.update.daily.DailyUpdateDetailViewModel

internal suspend fun DailyUpdateDetailFetch(
    viewModel: DailyUpdateDetailViewModel,
    updateId: Int,
) = viewModel.repository.fetchDetail(updateId)
