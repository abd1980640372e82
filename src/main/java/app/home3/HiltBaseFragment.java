/*
 * Gives a view-binding fragment a lazily built Hilt fragment component and a context wrapper, and
 * clones the layout inflater onto that wrapper so inflated views use it. The wrapper is made on
 * first attach or first getContext call. Both onAttach overloads share the injected flag, so the
 * component is fetched and cast only on the first attach, whichever overload runs.
 */
package app.home3;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.internal.Preconditions;
import androidx.lifecycle.ViewModelProvider;
import app.base.BaseBindingFragment;
import app.util2.AppUtils;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class HiltBaseFragment<T extends ViewBinding> extends BaseBindingFragment<T> implements GeneratedComponentManager<Object> {
    /**
     * Volatile so the double-checked locking in generatedComponent hands other threads a fully
     * built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Set from FragmentGetContextFix when the wrapper is made; when true, getContext keeps
     * returning the wrapper after the superclass context is gone.
     */
    public boolean contextInitialized;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater original = super.onGetLayoutInflater(bundle);
        // 将创建的布局填充器(LayoutInflater),依赖于传入的上下文(Context)
        return original.cloneInContext(FragmentComponentManager.createContextWrapper(original, this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return AppUtils.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // A repeated attach may keep the existing wrapper only if it wraps this same activity;
        // otherwise the state check fails.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained."
        );
        initContextWrapper();
        // injected is set before the casts, so a later onAttach of either overload skips them; a
        // cast throws ClassCastException if the component is not a HotFragmentInjector or this is
        // not a HotFragment.
        if (!injected) {
            injected = true;
            // 没有需要注入的成员,只保留类型转换检查
            HotFragmentInjector injector = (HotFragmentInjector) generatedComponent();
            HotFragment hotFragment = (HotFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            // 没有需要注入的成员,只保留类型转换检查
            HotFragmentInjector injector = (HotFragmentInjector) generatedComponent();
            HotFragment hotFragment = (HotFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final Context getContext() {
        // contextInitialized is only set together with the wrapper, so when it is true
        // initContextWrapper does nothing and the kept wrapper is returned.
        if (super.getContext() == null && !contextInitialized) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            // 获取当前片段的上下文
            Context superContext = super.getContext();
            // 将上下文传递给 FragmentContextWrapper 的构造函数
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(superContext, this);
            // 记录在片段上下文为空时是否仍返回包装后的上下文
            contextInitialized = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
