package app.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Base of the app's tab and page fragments: shows [createBinding]'s root, then runs
 * [setupViews] → [observeViewModel] → [initData] once the view exists; receives [BaseEvent]s while alive.
 */
abstract class BaseBindingFragment<VB : ViewBinding> : Fragment() {

    lateinit var binding: VB

    /** View models with injected constructors come from the activity's factory (what Hilt would generate). */
    override val defaultViewModelProviderFactory get() = app.util2.AppUtils.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    /** Views, adapters and listeners. */
    open fun setupViews() {}

    /** Observers of the view model's data. */
    open fun observeViewModel() {}

    /** First data load. */
    open fun initData() {}

    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onEvent(event: BaseEvent) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = createBinding(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        observeViewModel()
        initData()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
