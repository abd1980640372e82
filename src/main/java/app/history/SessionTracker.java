/*
 * Component base for the history fragment. It lazily creates a fragment component manager, wraps
 * the fragment's context and layout inflater in it, and injects once on attach. onAttach builds
 * the context wrapper through ensureComponentManager before injecting. getContext then returns
 * that wrapper instead of the host context. The binding base's setupViews and initData are
 * forwarded to initViews and loadData for subclasses to override.
 */
package app.history;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.base.BaseBindingFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/** The Hilt base of HistoryFragment (what Hilt generates as Hilt_HistoryFragment). */
public abstract class SessionTracker<T extends ViewBinding> extends BaseBindingFragment<T>
        implements GeneratedComponentManager<Object> {

    public volatile FragmentComponentManager generatedComponentManager;

    public final Object componentLock = new Object();

    public ViewComponentManager.FragmentContextWrapper componentManager;

    public boolean injected = false;

    public boolean contextChecked;

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater in a wrapped context, so views inflated for this fragment resolve
        // the fragment's component rather than only the activity's.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The volatile field lets later calls skip the lock, and the
        // second check inside keeps two racing threads from creating two managers.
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
            componentManager = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Records the Hilt flag read from the host context; getContext uses it to decide
            // whether to return null once the fragment has no host context.
            contextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    private void inject() {
        if (!injected) {
            // The flag is set before the component is fetched, so injection runs once even if both
            // onAttach overloads are called during one attach.
            injected = true;
            HistoryFragmentInjector injector = (HistoryFragmentInjector) generatedComponent();
            HistoryFragment fragment = (HistoryFragment) this;
            // fails fast when the component is missing
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        Context context = componentManager;
        // Rejects a second attach to a different activity, because componentManager would still
        // wrap the first activity's context and component.
        Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        inject();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // View models get their factory from AppUtils.getFragmentFactory, which is handed the
        // default factory.
        return app.util2.AppUtils.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // With no host context, this returns null like a plain fragment unless the recorded flag
        // says otherwise; in that case it returns the existing wrapper.
        if (super.getContext() == null && !contextChecked) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    /** The binding, as the page's callbacks read it. */
    public final T getViewBinding() {
        return getBinding();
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
