/*
 * Base view-binding fragment wired into Hilt. It lazily builds one FragmentComponentManager per
 * fragment and wraps the fragment's context in a FragmentContextWrapper. Layout inflation and the
 * default ViewModel factory both go through that Hilt setup. Either onAttach overload creates the
 * wrapper, and the injected flag limits the component lookup to the first attach.
 */
package update;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseBindingFragment;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.util2.AppUtils;

import dagger.hilt.internal.Preconditions;

public abstract class HiltFragment<T extends ViewBinding> extends BaseBindingFragment<T> implements GeneratedComponentManager<Object> {
    /**
     * Lock object used only for the double-checked creation in generatedComponent().
     */
    public final Object componentLock = new Object();
    /**
     * Volatile, so the unlocked first check in generatedComponent() sees a fully constructed
     * manager.
     */
    public volatile FragmentComponentManager generatedComponent;
    public ViewComponentManager.FragmentContextWrapper componentManager;
    /**
     * Holds the result of isFragmentGetContextFixDisabled; getContext reads it when the base
     * context is null.
     */
    public boolean contextWrapperEnabled;
    public boolean injected = false;

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned onto the Hilt context wrapper, so views inflated through it get
        // the wrapped context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (generatedComponent == null) {
            synchronized (componentLock) {
                if (generatedComponent == null) {
                    generatedComponent = new FragmentComponentManager(this);
                }
            }
        }
        // The manager is created once per fragment, and later calls reuse it.
        return generatedComponent.generatedComponent();
    }

    public final void initComponentContext() {
        // Only the first call creates the wrapper and reads the flag; later calls, including those
        // from getContext, keep both.
        if (componentManager == null) {
            Context context = super.getContext();
            componentManager = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            contextWrapperEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper manager = componentManager;
        // The first attach always passes because the wrapper is still null. A later attach fails
        // if its activity differs from the one the wrapper was built for.
        Preconditions.checkState(manager == null || FragmentComponentManager.findActivity(manager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        initComponentContext();
        // Shared with the other overload, so the component is fetched only on the first attach.
        // The casts require the component to be a ConfigHolder and this fragment to be a
        // HotUpdateFragment.
        if (!injected) {
            injected = true;
            ConfigHolder configHolder = (ConfigHolder) this.generatedComponent();
            HotUpdateFragment fragment = (HotUpdateFragment) this;
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();

        if (!injected) {
            injected = true;
            ConfigHolder configHolder = (ConfigHolder) this.generatedComponent();
            HotUpdateFragment fragment = (HotUpdateFragment) this;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // ViewModels created through the default factory go through AppUtils.getFragmentFactory,
        // which receives the base factory.
        return AppUtils.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // The method returns null only when there is no base context and the stored flag is false.
        // Otherwise it creates the wrapper if needed and returns it.
        if (super.getContext() == null && !contextWrapperEnabled) {
            return null;
        } else {
            initComponentContext();
            return componentManager;
        }
    }
}
