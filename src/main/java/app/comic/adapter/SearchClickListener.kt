/*
 * Handles taps on the search screen according to kind: kind 0 leaves the screen through
 * handleBack. Any other kind asks the view model to clear the stored history, passing
 * ClearResultsAction and ClearResultsFunction as callbacks and showing no toast.
 */
package app.comic.adapter

import android.view.View
import com.dratedor.oversea.comic.ui.search.SearchActivity

class SearchClickListener(private val activity: SearchActivity, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                activity.handleBack()
            }
            else -> {
                val viewModel = activity.viewModel
                val clearAction = ClearResultsAction(viewModel, null) as suspend (Unit) -> Unit
                val clearFunction = ClearResultsFunction(viewModel, null) as suspend () -> Unit
                viewModel.launchRequest({ clearHistory() }, clearAction, onCollect = clearFunction, showToast = false)
            }
        }
    }
}
