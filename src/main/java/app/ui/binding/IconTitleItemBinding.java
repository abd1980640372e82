/*
 * Item binding for a ConstraintLayout with an icon under iv_icon and a title under tv_title. bind
 * resolves both before it builds the binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dratedor.oversea.comic.R;

import androidx.viewbinding.ViewBindings;

public final class IconTitleItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView icon;
    public final TextView titleText;

    public IconTitleItemBinding(
            ConstraintLayout rootView,
            ImageView icon,
            TextView titleText
    ) {
        this.rootView = rootView;
        this.icon = icon;
        this.titleText = titleText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static IconTitleItemBinding bind(View view) {
        ConstraintLayout container = (ConstraintLayout)view;
        // i is set to the ID about to be searched. So the error names iv_icon when the icon is
        // missing, and tv_title when only the title is missing.
        int i = R.id.iv_icon;
        ImageView icon = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_icon);
        if (icon != null) {
            i = R.id.tv_title;
            TextView titleText = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title);
            if (titleText != null) {
                return new IconTitleItemBinding(container, icon, titleText);
            }
        }
        // getResourceName converts the numeric ID back into its package-qualified name for the
        // exception text.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
