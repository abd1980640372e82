package app.home.waitfree

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

/** The wait-free tab's base: app.base.BaseBindingFragment, the binding made by [inflateBinding]. */
abstract class BaseBindingFragment<VB : ViewBinding> : app.base.BaseBindingFragment<VB>() {
    abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): VB
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): VB = inflateBinding(inflater, container)

    /** Loads the page: the first load and the retry after an error alike. */
    abstract fun onRetry()

    override fun initData() = onRetry()
}
