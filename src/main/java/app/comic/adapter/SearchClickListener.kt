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
                val viewModel = activity.getViewModel()
                val clearJob = ClearHistoryJob()
                val clearAction = ClearResultsAction(viewModel)
                val clearFunction = ClearResultsFunction(viewModel)
                viewModel.launchRequest(clearJob, clearAction, null, null, clearFunction, null, false, null, 172)
            }
        }
    }
}
