/*
 * Caches a count on ShelfFragment and shows the edit button only when the count is above zero and
 * the matching tab is current. Mode 0 uses the collect count with currentTab 1, and any other mode
 * uses the history count with currentTab 2. Example: a collect count of 0 while currentTab is 1
 * hides the button, while on any other tab the visibility is left unchanged.
 */
package app.shelf

import android.view.View

internal class VisibilityObserver(
    private val owner: ShelfFragment,
    private val mode: Int,
) : Function1<Int, Unit>, androidx.lifecycle.Observer<Int> {

    override fun onChanged(value: Int) = invoke(value)

    override fun invoke(count: Int) {
        onValueChanged(count)
    }

    private fun onValueChanged(count: Int) {
        when (mode) {
            0 -> {
                owner.collectCount = count
                if (owner.currentTab == 1) {
                    owner.binding.shelfEdit.visibility =
                        if (count <= 0) View.GONE else View.VISIBLE
                }
            }
            else -> {
                owner.historyCount = count
                if (owner.currentTab == 2) {
                    owner.binding.shelfEdit.visibility =
                        if (count <= 0) View.GONE else View.VISIBLE
                }
            }
        }
    }
}
