/*
 * Handles taps on the history screen's select-all and delete buttons by reading and changing state
 * held on the owning HistoryFragment and its adapter.
 */
package app.history

import android.view.View

class HistoryClickListener(val owner: HistoryFragment, val kind: Int) : View.OnClickListener {
    // Kind 0 toggles select-all; any other kind deletes the checked entries.
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val fragment = owner
                // The fragment flag and the adapter selection flip together, so the next tap reads
                // the state just set.
                if (fragment.isAllChecked) {
                    fragment.isAllChecked = false
                    fragment.historyAdapter.setAllChecked(false)
                } else {
                    fragment.isAllChecked = true
                    fragment.historyAdapter.setAllChecked(true)
                }
            }
            else -> {
                val checked = owner.historyAdapter.getCheckedItems()
                // With nothing checked the view model is never called, so delete does nothing.
                if (checked.isNotEmpty()) {
                    val vm = owner.viewModel
                    vm.deleteHistoryList(checked)
                }
            }
        }
    }
}
