/*
 * Binding for a ConstraintLayout that holds a HorizontalRecyclerView under rv and a title under
 * tv_chapter_topic. These are the same IDs the chapter list binding uses, but the list here has
 * the horizontal type.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dratedor.oversea.comic.R;
import com.dratedor.oversea.comic.view.custom.HorizontalRecyclerView;

import androidx.viewbinding.ViewBindings;

public final class HorizontalListBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final HorizontalRecyclerView pagerView;
    public final TextView titleText;

    public HorizontalListBinding(
            ConstraintLayout rootView,
            HorizontalRecyclerView pagerView,
            TextView titleText
    ) {
        this.rootView = rootView;
        this.pagerView = pagerView;
        this.titleText = titleText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static HorizontalListBinding bind(View view) {
        // The root is cast before any lookup, so a view of another type throws ClassCastException
        // before missing children are checked.
        ConstraintLayout container = (ConstraintLayout)view;
        int i = R.id.rv;
        // findChildViewById returns null when rv is absent, and the cast throws if the view with
        // that ID is not a HorizontalRecyclerView.
        HorizontalRecyclerView pagerView = (HorizontalRecyclerView) ViewBindings.findChildViewById(view, R.id.rv);
        if (pagerView != null) {
            i = R.id.tv_chapter_topic;
            TextView titleText = (TextView) ViewBindings.findChildViewById(view, R.id.tv_chapter_topic);
            if (titleText != null) {
                return new HorizontalListBinding(container, pagerView, titleText);
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
