package app.comic.adapter

import android.view.KeyEvent
import android.widget.TextView
import app.util.InputUtils
import app.util.ViewUtils
import com.dratedor.oversea.comic.ui.search.SearchActivity

class SearchEditorActionListener(private val activity: SearchActivity) : TextView.OnEditorActionListener {

    override fun onEditorAction(view: TextView, i: Int, event: KeyEvent?): Boolean {
        val a = activity
        if (i == 3) {
            if (event != null && event.action == 0) {
                return false
            }
            view.text?.toString()?.let { history ->
                if (history.length > 0) {
                    if (!a.searchHistory.contains(history)) {
                        val historyView = a.getBinding().rvSearchHistory
                        val added = listOf(history)
                        ViewUtils.addData(historyView, added)
                        val searchHistory = a.searchHistory
                        searchHistory.add(history)
                        val viewModel = a.getViewModel()
                        val saveJob = SaveHistoryJob(searchHistory)
                        val noOp = NoOpAction()
                        viewModel.launchRequest(saveJob, noOp, null, null, null, null, false, null, 188)
                    }
                    InputUtils.hideSoftInput(a)
                    if (a.applyInviteCode(history)) {
                        return true
                    }
                    a.getViewModel().search(history)
                }
            }
        }
        return false
    }
}
