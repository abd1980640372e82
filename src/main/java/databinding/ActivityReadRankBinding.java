/*
 * Binds the reading-rank screen's views: bind searches six children by id in a fixed order and
 * returns the binding only when every one exists, else it throws NullPointerException naming the
 * first absent id. inflate creates the layout unattached, adds it to parent if asked, then binds,
 * so both entry points share the same checks. The root is cast to CoordinatorLayout, so the
 * layout's root must be one.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dratedor.oversea.comic.R;

/** View binding of R.layout.activity_read_rank, written in the style of the generated ones. */
public final class ActivityReadRankBinding implements ViewBinding {

    public final CoordinatorLayout rootView;
    public final AppBarLayout appBar;
    public final FrameLayout toolbar;
    public final View viewTopBg;
    /**
     * Two back images are bound, iv_nav_back and iv_back, and bind requires both to exist.
     */
    public final ImageView ivNavBack;
    public final ImageView ivBack;
    public final RecyclerView rvComicList;

    /**
     * Private: only bind constructs it, so no field is null.
     */
    private ActivityReadRankBinding(CoordinatorLayout rootView, AppBarLayout appBar, FrameLayout toolbar, View viewTopBg, ImageView ivNavBack, ImageView ivBack, RecyclerView rvComicList) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.toolbar = toolbar;
        this.viewTopBg = viewTopBg;
        this.ivNavBack = ivNavBack;
        this.ivBack = ivBack;
        this.rvComicList = rvComicList;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static ActivityReadRankBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent needs a non-null parent; inflating with false and then calling addView keeps
     * bind working on the layout's own root.
     */
    public static ActivityReadRankBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_read_rank, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityReadRankBinding bind(View rootView) {
        // Holds the id of the current lookup, so the exception after a break names the missing
        // view.
        int id;
        // Each failed lookup breaks to the code after this block; the return inside ends it when
        // all six are found.
        missingId: {
            id = R.id.app_bar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }
            id = R.id.toolbar;
            FrameLayout toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.view_top_bg;
            View viewTopBg = ViewBindings.findChildViewById(rootView, id);
            if (viewTopBg == null) {
                break missingId;
            }
            id = R.id.iv_nav_back;
            ImageView ivNavBack = ViewBindings.findChildViewById(rootView, id);
            if (ivNavBack == null) {
                break missingId;
            }
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }
            id = R.id.rv_comic_list;
            RecyclerView rvComicList = ViewBindings.findChildViewById(rootView, id);
            if (rvComicList == null) {
                break missingId;
            }
            return new ActivityReadRankBinding((CoordinatorLayout) rootView, appBar, toolbar, viewTopBg, ivNavBack, ivBack, rvComicList);
        }
        // An id the resources cannot resolve makes getResourceName throw NotFoundException instead
        // of producing this message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
