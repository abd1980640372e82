/*
 * Base fragment for a view binding type that wires in Hilt injection and wraps the fragment's
 * context and layout inflater in Hilt's fragment context wrapper. The component manager is built
 * lazily under a lock, and the context wrapper is built once, on first attach or first getContext.
 * Each onAttach overload fetches the component once, guarded by the injected flag, casting it to
 * EventStore and the fragment to DailyUpdateDetailFragment, so attaching any other subclass fails
 * that cast. The base's setupViews and initData hooks forward to the overridable initViews and
 * loadData.
 */
package app.dailyupdate;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import app.base.BaseBindingFragment;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class HiltBaseFragment<T extends ViewBinding> extends BaseBindingFragment<T>
        implements GeneratedComponentManager<Object> {

    /**
     * Created at most once in generatedComponent; volatile so the unlocked first null check sees a
     * fully built instance.
     */
    public volatile FragmentComponentManager generatedComponentManager;

    public final Object componentLock = new Object();

    public ViewComponentManager.FragmentContextWrapper componentManager;

    /**
     * Set before the component is fetched, so a later onAttach call skips the injection step.
     */
    public boolean injected = false;

    /**
     * Result of Hilt's getContext fix flag check; when true, getContext keeps returning the
     * wrapper even after the fragment's own context is gone.
     */
    public boolean contextChecked;

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        ViewComponentManager.FragmentContextWrapper componentManager =
                (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this);
        // Clones the inflater with the Hilt wrapper as its context, so views inflated here see the
        // wrapped context.
        return inflater.cloneInContext(componentManager);
    }

    @Override
    public final Object generatedComponent() {
        if (generatedComponentManager == null) {
            synchronized (componentLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentManager.generatedComponent();
    }

    public final void ensureComponentManager() {
        if (componentManager == null) {
            Context context = super.getContext();
            componentManager = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            contextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        Context context = componentManager;
        // A wrapper from an earlier attach must point at the same activity, which rejects a
        // retained fragment being reattached to another one.
        Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (!injected) {
            injected = true;
            EventStore eventStore = (EventStore) generatedComponent();
            DailyUpdateDetailFragment holder = (DailyUpdateDetailFragment) this;
            // fails fast when the component is missing
            eventStore.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();

        if (!injected) {
            injected = true;
            EventStore eventStore = (EventStore) generatedComponent();
            DailyUpdateDetailFragment holder = (DailyUpdateDetailFragment) this;
            // fails fast when the component is missing
            eventStore.getClass();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return app.util2.AppUtils.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Before attach, or after detach when the fix flag is off, this reports no context instead
        // of building a wrapper around null.
        if (super.getContext() == null && !contextChecked) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    /** Views and listeners (the base's setupViews). */
    public void initViews() {
    }

    /** First data load (the base's initData). */
    public void loadData() {
    }

    @Override
    public void setupViews() {
        initViews();
    }

    @Override
    public void initData() {
        loadData();
    }
}
