/*
 * Binds the fragment_shelf layout into a ConstraintLayout root plus four child views kept in final
 * fields. inflate creates the tree without attaching it, adds it to parent when asked, and passes
 * the root to bind. bind looks the children up in a fixed order and throws a NullPointerException
 * with the resource name of the first one it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.dratedor.oversea.comic.R;
import com.google.android.material.tabs.TabLayout;

/** View binding of fragment_shelf.xml (written by hand: no data-binding compiler here). */
public final class ShelfBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;
    @NonNull public final View bgTopBar;
    @NonNull public final TextView shelfEdit;
    @NonNull public final TabLayout tabLayout;
    @NonNull public final ViewPager2 viewPager;

    public ShelfBinding(@NonNull ConstraintLayout rootView, @NonNull View bgTopBar, @NonNull TextView shelfEdit, @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.bgTopBar = bgTopBar;
        this.shelfEdit = shelfEdit;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * There is no single-argument overload, so a caller without a parent passes null and false;
     * with attachToParent true, parent must be non-null for addView.
     */
    @NonNull
    public static ShelfBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_shelf, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShelfBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out with id naming the missing view, skipping the constructor
        // call below.
        missingId: {
            id = R.id.bg_top_bar;
            View bgTopBar = ViewBindings.findChildViewById(rootView, id);
            if (bgTopBar == null) {
                break missingId;
            }
            id = R.id.shelf_edit;
            TextView shelfEdit = ViewBindings.findChildViewById(rootView, id);
            if (shelfEdit == null) {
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
            return new ShelfBinding((ConstraintLayout) rootView, bgTopBar, shelfEdit, tabLayout, viewPager);
        }
        // getResourceName gives the package:id/name form, e.g. ending in id/tab_layout when
        // R.id.tab_layout is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
