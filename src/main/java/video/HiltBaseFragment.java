/*
 * Wires Hilt dependency injection into a view-binding fragment. It wraps the fragment's context
 * and layout inflater in a Hilt context wrapper, builds the fragment's generated component lazily,
 * and triggers injection on first attach. initializeComponentContext must run before
 * componentManager is read, so both onAttach overloads and getContext call it, and it builds the
 * wrapper only once. The two onAttach paths share the injected flag and componentManager, so
 * injection happens once. The base class's setupViews and observeViewModel hooks are routed to
 * initViews and observeData.
 */
package video;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseBindingFragment;
import app.util2.AppUtils;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltBaseFragment<T extends androidx.viewbinding.ViewBinding> extends BaseBindingFragment<T> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    public final Object componentManagerLock = new Object();
    public ViewComponentManager.FragmentContextWrapper componentManager;
    /**
     * Read from the base context's settings when the wrapper is built; when true, getContext
     * returns the wrapper even if the base context is null.
     */
    public boolean disableGetContextFix;
    /**
     * Volatile so the locked lazy initialisation in generatedComponent sees a fully built manager
     * from other threads.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    /**
     * Set on the first onAttach of either overload, so the component lookup runs once per fragment
     * instance.
     */
    public boolean injected = false;

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The base factory is passed to AppUtils.getFragmentFactory, and its result is what view
        // models of this fragment are created with.
        return AppUtils.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated by this fragment get the Hilt wrapper as their context rather than the
        // plain activity context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Context getContext() {
        // Before attach the base context is null, and unless the fix is disabled this returns null
        // instead of building a wrapper around nothing.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentManager;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper must exist before generatedComponent is asked for, because the component
        // manager works from the attached context.
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            // the casts check the component and fragment types
            VideoFragment_GeneratedInjector injector = (VideoFragment_GeneratedInjector) generatedComponent();
            VideoFragment fragment = (VideoFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper manager = this.componentManager;
        // A wrapper already built for one activity must not be reused for another, so a second
        // attach with a different activity fails here.
        Preconditions.checkState(manager == null || FragmentComponentManager.findActivity(manager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            // the casts check the component and fragment types
            VideoFragment_GeneratedInjector injector = (VideoFragment_GeneratedInjector) generatedComponent();
            VideoFragment fragment = (VideoFragment) this;
            injector.getClass();
        }
    }

    public final void initializeComponentContext() {
        if (this.componentManager == null) {
            this.componentManager = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // lazily created with double-checked locking
        if (this.generatedComponentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponentManager.generatedComponent();
    }

    /** Views and listeners (the base's setupViews). */
    public void initViews() {
    }

    /** Observers of the view model's data (the base's observeViewModel). */
    public void observeData() {
    }

    @Override
    public void setupViews() {
        // Subclasses override initViews; without an override this does nothing.
        initViews();
    }

    @Override
    public void observeViewModel() {
        // Subclasses override observeData; without an override this does nothing.
        observeData();
    }
}
