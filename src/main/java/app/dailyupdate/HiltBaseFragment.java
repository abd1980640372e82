package app.dailyupdate;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.y0_2;

import analytics.util.ComposableLambdaFactory;
import app.base.BaseBindingFragment;
import binding.Binding;
import component.ComponentHolder;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import util.ViewUtils;

public abstract class HiltBaseFragment<T extends Binding> extends BaseBindingFragment<T>
        implements ComponentHolder {

    public volatile FragmentComponentManager generatedComponentManager;

    public final Object componentLock = new Object();

    public ViewComponentManager.FragmentContextWrapper componentManager;

    public boolean injected = false;

    public boolean contextChecked;

    @Override
    public final LayoutInflater F(Bundle bundle) {
        LayoutInflater inflater = super.F(bundle);
        ViewComponentManager.FragmentContextWrapper componentManager =
                new ViewComponentManager.FragmentContextWrapper(inflater, this);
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
            Context context = super.l();
            componentManager = new ViewComponentManager.FragmentContextWrapper(context, this);
            contextChecked = ViewUtils.readContextFlag(super.l());
        }
    }

    @Override
    public final void y(Activity activity) {
        a0_3 = true;
        Context context = componentManager;
        ComposableLambdaFactory.checkState(context == null || FragmentComponentManager.findActivity(context) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (!injected) {
            injected = true;
            EventStore eventStore = (EventStore) generatedComponent();
            ConfigHolder holder = (ConfigHolder) this;
            // fails fast when the component is missing
            eventStore.getClass();
        }
    }

    @Override
    public final void z(Context context) {
        super.z(context);
        ensureComponentManager();

        if (!injected) {
            injected = true;
            EventStore eventStore = (EventStore) generatedComponent();
            ConfigHolder holder = (ConfigHolder) this;
            // fails fast when the component is missing
            eventStore.getClass();
        }
    }

    @Override
    public final y0_2 e() {
        return helpers.AppUtils.wrapFactory(this, super.e());
    }

    @Override
    public final Context l() {
        if (super.l() == null && !contextChecked) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }
}
