/*
 * Binding for a settings row: a divider, a right arrow image, a subtitle and a title inside a
 * ConstraintLayout. bind checks all four in order but keeps only three of them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dratedor.oversea.comic.R;

import androidx.viewbinding.ViewBindings;

public final class SettingItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final View divider;
    public final TextView subTitleText;
    public final TextView titleText;

    public SettingItemBinding(
            ConstraintLayout rootView,
            View divider,
            TextView subTitleText,
            TextView titleText
    ) {
        this.rootView = rootView;
        this.divider = divider;
        this.subTitleText = subTitleText;
        this.titleText = titleText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static SettingItemBinding bind(View view) {
        int i = R.id.divider;
        View divider = ViewBindings.findChildViewById(view, R.id.divider);
        if (divider != null) {
            // The root is cast only once the divider is found, so a missing divider is reported
            // whatever the root type is.
            ConstraintLayout container = (ConstraintLayout)view;
            i = R.id.iv_arrow_right;
            // The iv_arrow_right view must exist for bind to succeed, but it is not passed on, so
            // the binding has no field for it.
            ImageView statusText = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_arrow_right);
            if (statusText != null) {
                i = R.id.tv_sub_title;
                TextView subTitleText = (TextView) ViewBindings.findChildViewById(view, R.id.tv_sub_title);
                if (subTitleText != null) {
                    i = R.id.tv_title;
                    TextView titleText = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title);
                    if (titleText != null) {
                        return new SettingItemBinding(container, divider, subTitleText, titleText);
                    }
                }
            }
        }
        // i holds whichever of divider, iv_arrow_right, tv_sub_title or tv_title was searched
        // last. For example, it holds tv_sub_title when the first two exist but the subtitle does
        // not.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
