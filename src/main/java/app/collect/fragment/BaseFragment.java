/*
 * Base for binding fragments under Hilt: it wraps the fragment's context and layout inflater in a
 * component-backed context wrapper, creates the fragment component lazily, and injects once on the
 * first attach. Either onAttach overload calls initComponentManager and then, guarded by the
 * injected flag, fetches generatedComponent. getContext and onGetLayoutInflater both read the same
 * wrapper. createBinding and observeViewModel forward the base class hooks to inflateBinding and
 * observeData, which subclasses supply.
 */
package app.collect.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.internal.Preconditions;
import androidx.lifecycle.ViewModelProvider;
import app.base.BaseBindingFragment;
import app.util2.AppUtils;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import androidx.viewbinding.ViewBinding;

public abstract class BaseFragment<T extends ViewBinding> extends BaseBindingFragment<T> implements GeneratedComponentManager<Object> {
    public ViewComponentManager.FragmentContextWrapper componentManager;
    /**
     * Taken from FragmentGetContextFix when the wrapper is first built; getContext reads it to
     * decide what to return once the host context is gone.
     */
    public boolean contextModule;
    /**
     * Volatile so the double-checked creation in generatedComponent shows a fully built manager to
     * other threads.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object componentLock = new Object();
    /**
     * Set on the first attach so a second attach, through either overload, skips the component
     * lookup.
     */
    public boolean injected = false;

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterF = super.onGetLayoutInflater(bundle);
        // Cloning the inflater into the wrapper means views inflated for this fragment see the
        // component-backed context, not the plain host context.
        return layoutInflaterF.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterF, this));
    }

    @Override
    public final Object generatedComponent() {
        if (this.generatedComponentManager == null) {
            // The second null check inside the lock stops two threads that both saw null from
            // creating two managers.
            synchronized (this.componentLock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponentManager.generatedComponent();
    }

    public final void initComponentManager() {
        // Built only once; later calls keep the first wrapper, which the same-activity check in
        // onAttach(Activity) depends on.
        if (this.componentManager == null) {
            this.componentManager = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextModule = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.componentManager;
        // Passes when no wrapper exists yet or the existing wrapper belongs to the activity now
        // attaching; attaching to a different activity throws IllegalStateException.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        if (this.injected) {
            return;
        }
        this.injected = true;
        FragmentComponent component = (FragmentComponent) generatedComponent();
        // The cast requires every subclass to be a CollectFragment; any other subclass throws
        // ClassCastException on its first attach.
        CollectFragment fragment = (CollectFragment) this;
        component.getClass();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        if (this.injected) {
            return;
        }
        this.injected = true;
        FragmentComponent component = (FragmentComponent) generatedComponent();
        CollectFragment fragment = (CollectFragment) this;
        component.getClass();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands the framework's default factory to AppUtils.getFragmentFactory and returns
        // whatever that builds.
        return AppUtils.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // With no host context this returns null unless contextModule is true, in which case it
        // falls through and returns the wrapper.
        if (super.getContext() == null && !this.contextModule) {
            return null;
        }
        initComponentManager();
        return this.componentManager;
    }

    /** The binding (the base's createBinding, under the collect page's name). */
    public abstract T inflateBinding(LayoutInflater inflater, android.view.ViewGroup container);

    /** Observers of the view model (the base's observeViewModel). */
    public void observeData() {
    }

    @Override
    public T createBinding(LayoutInflater inflater, android.view.ViewGroup container) {
        // Forwards the base class's binding hook unchanged to the subclass's inflateBinding.
        return inflateBinding(inflater, container);
    }

    @Override
    public void observeViewModel() {
        observeData();
    }
}
