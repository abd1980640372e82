/*
 * Binding for a layout that is a single RecyclerView. bind checks that the view is non-null and
 * stores that one view in both fields, so rootView and secondList are the same object.
 */
package app.ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class DualRecyclerBinding implements ViewBinding {
    public final RecyclerView rootView;
    public final RecyclerView secondList;

    public DualRecyclerBinding(
            RecyclerView rootView,
            RecyclerView secondList
    ) {
        this.rootView = rootView;
        this.secondList = secondList;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static DualRecyclerBinding bind(View view) {
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        else {
            // The cast throws ClassCastException when the view is not a RecyclerView.
            RecyclerView secondList = (RecyclerView)view;
            return new DualRecyclerBinding(secondList, secondList);
        }
    }
}
