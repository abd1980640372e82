/*
 * Collects viewStateFlow with collectLatest and gives each state to a fresh ViewStateCollector,
 * cancelling one still suspended when a newer state arrives.
 */
package app.home2

import com.dratedor.oversea.comic.ui.home.MainActivity
import kotlinx.coroutines.flow.collectLatest

class MainFlowCollector(private val activity: MainActivity) {

    suspend fun run() {
        val viewModel = activity.couponViewModel
        val viewStateFlow = viewModel.viewStateFlow
        viewStateFlow.collectLatest { state ->
            ViewStateCollector(activity).handle(state)
        }
    }
}
