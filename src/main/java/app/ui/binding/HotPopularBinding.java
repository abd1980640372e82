/*
 * Binds the popular list layout, whose root is itself a SmartRefreshLayout wrapping a StateLayout
 * and a RecyclerView. bind looks up only those two children and exposes the root twice, as
 * rootView and as srlRefresh.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import com.drake.statelayout.StateLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dratedor.oversea.comic.R;

public final class HotPopularBinding implements ViewBinding {
    @NonNull
    public final SmartRefreshLayout rootView;
    @NonNull
    public final SmartRefreshLayout srlRefresh;
    @NonNull
    public final StateLayout srlStateLayout;
    @NonNull
    public final RecyclerView rv;

    /**
     * Takes no separate refresh view: srlRefresh is set to rootView, so both fields name the same
     * SmartRefreshLayout.
     */
    public HotPopularBinding(@NonNull SmartRefreshLayout rootView, @NonNull StateLayout srlStateLayout, @NonNull RecyclerView rv) {
        this.rootView = rootView;
        this.srlRefresh = rootView;
        this.srlStateLayout = srlStateLayout;
        this.rv = rv;
    }

    @Override
    @NonNull
    public SmartRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HotPopularBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the root is returned. It is attached below only on request, and a
        // parent is required then.
        View root = inflater.inflate(R.layout.hot_popular, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HotPopularBinding bind(@NonNull View rootView) {
        int id;
        // Only two lookups: the refresh layout is the root, reached by the cast below rather than
        // by id.
        missingId: {
            id = R.id.srl_state_layout;
            StateLayout srlStateLayout = ViewBindings.findChildViewById(rootView, id);
            if (srlStateLayout == null) {
                break missingId;
            }

            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }

            // Throws ClassCastException if hot_popular's root is not a SmartRefreshLayout.
            return new HotPopularBinding((SmartRefreshLayout) rootView, srlStateLayout, rv);
        }
        // Names the first missing child: srl_state_layout if that is absent, otherwise rv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
