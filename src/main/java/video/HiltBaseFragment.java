package video;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.y0_2;

import app.base.BaseBindingFragment;
import app.util2.AppUtils;
import common.ViewUtils;
import analytics.util.ComposableLambdaFactory;

public abstract class HiltBaseFragment<T extends z3.a_2> extends BaseBindingFragment<T> implements mj.b_2 {
    public final Object componentManagerLock = new Object();
    public dagger.hilt.android.internal.managers.i_2 componentManager;
    public boolean disableGetContextFix;
    public volatile dagger.hilt.android.internal.managers.g_2 generatedComponentManager;
    public boolean injected = false;

    @Override
    public final y0_2 getDefaultViewModelProviderFactory() {
        return AppUtils.createViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(new dagger.hilt.android.internal.managers.i_2(onGetLayoutInflater, this));
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentManager;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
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
        dagger.hilt.android.internal.managers.i_2 manager = this.componentManager;
        ComposableLambdaFactory.checkState(manager == null || dagger.hilt.android.internal.managers.g_2.c(manager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
            this.componentManager = new dagger.hilt.android.internal.managers.i_2(super.getContext(), this);
            this.disableGetContextFix = ViewUtils.shouldDisableGetContextFix(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // lazily created with double-checked locking
        if (this.generatedComponentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new dagger.hilt.android.internal.managers.g_2(this);
                }
            }
        }
        return this.generatedComponentManager.b();
    }
}
