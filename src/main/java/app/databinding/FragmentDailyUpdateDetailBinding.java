/*
 * Holds typed references to the views of the daily-update detail layout. inflate builds the
 * layout, optionally adds it to the parent and hands the root to bind. bind looks up each required
 * child by id and constructs the binding, or throws naming the first id that is not found. The
 * root is a SmartRefreshLayout and serves as both rootView and refreshLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drake.statelayout.StateLayout;
import com.dratedor.oversea.comic.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** View binding of fragment_daily_update_detail.xml (written by hand: no data-binding compiler here). */
public final class FragmentDailyUpdateDetailBinding implements ViewBinding {
    @NonNull public final SmartRefreshLayout rootView;
    @NonNull public final SmartRefreshLayout refreshLayout;
    @NonNull public final StateLayout stateLayout;
    @NonNull public final RecyclerView rvUpdateComic;
    @NonNull public final RecyclerView updateRecommendRecyclerView;
    @NonNull public final Group groupRecommend;

    public FragmentDailyUpdateDetailBinding(@NonNull SmartRefreshLayout rootView, @NonNull StateLayout stateLayout, @NonNull RecyclerView rvUpdateComic, @NonNull RecyclerView updateRecommendRecyclerView, @NonNull Group groupRecommend) {
        this.rootView = rootView;
        this.refreshLayout = rootView;
        this.stateLayout = stateLayout;
        this.rvUpdateComic = rvUpdateComic;
        this.updateRecommendRecyclerView = updateRecommendRecyclerView;
        this.groupRecommend = groupRecommend;
    }

    @Override
    @NonNull
    public SmartRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDailyUpdateDetailBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false and adding afterwards makes the returned root the
        // inflated view rather than the parent; when attachToParent is true, parent must not be
        // null.
        View root = inflater.inflate(R.layout.fragment_daily_update_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDailyUpdateDetailBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets each failed lookup break out while id still holds the missing
        // view's id, so the single throw below reports whichever lookup failed first.
        missingId: {
            id = R.id.state_layout;
            StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
            if (stateLayout == null) {
                break missingId;
            }
            id = R.id.rv_update_comic;
            RecyclerView rvUpdateComic = ViewBindings.findChildViewById(rootView, id);
            if (rvUpdateComic == null) {
                break missingId;
            }
            id = R.id.update_recommend_recycler_view;
            RecyclerView updateRecommendRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (updateRecommendRecyclerView == null) {
                break missingId;
            }
            id = R.id.group_recommend;
            Group groupRecommend = ViewBindings.findChildViewById(rootView, id);
            if (groupRecommend == null) {
                break missingId;
            }
            // The cast expects the layout's root to be a SmartRefreshLayout; any other root type
            // throws ClassCastException.
            return new FragmentDailyUpdateDetailBinding((SmartRefreshLayout) rootView, stateLayout, rvUpdateComic, updateRecommendRecyclerView, groupRecommend);
        }
        // getResourceName turns the numeric id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
