/*
 * Searches when the search field reports editor action 3 with non-empty text. Text not yet in
 * activity.searchHistory is first added to the history list view and to that list, and the whole
 * list is then saved through the view model. Next the keyboard is hidden and the text is offered
 * to applyInviteCode before it is searched as a keyword.
 */
package app.comic.adapter

import android.view.KeyEvent
import android.widget.TextView
import com.drake.brv.utils.addModels
import util.InputUtils
import com.dratedor.oversea.comic.ui.search.SearchActivity

class SearchEditorActionListener(private val activity: SearchActivity) : TextView.OnEditorActionListener {

    override fun onEditorAction(view: TextView, i: Int, event: KeyEvent?): Boolean {
        val a = activity
        if (i == 3) {
            // When a key event with action 0 comes with the action, false is returned early and
            // nothing is searched.
            if (event != null && event.action == 0) {
                return false
            }
            view.text?.toString()?.let { history ->
                if (history.length > 0) {
                    if (!a.searchHistory.contains(history)) {
                        val historyView = a.binding.rvSearchHistory
                        val added = listOf(history)
                        historyView.addModels(added)
                        val searchHistory = a.searchHistory
                        searchHistory.add(history)
                        val viewModel = a.viewModel
                        val noOp = NoOpAction(null) as suspend (Unit) -> Unit
                        viewModel.launchRequest({ saveHistory(searchHistory) }, noOp, showToast = false)
                    }
                    InputUtils.hideKeyboard(a)
                    // An accepted invite code consumes the action. On every other path the method
                    // ends by returning false.
                    if (a.applyInviteCode(history)) {
                        return true
                    }
                    a.viewModel.search(history)
                }
            }
        }
        return false
    }
}
