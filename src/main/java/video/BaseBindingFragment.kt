package video

import androidx.viewbinding.ViewBinding

/** The video tab's base: app.base.BaseBindingFragment under the hook names the video page uses. */
abstract class BaseBindingFragment<VB : ViewBinding> : app.base.BaseBindingFragment<VB>() {
    open fun initViews() {}
    open fun observeData() {}
    override fun setupViews() = initViews()
    override fun observeViewModel() = observeData()
}
