/*
 * Binds the catalog screen's views: bind looks up twelve children by id in a fixed order and
 * builds the binding only if all are found, otherwise it throws NullPointerException naming the
 * first absent id. inflate creates the layout unattached, adds it to parent when asked, then calls
 * bind, so both entry points share the same checks. The root is not searched but cast, so the
 * layout's root must be a ConstraintLayout or bind throws ClassCastException.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.appbar.AppBarLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dratedor.oversea.comic.R;

/** View binding of R.layout.activity_catalog, written in the style of the generated ones. */
public final class ActivityCatalogBinding implements ViewBinding {

    public final ConstraintLayout rootView;
    public final View viewTopBar;
    public final ImageView ivBack;
    public final AppBarLayout appBarLayout;
    public final RecyclerView rvCatalogTagList;
    public final RecyclerView rvCatalogTagFree;
    public final RecyclerView rvCatalogTagUpdateStatus;
    public final RecyclerView rvCatalogTagHotOrNew;
    public final ImageView ivFilter;
    public final TextView tvFilter;
    public final TextView tvChoose;
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView rvCatalogContent;

    /**
     * Private: instances come only from bind, which passes only views it has checked, so no field
     * is ever null.
     */
    private ActivityCatalogBinding(ConstraintLayout rootView, View viewTopBar, ImageView ivBack, AppBarLayout appBarLayout, RecyclerView rvCatalogTagList, RecyclerView rvCatalogTagFree, RecyclerView rvCatalogTagUpdateStatus, RecyclerView rvCatalogTagHotOrNew, ImageView ivFilter, TextView tvFilter, TextView tvChoose, SmartRefreshLayout refreshLayout, RecyclerView rvCatalogContent) {
        this.rootView = rootView;
        this.viewTopBar = viewTopBar;
        this.ivBack = ivBack;
        this.appBarLayout = appBarLayout;
        this.rvCatalogTagList = rvCatalogTagList;
        this.rvCatalogTagFree = rvCatalogTagFree;
        this.rvCatalogTagUpdateStatus = rvCatalogTagUpdateStatus;
        this.rvCatalogTagHotOrNew = rvCatalogTagHotOrNew;
        this.ivFilter = ivFilter;
        this.tvFilter = tvFilter;
        this.tvChoose = tvChoose;
        this.refreshLayout = refreshLayout;
        this.rvCatalogContent = rvCatalogContent;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container.
     */
    public static ActivityCatalogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, or addView throws NullPointerException.
     */
    public static ActivityCatalogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with false and adding the view afterwards gives the same tree as attaching
        // during inflation, but the inflater then returns the layout's own root rather than the
        // parent, which is what bind needs.
        View root = inflater.inflate(R.layout.activity_catalog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityCatalogBinding bind(View rootView) {
        // id always holds the id being searched, so after a break it names the view that was not
        // found.
        int id;
        // A failed lookup breaks out of this labeled block to the throw below; the return at its
        // end runs only when all twelve views were found.
        missingId: {
            // Lookups run in this fixed order, so if several views are missing only the first one
            // in this order is reported.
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
            id = R.id.app_bar_layout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }
            id = R.id.rv_catalog_tag_list;
            RecyclerView rvCatalogTagList = ViewBindings.findChildViewById(rootView, id);
            if (rvCatalogTagList == null) {
                break missingId;
            }
            id = R.id.rv_catalog_tag_free;
            RecyclerView rvCatalogTagFree = ViewBindings.findChildViewById(rootView, id);
            if (rvCatalogTagFree == null) {
                break missingId;
            }
            id = R.id.rv_catalog_tag_update_status;
            RecyclerView rvCatalogTagUpdateStatus = ViewBindings.findChildViewById(rootView, id);
            if (rvCatalogTagUpdateStatus == null) {
                break missingId;
            }
            id = R.id.rv_catalog_tag_hot_or_new;
            RecyclerView rvCatalogTagHotOrNew = ViewBindings.findChildViewById(rootView, id);
            if (rvCatalogTagHotOrNew == null) {
                break missingId;
            }
            id = R.id.iv_filter;
            ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
            if (ivFilter == null) {
                break missingId;
            }
            id = R.id.tv_filter;
            TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
            if (tvFilter == null) {
                break missingId;
            }
            id = R.id.tv_choose;
            TextView tvChoose = ViewBindings.findChildViewById(rootView, id);
            if (tvChoose == null) {
                break missingId;
            }
            id = R.id.refresh_layout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }
            id = R.id.rv_catalog_content;
            RecyclerView rvCatalogContent = ViewBindings.findChildViewById(rootView, id);
            if (rvCatalogContent == null) {
                break missingId;
            }
            return new ActivityCatalogBinding((ConstraintLayout) rootView, viewTopBar, ivBack, appBarLayout, rvCatalogTagList, rvCatalogTagFree, rvCatalogTagUpdateStatus, rvCatalogTagHotOrNew, ivFilter, tvFilter, tvChoose, refreshLayout, rvCatalogContent);
        }
        // getResourceName turns the numeric id into its package:type/name form for a readable
        // message; an id the resources do not know makes this call throw NotFoundException
        // instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
