/*
 * Builds the refresh header or footer for SmartRefreshLayout, depending on the kind the factory
 * was made with.
 */
package component

import android.content.Context
import app.ui.refresh.ClassicsFooter
import app.ui.widget2.RefreshHeaderView
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator

/** The app-wide SmartRefreshLayout creators, selected by [kind]: 16 builds the header, 17 the footer. */
class CreatorFactory(@JvmField val kind: Int) : DefaultRefreshHeaderCreator, DefaultRefreshFooterCreator {

    /**
     * Only kind 16 yields a header (RefreshHeaderView); any other kind throws
     * IllegalStateException.
     */
    override fun createRefreshHeader(context: Context, layout: RefreshLayout): RefreshHeader =
        when (kind) {
            16 -> RefreshHeaderView(context)
            else -> throw IllegalStateException("CreatorFactory($kind) builds no header")
        }

    /**
     * Only kind 17 yields a footer (ClassicsFooter), so each instance serves one role only.
     */
    override fun createRefreshFooter(context: Context, layout: RefreshLayout): RefreshFooter =
        when (kind) {
            17 -> ClassicsFooter(context)
            else -> throw IllegalStateException("CreatorFactory($kind) builds no footer")
        }
}
