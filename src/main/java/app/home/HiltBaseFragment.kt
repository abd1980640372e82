/*
 * Reproduces by hand the wiring a Hilt fragment gets. On attach it wraps the host context in a
 * FragmentContextWrapper, which getContext then returns instead of the raw context. The fragment
 * component manager is created lazily on first use. injectFragment runs at most once: it casts
 * this to PopularFragment and fills its three popup fields from the activity component, two of
 * them with newly built subscription dialogs. View models come from a factory that AppUtils builds
 * around the default one.
 */
package app.home

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import app.base.BaseBindingFragment
import androidx.viewbinding.ViewBinding as LayoutBinding
import dagger.hilt.internal.Preconditions as StateChecks
import com.lxj.xpopup.core.BasePopupView
import com.dratedor.oversea.comic.view.dialog.SubscribeDialog
import com.dratedor.oversea.comic.view.dialog.SubscribeExpiredDialog
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper
import dagger.hilt.android.flags.FragmentGetContextFix

import app.comic.taskcenter.FragmentComponentImpl
import com.lxj.xpopup.core.PopupInfo as PopupOptions
import app.util2.AppUtils

abstract class HiltBaseFragment<T: LayoutBinding> : BaseBindingFragment<T>() , GeneratedComponentManager<Any> {
    /**
     * Wrapper context built once by initComponentManager; null until the first attach or
     * getContext call.
     */
    var componentManager: FragmentContextWrapper? = null;
    /**
     * Result of FragmentGetContextFix for the first base context; when there is no base context,
     * getContext returns null only while this is false.
     */
    var contextReady = false
    @Volatile
    private var generatedComponentManager: FragmentComponentManager? = null
    private val componentLock = Any()
    /**
     * Needed because androidx calls onAttach(Activity) from onAttach(Context), so without this
     * flag injectFragment would run twice per attach.
     */
    var injected = false
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val baseInflater = super.onGetLayoutInflater(savedInstanceState)
        return baseInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseInflater, this))
    }

    override fun generatedComponent(): Any {
        if (generatedComponentManager == null) {
            // Double-checked locking to ensure a single component manager instance is created
            synchronized(componentLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = FragmentComponentManager(this)
                }
            }
        }
        // Non-null here, since the block above assigns it when missing and nothing clears it.
        return generatedComponentManager!!.generatedComponent()
    }
    protected fun initComponentManager(){
        if (componentManager == null){
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this) as FragmentContextWrapper
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext()!!)
        }
    }
    protected fun injectFragment(){
        if (!injected){
            injected = true
            val fragment = this@HiltBaseFragment as PopularFragment
            val component = generatedComponent() as HomeMarker
            val activityComponent = (component as FragmentComponentImpl).activityComponent
            fragment.firstPopup = activityComponent.providePopup()
            // Fails fast when the module instance is missing
            activityComponent.dialogModule.javaClass
            val activity: Activity = activityComponent.activity
            val expiredDialog: BasePopupView = SubscribeExpiredDialog(activity)
            expiredDialog.popupInfo = PopupOptions()
            fragment.secondPopup = expiredDialog
            val subscribeDialog: BasePopupView = SubscribeDialog(activity)
            subscribeDialog.popupInfo = PopupOptions()
            fragment.thirdPopup = subscribeDialog

        }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val contextTracker = componentManager
        // Fails with this message if the fragment is reattached to a different activity than the
        // one its wrapper was made for; the first attach passes because the wrapper is still null.
        StateChecks.checkState((contextTracker == null) || (FragmentComponentManager.findActivity(contextTracker) === activity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.")
        initComponentManager()
        injectFragment()
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = AppUtils.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun getContext(): Context? {
        val base = super.getContext()
        if (base == null && !contextReady){
           return null
        }else{
            initComponentManager()
            return componentManager
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initComponentManager()
        injectFragment()
    }

}
