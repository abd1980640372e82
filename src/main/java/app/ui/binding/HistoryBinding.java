/*
 * Binds the history page layout: a banner pager of Ad items, a tip text, the history list, an
 * empty text, a recommendation list, a no-data group and the check and delete controls. inflate
 * builds the tree from R.layout.fragment_history. bind resolves ten children by id in a fixed
 * order and fails on the first one absent. editBar has no lookup of its own; bind passes the
 * group_check_delete Group as both editBar and groupCheckDelete, so the two fields refer to one
 * view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dratedor.oversea.comic.R;
import com.dratedor.oversea.comic.model.Ad;
import com.zhpan.bannerview.BannerViewPager;

/** View binding of fragment_history.xml (written by hand: no data-binding compiler here). */
public final class HistoryBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;
    /**
     * The Ad type argument is erased at runtime, so nothing verifies the item type of the pager
     * that bind finds.
     */
    @NonNull public final BannerViewPager<Ad> historyBannerViewPager;
    @NonNull public final TextView tipView;
    @NonNull public final RecyclerView historyRecyclerView;
    @NonNull public final TextView emptyView;
    @NonNull public final RecyclerView historyRecommendRecyclerView;
    @NonNull public final Group groupNoData;
    /**
     * Same object as groupCheckDelete when the binding is built by bind.
     */
    @NonNull public final View editBar;
    /**
     * Filled from the view with id ll_check_all.
     */
    @NonNull public final View editButton;
    @NonNull public final ImageView checkAllIcon;
    @NonNull public final View deleteButton;
    @NonNull public final Group groupCheckDelete;

    /**
     * Public and free of checks. A caller building by hand chooses whether editBar and
     * groupCheckDelete are the same view.
     */
    public HistoryBinding(@NonNull ConstraintLayout rootView, @NonNull BannerViewPager<Ad> historyBannerViewPager, @NonNull TextView tipView, @NonNull RecyclerView historyRecyclerView, @NonNull TextView emptyView, @NonNull RecyclerView historyRecommendRecyclerView, @NonNull Group groupNoData, @NonNull View editBar, @NonNull View editButton, @NonNull ImageView checkAllIcon, @NonNull View deleteButton, @NonNull Group groupCheckDelete) {
        this.rootView = rootView;
        this.historyBannerViewPager = historyBannerViewPager;
        this.tipView = tipView;
        this.historyRecyclerView = historyRecyclerView;
        this.emptyView = emptyView;
        this.historyRecommendRecyclerView = historyRecommendRecyclerView;
        this.groupNoData = groupNoData;
        this.editBar = editBar;
        this.editButton = editButton;
        this.checkAllIcon = checkAllIcon;
        this.deleteButton = deleteButton;
        this.groupCheckDelete = groupCheckDelete;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HistoryBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the call returns the layout root. The parent only lends layout
        // params until addView attaches the root, and it must be non-null then.
        View root = inflater.inflate(R.layout.fragment_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static HistoryBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: any failed lookup breaks out with id still naming that lookup, skipping
        // the return.
        missingId: {
            id = R.id.history_banner_view_pager;
            // A view with this id that is not a BannerViewPager fails with ClassCastException on
            // this assignment; its item type is not checked.
            BannerViewPager<Ad> historyBannerViewPager = ViewBindings.findChildViewById(rootView, id);
            if (historyBannerViewPager == null) {
                break missingId;
            }
            id = R.id.tv_history_tip;
            TextView tipView = ViewBindings.findChildViewById(rootView, id);
            if (tipView == null) {
                break missingId;
            }
            id = R.id.history_recycler_view;
            RecyclerView historyRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (historyRecyclerView == null) {
                break missingId;
            }
            id = R.id.tv_history_empty;
            TextView emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }
            id = R.id.history_recommend_recycler_view;
            RecyclerView historyRecommendRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (historyRecommendRecyclerView == null) {
                break missingId;
            }
            id = R.id.group_no_data;
            Group groupNoData = ViewBindings.findChildViewById(rootView, id);
            if (groupNoData == null) {
                break missingId;
            }
            // The view stored as editButton is the one with id ll_check_all.
            id = R.id.ll_check_all;
            View editButton = ViewBindings.findChildViewById(rootView, id);
            if (editButton == null) {
                break missingId;
            }
            id = R.id.iv_check_all;
            ImageView checkAllIcon = ViewBindings.findChildViewById(rootView, id);
            if (checkAllIcon == null) {
                break missingId;
            }
            id = R.id.tv_history_delete;
            View deleteButton = ViewBindings.findChildViewById(rootView, id);
            if (deleteButton == null) {
                break missingId;
            }
            id = R.id.group_check_delete;
            Group groupCheckDelete = ViewBindings.findChildViewById(rootView, id);
            if (groupCheckDelete == null) {
                break missingId;
            }
            // the edit bar is its group: the group sets its views' visibility on each layout
            return new HistoryBinding((ConstraintLayout) rootView, historyBannerViewPager, tipView, historyRecyclerView, emptyView, historyRecommendRecyclerView, groupNoData, groupCheckDelete, editButton, checkAllIcon, deleteButton, groupCheckDelete);
        }
        // Example: if tv_history_delete is missing after the earlier eight were found, id equals
        // R.id.tv_history_delete and the exception names it. group_check_delete is then never
        // looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
