/*
 * Gives typed access to the search screen's views. bind looks up thirteen child views by id in a
 * fixed order and stops at the first one that is absent, throwing a NullPointerException that
 * names that id's resource name. Both inflate overloads inflate R.layout.activity_search and pass
 * the result through bind. The constructor is private, so a binding comes only from inflate or
 * bind, and every field is set once and is non-null.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dratedor.oversea.comic.R;

/** View binding of R.layout.activity_search, written in the style of the generated ones. */
public final class ActivitySearchBinding implements ViewBinding {

    /**
     * The bound view itself, cast to ConstraintLayout only after all lookups succeed. A layout
     * whose root is another type gets past every lookup and then fails with a ClassCastException.
     */
    public final ConstraintLayout rootView;
    public final View viewTopBar;
    public final TextView tvBack;
    public final EditText etSearch;
    public final TextView tvHistoryEmpty;
    public final ImageView ivSearchHistoryClear;
    public final RecyclerView rvSearchHistory;
    /**
     * ConstraintLayout Group helpers: a visibility set on the Group is applied to every view it
     * references. This lets the history and guess-like sections be shown or hidden as units.
     */
    public final Group groupSearchHistory;
    public final ImageView ivSearchNoData;
    public final TextView tvSearchNoData;
    public final RecyclerView rvGuessLike;
    public final Group groupGuessLike;
    public final SmartRefreshLayout refreshLayoutSearchResult;
    public final RecyclerView rvSearchResult;

    /**
     * Does no null checks of its own; it relies on bind having rejected every missing view first.
     */
    private ActivitySearchBinding(ConstraintLayout rootView, View viewTopBar, TextView tvBack, EditText etSearch, TextView tvHistoryEmpty, ImageView ivSearchHistoryClear, RecyclerView rvSearchHistory, Group groupSearchHistory, ImageView ivSearchNoData, TextView tvSearchNoData, RecyclerView rvGuessLike, Group groupGuessLike, SmartRefreshLayout refreshLayoutSearchResult, RecyclerView rvSearchResult) {
        this.rootView = rootView;
        this.viewTopBar = viewTopBar;
        this.tvBack = tvBack;
        this.etSearch = etSearch;
        this.tvHistoryEmpty = tvHistoryEmpty;
        this.ivSearchHistoryClear = ivSearchHistoryClear;
        this.rvSearchHistory = rvSearchHistory;
        this.groupSearchHistory = groupSearchHistory;
        this.ivSearchNoData = ivSearchNoData;
        this.tvSearchNoData = tvSearchNoData;
        this.rvGuessLike = rvGuessLike;
        this.groupGuessLike = groupGuessLike;
        this.refreshLayoutSearchResult = refreshLayoutSearchResult;
        this.rvSearchResult = rvSearchResult;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater has no container to build the root's layout params from. The
     * root's layout_* attributes are therefore dropped, which is acceptable for an activity's
     * content view.
     */
    public static ActivitySearchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates with attach set to false, so the inflater returns the layout's own root
     * rather than the parent, and bind gets the right view. The parent is still passed so that
     * layout params are built. When attachToParent is true, parent must be non-null, or addView
     * fails.
     */
    public static ActivitySearchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The local id always holds the last id tried, so a break out of the block leaves it naming
     * the missing view. For example, if et_search is absent, the search stops there with id =
     * R.id.et_search, and the message reads "Missing required view with ID: " followed by the
     * resource name of et_search.
     */
    public static ActivitySearchBinding bind(View rootView) {
        int id;
        // The labelled block gives every lookup a single exit. A null result breaks to the shared
        // throw below, and only a full set of views reaches the return inside.
        missingId: {
            id = R.id.view_top_bar;
            View viewTopBar = ViewBindings.findChildViewById(rootView, id);
            if (viewTopBar == null) {
                break missingId;
            }
            id = R.id.tv_back;
            TextView tvBack = ViewBindings.findChildViewById(rootView, id);
            if (tvBack == null) {
                break missingId;
            }
            id = R.id.et_search;
            EditText etSearch = ViewBindings.findChildViewById(rootView, id);
            if (etSearch == null) {
                break missingId;
            }
            id = R.id.tv_history_empty;
            TextView tvHistoryEmpty = ViewBindings.findChildViewById(rootView, id);
            if (tvHistoryEmpty == null) {
                break missingId;
            }
            id = R.id.iv_search_history_clear;
            ImageView ivSearchHistoryClear = ViewBindings.findChildViewById(rootView, id);
            if (ivSearchHistoryClear == null) {
                break missingId;
            }
            id = R.id.rv_search_history;
            RecyclerView rvSearchHistory = ViewBindings.findChildViewById(rootView, id);
            if (rvSearchHistory == null) {
                break missingId;
            }
            id = R.id.group_search_history;
            Group groupSearchHistory = ViewBindings.findChildViewById(rootView, id);
            if (groupSearchHistory == null) {
                break missingId;
            }
            id = R.id.iv_search_no_data;
            ImageView ivSearchNoData = ViewBindings.findChildViewById(rootView, id);
            if (ivSearchNoData == null) {
                break missingId;
            }
            id = R.id.tv_search_no_data;
            TextView tvSearchNoData = ViewBindings.findChildViewById(rootView, id);
            if (tvSearchNoData == null) {
                break missingId;
            }
            id = R.id.rv_guess_like;
            RecyclerView rvGuessLike = ViewBindings.findChildViewById(rootView, id);
            if (rvGuessLike == null) {
                break missingId;
            }
            id = R.id.group_guess_like;
            Group groupGuessLike = ViewBindings.findChildViewById(rootView, id);
            if (groupGuessLike == null) {
                break missingId;
            }
            id = R.id.refresh_layout_search_result;
            SmartRefreshLayout refreshLayoutSearchResult = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayoutSearchResult == null) {
                break missingId;
            }
            id = R.id.rv_search_result;
            RecyclerView rvSearchResult = ViewBindings.findChildViewById(rootView, id);
            if (rvSearchResult == null) {
                break missingId;
            }
            return new ActivitySearchBinding((ConstraintLayout) rootView, viewTopBar, tvBack, etSearch, tvHistoryEmpty, ivSearchHistoryClear, rvSearchHistory, groupSearchHistory, ivSearchNoData, tvSearchNoData, rvGuessLike, groupGuessLike, refreshLayoutSearchResult, rvSearchResult);
        }
        // getResourceName yields the "package:type/entry" form, which tells which view is missing
        // from the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
