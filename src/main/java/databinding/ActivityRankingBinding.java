/*
 * Binds the ranking screen's views: bind searches five children by id in a fixed order and builds
 * the binding only if all exist, otherwise it throws NullPointerException naming the first absent
 * id. inflate creates the layout unattached, optionally adds it to parent, and then binds. The
 * root is taken by cast, so it must be a ConstraintLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.drake.statelayout.StateLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dratedor.oversea.comic.R;

/** View binding of R.layout.activity_ranking, written in the style of the generated ones. */
public final class ActivityRankingBinding implements ViewBinding {

    public final ConstraintLayout rootView;
    public final View viewTopBar;
    public final ImageView ivBack;
    public final SmartRefreshLayout refreshLayout;
    public final StateLayout stateLayout;
    public final RecyclerView rvRankList;

    /**
     * Private, so every instance comes through bind and holds only non-null views.
     */
    private ActivityRankingBinding(ConstraintLayout rootView, View viewTopBar, ImageView ivBack, SmartRefreshLayout refreshLayout, StateLayout stateLayout, RecyclerView rvRankList) {
        this.rootView = rootView;
        this.viewTopBar = viewTopBar;
        this.ivBack = ivBack;
        this.refreshLayout = refreshLayout;
        this.stateLayout = stateLayout;
        this.rvRankList = rvRankList;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityRankingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent needs a non-null parent; inflating with false and calling addView afterwards
     * keeps the layout's own root as the view given to bind.
     */
    public static ActivityRankingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_ranking, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityRankingBinding bind(View rootView) {
        // Holds the id of the lookup in progress, so the throw below names exactly the view that
        // was missing.
        int id;
        // A failed lookup breaks to the throw after this block; the block cannot fall through,
        // since it ends in a return.
        missingId: {
            id = R.id.view_top_bar;
            View viewTopBar = ViewBindings.findChildViewById(rootView, id);
            if (viewTopBar == null) {
                break missingId;
            }
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }
            id = R.id.refresh_layout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }
            id = R.id.state_layout;
            StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
            if (stateLayout == null) {
                break missingId;
            }
            id = R.id.rv_rank_list;
            RecyclerView rvRankList = ViewBindings.findChildViewById(rootView, id);
            if (rvRankList == null) {
                break missingId;
            }
            return new ActivityRankingBinding((ConstraintLayout) rootView, viewTopBar, ivBack, refreshLayout, stateLayout, rvRankList);
        }
        // Turns the id into its resource name for the message; an id unknown to the resources
        // throws NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
