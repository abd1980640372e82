/*
 * Gives the wait-free detail screen its app bar, cover images, title and status texts,
 * description, toolbar, scroll view, sort row and chapter list as typed final fields. Each inflate
 * overload builds the tree and passes its root to bind. bind resolves fourteen IDs one after
 * another and throws at the first that is missing, using the missing helper to build the
 * exception. Two extra fields give second names to the app bar and the chapter list.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import com.dratedor.oversea.comic.view.custom.ExpandableTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.hjq.shape.view.ShapeTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dratedor.oversea.comic.R;

public final class ActivityWaitFreeDetailBinding implements ViewBinding {
    /**
     * bind casts the root to CoordinatorLayout, so a root of any other type throws
     * ClassCastException.
     */
    public final CoordinatorLayout rootView;
    public final AppBarLayout abl;
    public final ImageView ivBlurBg;
    public final ImageView ivImage;
    public final TextView tvTitle;
    public final ShapeTextView tvStatus;
    public final TextView tvNowChapter;
    public final ExpandableTextView tvDescribe;
    public final ImageView ivArrow;
    public final Toolbar toolbar;
    public final ImageView ivBack;
    public final NestedScrollView scrollView;
    public final ConstraintLayout clSort;
    public final TextView tvSort;
    public final RecyclerView rvChapterList;
    /** abl and rvChapterList under the names app.task2.ViewTask uses. */
    public final AppBarLayout appBarLayout;
    public final RecyclerView recyclerView;

    /**
     * Public, with fifteen view parameters; the two alias fields are not parameters but are
     * derived from abl and rvChapterList.
     */
    public ActivityWaitFreeDetailBinding(CoordinatorLayout rootView, AppBarLayout abl, ImageView ivBlurBg, ImageView ivImage, TextView tvTitle, ShapeTextView tvStatus, TextView tvNowChapter, ExpandableTextView tvDescribe, ImageView ivArrow, Toolbar toolbar, ImageView ivBack, NestedScrollView scrollView, ConstraintLayout clSort, TextView tvSort, RecyclerView rvChapterList) {
        this.rootView = rootView;
        this.abl = abl;
        this.ivBlurBg = ivBlurBg;
        this.ivImage = ivImage;
        this.tvTitle = tvTitle;
        this.tvStatus = tvStatus;
        this.tvNowChapter = tvNowChapter;
        this.tvDescribe = tvDescribe;
        this.ivArrow = ivArrow;
        this.toolbar = toolbar;
        this.ivBack = ivBack;
        this.scrollView = scrollView;
        this.clSort = clSort;
        this.tvSort = tvSort;
        this.rvChapterList = rvChapterList;
        // Both aliases come from the same arguments as abl and rvChapterList, so each pair always
        // refers to the same view instance.
        this.appBarLayout = abl;
        this.recyclerView = rvChapterList;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ActivityWaitFreeDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityWaitFreeDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false gives the root layout params from that parent but
        // still returns the layout root; it is attached by hand afterwards when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.activity_wait_free_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityWaitFreeDetailBinding bind(View view) {
        // The starting 0 is overwritten at once; id is then reset before each lookup so that
        // missing can name the view that failed.
        int id = 0;
        id = R.id.abl;
        // Lookups run in layout order from abl to rv_chapter_list, and each null throws straight
        // away, so views after the first missing one are never searched.
        AppBarLayout abl = ViewBindings.findChildViewById(view, id);
        if (abl == null) {
            throw missing(view, id);
        }
        id = R.id.iv_blur_bg;
        ImageView ivBlurBg = ViewBindings.findChildViewById(view, id);
        if (ivBlurBg == null) {
            throw missing(view, id);
        }
        id = R.id.iv_image;
        ImageView ivImage = ViewBindings.findChildViewById(view, id);
        if (ivImage == null) {
            throw missing(view, id);
        }
        id = R.id.tv_title;
        TextView tvTitle = ViewBindings.findChildViewById(view, id);
        if (tvTitle == null) {
            throw missing(view, id);
        }
        id = R.id.tv_status;
        ShapeTextView tvStatus = ViewBindings.findChildViewById(view, id);
        if (tvStatus == null) {
            throw missing(view, id);
        }
        id = R.id.tv_now_chapter;
        TextView tvNowChapter = ViewBindings.findChildViewById(view, id);
        if (tvNowChapter == null) {
            throw missing(view, id);
        }
        id = R.id.tv_describe;
        ExpandableTextView tvDescribe = ViewBindings.findChildViewById(view, id);
        if (tvDescribe == null) {
            throw missing(view, id);
        }
        id = R.id.iv_arrow;
        ImageView ivArrow = ViewBindings.findChildViewById(view, id);
        if (ivArrow == null) {
            throw missing(view, id);
        }
        id = R.id.toolbar;
        Toolbar toolbar = ViewBindings.findChildViewById(view, id);
        if (toolbar == null) {
            throw missing(view, id);
        }
        id = R.id.iv_back;
        ImageView ivBack = ViewBindings.findChildViewById(view, id);
        if (ivBack == null) {
            throw missing(view, id);
        }
        id = R.id.scroll_view;
        NestedScrollView scrollView = ViewBindings.findChildViewById(view, id);
        if (scrollView == null) {
            throw missing(view, id);
        }
        id = R.id.cl_sort;
        ConstraintLayout clSort = ViewBindings.findChildViewById(view, id);
        if (clSort == null) {
            throw missing(view, id);
        }
        id = R.id.tv_sort;
        TextView tvSort = ViewBindings.findChildViewById(view, id);
        if (tvSort == null) {
            throw missing(view, id);
        }
        id = R.id.rv_chapter_list;
        RecyclerView rvChapterList = ViewBindings.findChildViewById(view, id);
        if (rvChapterList == null) {
            throw missing(view, id);
        }
        // The root is cast to CoordinatorLayout only after all fourteen children have been found.
        return new ActivityWaitFreeDetailBinding((CoordinatorLayout) view, abl, ivBlurBg, ivImage, tvTitle, tvStatus, tvNowChapter, tvDescribe, ivArrow, toolbar, ivBack, scrollView, clSort, tvSort, rvChapterList);
    }

    /**
     * Builds the exception but does not throw it; bind throws it. Because Java records the stack
     * trace when an exception is constructed, the top frame of the trace is this helper rather
     * than bind.
     */
    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
