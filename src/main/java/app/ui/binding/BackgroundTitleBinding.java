/*
 * View binding for a ConstraintLayout root that holds a background image and a title text. bind
 * looks up both children by ID and keeps them in final fields, so callers do not repeat the
 * lookups.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dratedor.oversea.comic.R;

import androidx.viewbinding.ViewBindings;

public final class BackgroundTitleBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView backgroundImage;
    public final TextView titleText;

    public BackgroundTitleBinding(
            ConstraintLayout rootView,
            ImageView backgroundImage,
            TextView titleText
    ) {
        this.rootView = rootView;
        this.backgroundImage = backgroundImage;
        this.titleText = titleText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static BackgroundTitleBinding bind(View view) {
        // The root is cast before any child is searched, so a view of another type throws
        // ClassCastException even when both children exist.
        ConstraintLayout container = (ConstraintLayout)view;
        // i tracks the ID being looked up, so the failure message names the first child that was
        // not found.
        int i = R.id.iv_bg;
        ImageView backgroundImage = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_bg);
        if (backgroundImage != null) {
            i = R.id.tv_title;
            TextView titleText = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title);
            if (titleText != null) {
                return new BackgroundTitleBinding(container, backgroundImage, titleText);
            }
        }
        // Reached when either lookup returns null. getResourceName turns the ID in i into its full
        // resource name, for example the iv_bg entry when the image is absent.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
