package app.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.lxj.xpopup.core.BasePopupView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Base of the app's screens: shows [createBinding]'s root, then runs the hooks in order
 * [setupViews] → [initViews2] → [initData], and receives [BaseEvent]s from EventBus while alive.
 */
abstract class BaseBindingActivity<VB : ViewBinding> : AppCompatActivity() {

    lateinit var binding: VB

    abstract fun createBinding(): VB

    /** Views, listeners and per-screen setup. */
    open fun setupViews() {}

    /** Second-stage views: observers and collectors. */
    open fun initViews2() {}

    /** First data load. */
    open fun initData() {}

    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onEvent(event: BaseEvent) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = createBinding()
        setContentView(binding.root)
        EventBus.getDefault().register(this)
        setupViews()
        initViews2()
        initData()
    }

    /** Shows [dialog] unless this screen is finishing or gone. */
    fun safeShowDialog(dialog: BasePopupView) {
        if (!isFinishing && !isDestroyed) dialog.show()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
