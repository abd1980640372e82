/*
 * Holds typed references to the views of the collect page layout, so callers skip repeated id
 * lookups. inflate builds the view tree from R.layout.fragment_collect, adds it to a parent if
 * asked, then hands it to bind. bind finds each required child by id in a fixed order and stops at
 * the first one that is absent. Every field is final and set once in the constructor.
 * refreshLayout and collectRefreshLayout point at one and the same view, as do deleteLayout and
 * groupCheckDelete.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dratedor.oversea.comic.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** View binding of fragment_collect.xml (written by hand: no data-binding compiler here). */
public final class FragmentCollectBinding implements ViewBinding {
    /**
     * The inflated layout's root. bind casts the passed view to ConstraintLayout, so the layout
     * must have one at its top.
     */
    @NonNull public final ConstraintLayout rootView;
    @NonNull public final SmartRefreshLayout collectRefreshLayout;
    /** The same refresh layout, under the name the page's observers use. */
    @NonNull public final SmartRefreshLayout refreshLayout;
    @NonNull public final RecyclerView collectRecyclerView;
    @NonNull public final Group emptyView;
    @NonNull public final RecyclerView collectRecommendRecyclerView;
    @NonNull public final Group groupCheckDelete;
    @NonNull public final View deleteLayout;
    @NonNull public final View selectAllLayout;
    @NonNull public final ImageView ivSelectAll;
    @NonNull public final View vMarkDelete;

    /**
     * Public, so callers may build a binding from views they already hold. It does no lookup or
     * null check of its own, and it assigns one argument to both collectRefreshLayout and
     * refreshLayout.
     */
    public FragmentCollectBinding(@NonNull ConstraintLayout rootView, @NonNull SmartRefreshLayout collectRefreshLayout, @NonNull RecyclerView collectRecyclerView, @NonNull Group emptyView, @NonNull RecyclerView collectRecommendRecyclerView, @NonNull Group groupCheckDelete, @NonNull View deleteLayout, @NonNull View selectAllLayout, @NonNull ImageView ivSelectAll, @NonNull View vMarkDelete) {
        this.rootView = rootView;
        this.collectRefreshLayout = collectRefreshLayout;
        this.refreshLayout = collectRefreshLayout;
        this.collectRecyclerView = collectRecyclerView;
        this.emptyView = emptyView;
        this.collectRecommendRecyclerView = collectRecommendRecyclerView;
        this.groupCheckDelete = groupCheckDelete;
        this.deleteLayout = deleteLayout;
        this.selectAllLayout = selectAllLayout;
        this.ivSelectAll = ivSelectAll;
        this.vMarkDelete = vMarkDelete;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCollectBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, so the call returns the layout's
        // own root rather than the parent. The parent still supplies layout params, and the root
        // is then added by hand.
        View root = inflater.inflate(R.layout.fragment_collect, parent, false);
        // parent must be non-null when attachToParent is true, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCollectBinding bind(@NonNull View rootView) {
        // id always holds the id of the lookup in progress, so a break leaves it naming the view
        // that was not found.
        int id;
        // Labeled block: every failed lookup breaks out past the return and lands on the throw
        // below. Only the path where every lookup succeeds returns.
        missingId: {
            id = R.id.collect_refresh_layout;
            SmartRefreshLayout collectRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (collectRefreshLayout == null) {
                break missingId;
            }
            id = R.id.collect_recycler_view;
            RecyclerView collectRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (collectRecyclerView == null) {
                break missingId;
            }
            id = R.id.empty_view;
            Group emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }
            id = R.id.collect_recommend_recycler_view;
            RecyclerView collectRecommendRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (collectRecommendRecyclerView == null) {
                break missingId;
            }
            id = R.id.group_check_delete;
            Group groupCheckDelete = ViewBindings.findChildViewById(rootView, id);
            if (groupCheckDelete == null) {
                break missingId;
            }
            // the delete bar is its group: the group sets its views' visibility on each layout
            View deleteLayout = groupCheckDelete;
            id = R.id.select_all_layout;
            View selectAllLayout = ViewBindings.findChildViewById(rootView, id);
            if (selectAllLayout == null) {
                break missingId;
            }
            id = R.id.iv_select_all;
            ImageView ivSelectAll = ViewBindings.findChildViewById(rootView, id);
            if (ivSelectAll == null) {
                break missingId;
            }
            id = R.id.v_mark_delete;
            View vMarkDelete = ViewBindings.findChildViewById(rootView, id);
            if (vMarkDelete == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the bound view is not a ConstraintLayout. The
            // root itself is never looked up by id.
            return new FragmentCollectBinding((ConstraintLayout) rootView, collectRefreshLayout, collectRecyclerView, emptyView, collectRecommendRecyclerView, groupCheckDelete, deleteLayout, selectAllLayout, ivSelectAll, vMarkDelete);
        }
        // Example: if iv_select_all is absent, id still equals R.id.iv_select_all and the message
        // ends with that id's full resource name. Only the first missing view in the order above
        // is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
