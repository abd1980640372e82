/*
 * Maps the base fragment's hooks onto the shelf's names: createBinding calls inflateBinding,
 * setupViews calls initViews and observeViewModel calls observeData. Subclasses must supply
 * inflateBinding; the other two default to doing nothing.
 */
package app.shelf

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

/** The shelf tab's base: app.base.BaseBindingFragment under the hook names the shelf uses. */
abstract class BaseBindingFragment<VB : ViewBinding> : app.base.BaseBindingFragment<VB>() {
    abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): VB
    open fun initViews() {}
    open fun observeData() {}
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): VB = inflateBinding(inflater, container)
    override fun setupViews() = initViews()
    override fun observeViewModel() = observeData()
}
