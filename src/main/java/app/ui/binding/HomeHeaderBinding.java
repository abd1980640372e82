/*
 * Holds the views of a header layout: a ShapeConstraintLayout, a horizontal list, and title,
 * subtitle and more texts. There is no bind method, so instances come only from direct
 * construction.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.dratedor.oversea.comic.view.custom.HorizontalRecyclerView;

public final class HomeHeaderBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ShapeConstraintLayout headerLayout;
    public final ImageView icon1;
    public final HorizontalRecyclerView list;
    public final TextView titleText;
    public final TextView subTitleText;
    public final TextView moreText;

    /**
     * Takes seventeen views but stores only seven. The three Group views, icon, title, titleText1
     * to titleText3, subTitleText1 and text are accepted and then dropped, so callers cannot reach
     * them through this binding.
     */
    public HomeHeaderBinding(
            ConstraintLayout rootView,
            ShapeConstraintLayout headerLayout,
            Group emptyView,
            Group errorView,
            Group loadingView,
            ImageView icon,
            ImageView icon1,
            HorizontalRecyclerView list,
            TextView titleText,
            ShapeTextView title,
            TextView titleText1,
            TextView titleText2,
            TextView titleText3,
            TextView subTitleText,
            ShapeTextView subTitleText1,
            TextView moreText,
            ShapeTextView text
    ) {
        this.rootView = rootView;
        this.headerLayout = headerLayout;
        this.icon1 = icon1;
        this.list = list;
        this.titleText = titleText;
        this.subTitleText = subTitleText;
        this.moreText = moreText;
    }

    @Override
    public View getRoot() {
        // Returns the ConstraintLayout passed first to the constructor, not headerLayout.
        return rootView;
    }
}
