package update;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseBindingFragment;

import binding.ViewBinding;

import common.ViewUtils;

import component.ComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import support.AppUtils;

import analytics.util.ComposableLambdaFactory;

public abstract class HiltFragment<T extends ViewBinding> extends BaseBindingFragment<T> implements ComponentManager {
    public final Object componentLock = new Object();
    public volatile FragmentComponentManager generatedComponent;
    public ViewComponentManager.FragmentContextWrapper componentManager;
    public boolean contextWrapperEnabled;
    public boolean injected = false;

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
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
        return generatedComponent.generatedComponent();
    }

    public final void initComponentContext() {
        if (componentManager == null) {
            Context context = super.getContext();
            componentManager = new ViewComponentManager.FragmentContextWrapper(context, this);
            contextWrapperEnabled = ViewUtils.isContextWrapperEnabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper manager = componentManager;
        ComposableLambdaFactory.checkState(manager == null || FragmentComponentManager.findActivity(manager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        initComponentContext();
        if (!injected) {
            injected = true;
            ConfigHolder configHolder = (ConfigHolder) this.generatedComponent();
            UpdateFragment fragment = (UpdateFragment) this;
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();

        if (!injected) {
            injected = true;
            ConfigHolder configHolder = (ConfigHolder) this.generatedComponent();
            UpdateFragment fragment = (UpdateFragment) this;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return AppUtils.wrapViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !contextWrapperEnabled) {
            return null;
        } else {
            initComponentContext();
            return componentManager;
        }
    }
}
