// Stand-in for BRV's PageRefreshLayout (com.drake.brv, liangjingkanji): a SmartRefreshLayout whose
// pull-down runs the block given to onRefresh; refresh() runs it from code.
package com.drake.brv

import android.content.Context
import android.util.AttributeSet
import com.scwang.smart.refresh.layout.SmartRefreshLayout

open class PageRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SmartRefreshLayout(context, attrs) {

    private var onRefreshBlock: (PageRefreshLayout.() -> Unit)? = null

    fun onRefresh(block: PageRefreshLayout.() -> Unit): PageRefreshLayout {
        onRefreshBlock = block
        setOnRefreshListener { block() }
        return this
    }

    /** Runs the refresh block now (as a pull-down would). */
    fun refresh() {
        onRefreshBlock?.invoke(this)
    }
}
