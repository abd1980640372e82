/*
 * Binds the activity_see_more layout. inflate builds the tree and hands its root to bind, which
 * finds five child views by id. Once all five are found, bind wraps them with the ConstraintLayout
 * root through the private constructor. Because bind is the only way to get an instance, every
 * field is non-null. The first absent id ends the lookup with a NullPointerException naming that
 * id's resource.
 */
package app.ui.binding;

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

/** View binding of R.layout.activity_see_more, written in the style of the generated ones. */
public final class SeeMoreBinding implements ViewBinding {

    public final ConstraintLayout rootView;
    public final View viewTopBar;
    public final ImageView ivBack;
    public final SmartRefreshLayout refreshLayout;
    public final StateLayout stateLayout;
    public final RecyclerView rvSeeMore;

    private SeeMoreBinding(ConstraintLayout rootView, View viewTopBar, ImageView ivBack, SmartRefreshLayout refreshLayout, StateLayout stateLayout, RecyclerView rvSeeMore) {
        this.rootView = rootView;
        this.viewTopBar = viewTopBar;
        this.ivBack = ivBack;
        this.refreshLayout = refreshLayout;
        this.stateLayout = stateLayout;
        this.rvSeeMore = rvSeeMore;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static SeeMoreBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null; inflation itself never attaches, so
     * inflate returns the layout root that bind expects.
     */
    public static SeeMoreBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_see_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SeeMoreBinding bind(View rootView) {
        int id;
        // Each failed lookup breaks out of this block with id still set to the view that was not
        // found; only when all five are present does control reach the return inside it.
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
            id = R.id.rv_see_more;
            RecyclerView rvSeeMore = ViewBindings.findChildViewById(rootView, id);
            if (rvSeeMore == null) {
                break missingId;
            }
            // The cast comes after every lookup, so a layout whose root is not a ConstraintLayout
            // fails here with ClassCastException.
            return new SeeMoreBinding((ConstraintLayout) rootView, viewTopBar, ivBack, refreshLayout, stateLayout, rvSeeMore);
        }
        // Reached only by a break, e.g. when refresh_layout is absent, id is still
        // R.id.refresh_layout and the message ends in id/refresh_layout; the views after it are
        // never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
