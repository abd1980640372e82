/*
 * Turns app bar offsets into a collapsed flag kept in the shared AgreementState, and acts only
 * when that flag flips. Collapsing refreshes and shows the filter summary; expanding hides it.
 */
package catalog

import android.view.View
import com.dratedor.oversea.comic.ui.catalog.CatalogActivity
import com.google.android.material.appbar.AppBarLayout
import runtime.AgreementState
import kotlin.math.abs

/** Shows the summary of the chosen filters while the catalog's filter bar is scrolled away. */
class AppBarOffsetListener(private val activity: CatalogActivity, private val expanded: AgreementState) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // A zero scroll range counts as expanded. For example, a range of 300 with an offset of
        // -300 counts as collapsed.
        val collapsed = appBarLayout.totalScrollRange > 0 && abs(verticalOffset) >= appBarLayout.totalScrollRange
        if (collapsed == !expanded.agreed) return
        expanded.agreed = !collapsed
        if (collapsed) CatalogActivity.updateFilterSummary(activity)
        activity.binding.tvChoose.visibility = if (collapsed) View.VISIBLE else View.GONE
    }
}
