/*
 * Binds the hot page layout: inflate creates the view tree from R.layout.fragment_hot, and bind
 * resolves its top bar background, search icon, tab strip and pager by id into final fields. The
 * lookups run in order and stop at the first missing view, which the thrown exception names.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dratedor.oversea.comic.R;

public final class FragmentHotBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final View bgTopBar;
    @NonNull
    public final ImageView ivSearch;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Public constructor that only stores the given views, with no checks.
     */
    public FragmentHotBinding(@NonNull ConstraintLayout rootView, @NonNull View bgTopBar, @NonNull ImageView ivSearch, @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.bgTopBar = bgTopBar;
        this.ivSearch = ivSearch;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHotBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the call returns the layout root. addView below attaches it
        // when asked and then needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_hot, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHotBinding bind(@NonNull View rootView) {
        // Holds the id being looked up; after a break it names the missing view for the error
        // message.
        int id;
        missingId: {
            id = R.id.bg_top_bar;
            View bgTopBar = ViewBindings.findChildViewById(rootView, id);
            if (bgTopBar == null) {
                break missingId;
            }

            id = R.id.iv_search;
            ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
            if (ivSearch == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // Reached only when all four views were found. A root that is not a ConstraintLayout
            // raises ClassCastException here.
            return new FragmentHotBinding((ConstraintLayout) rootView, bgTopBar, ivSearch, tabLayout, viewPager);
        }
        // getResourceName turns the failed id into its full resource name for the message. For
        // example, a layout without tab_layout fails here with that name, after bg_top_bar and
        // iv_search were found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
