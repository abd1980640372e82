/*
 * Binds the update page layout: a SmartRefreshLayout root around a StateLayout, a TabLayout and a
 * ViewPager2. bind nests its three lookups in if-blocks instead of a labeled block, and a failure
 * at any depth falls through to the shared throw. refreshLayout and rootView are the same view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBindings;

import com.dratedor.oversea.comic.R;
import com.drake.statelayout.StateLayout;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class HotUpdateBinding implements ViewBinding {
    @NonNull
    public final SmartRefreshLayout rootView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final StateLayout stateLayout;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Sets refreshLayout from rootView; there is no separate refresh argument.
     */
    public HotUpdateBinding(@NonNull SmartRefreshLayout rootView, @NonNull StateLayout stateLayout,
                            @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.refreshLayout = rootView;
        this.stateLayout = stateLayout;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public SmartRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HotUpdateBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the root comes back. addView attaches it only when
        // asked, and then needs a non-null parent.
        View root = inflater.inflate(R.layout.hot_update, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HotUpdateBinding bind(@NonNull View rootView) {
        // id is updated before each lookup, so whichever check fails leaves it naming that view
        // for the message below.
        int id = R.id.state_layout;
        StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
        if (stateLayout != null) {
            // Looked up only when the state layout was found; the id here is update_tab_layout.
            id = R.id.update_tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout != null) {
                id = R.id.update_view_pager;
                ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
                if (viewPager != null) {
                    // The only path that returns: all three children were found, and the root must
                    // still cast to SmartRefreshLayout.
                    return new HotUpdateBinding((SmartRefreshLayout) rootView, stateLayout, tabLayout, viewPager);
                }
            }
        }
        // Example: with state_layout and update_tab_layout present and update_view_pager absent,
        // id equals R.id.update_view_pager and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
