/*
 * Binding whose layout is a single HorizontalRecyclerView with no children to look up. bind casts
 * the given view and stores it as both the root and the second list.
 */
package app.ui.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.dratedor.oversea.comic.view.custom.HorizontalRecyclerView;

public final class DualHorizontalListBinding implements ViewBinding {
    public final HorizontalRecyclerView rootView;
    public final HorizontalRecyclerView secondList;

    public DualHorizontalListBinding(
            HorizontalRecyclerView rootView,
            HorizontalRecyclerView secondList
    ) {
        this.rootView = rootView;
        this.secondList = secondList;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static DualHorizontalListBinding bind(View view) {
        // A null view is rejected with the message rootView, instead of producing a binding whose
        // root is null.
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        else {
            HorizontalRecyclerView secondList = (HorizontalRecyclerView)view;
            return new DualHorizontalListBinding(secondList, secondList);
        }
    }
}
