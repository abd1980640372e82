package app.collect.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import analytics.util.ComposableLambdaFactory;
import androidx.lifecycle.y0_2;
import app.base.BaseBindingFragment;
import app.util2.AppUtils;
import component.ComponentProvider;
import util.ViewUtils;
import z3.a_2;

public abstract class BaseFragment<T extends a_2> extends BaseBindingFragment<T> implements ComponentProvider {
    public dagger.hilt.android.internal.managers.i_2 componentManager;
    public boolean contextModule;
    public volatile dagger.hilt.android.internal.managers.g_2 generatedComponentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final LayoutInflater F(Bundle bundle) {
        LayoutInflater layoutInflaterF = super.F(bundle);
        return layoutInflaterF.cloneInContext(new dagger.hilt.android.internal.managers.i_2(layoutInflaterF, this));
    }

    @Override
    public final Object generatedComponent() {
        if (this.generatedComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new dagger.hilt.android.internal.managers.g_2(this);
                }
            }
        }
        return this.generatedComponentManager.b();
    }

    public final void initComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = new dagger.hilt.android.internal.managers.i_2(super.l(), this);
            this.contextModule = ViewUtils.isGetContextFixDisabled(super.l());
        }
    }

    @Override
    public final void y(Activity activity) {
        super.y(activity);
        dagger.hilt.android.internal.managers.i_2 contextWrapper = this.componentManager;
        ComposableLambdaFactory.checkState(contextWrapper == null || dagger.hilt.android.internal.managers.g_2.c(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
    public final void z(Context context) {
        super.z(context);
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
    public final y0_2 e() {
        return AppUtils.getFragmentFactory(this, super.e());
    }

    @Override
    public final Context l() {
        if (super.l() == null && !this.contextModule) {
            return null;
        }
        initComponentManager();
        return this.componentManager;
    }
}
