/*
 * Holds a ConstraintLayout root with an icon image and an action view. bind finds both by id and
 * sets the binding's type to 0, while the public constructor lets callers pick any type.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dratedor.oversea.comic.R;

public final class ImageLayoutBinding implements ViewBinding {

    public final int type;

    public final ConstraintLayout rootView;

    public final ImageView iconImage;

    /** The close area around the image (dialog_coupon_gold). */
    public final View actionView;

    /**
     * placeholderView is stored as actionView. type is read only by getRoot's switch, which
     * returns rootView for every value.
     */
    public ImageLayoutBinding(ConstraintLayout rootView, ImageView iconImage, View placeholderView, int type) {
        this.type = type;
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.actionView = placeholderView;
    }

    @Override
    public final View getRoot() {
        switch (this.type) {
            default:
                return this.rootView;
        }
    }

    public static ImageLayoutBinding bind(View view) {
        int id = R.id.icon_image;
        ImageView iconImage = ViewBindings.findChildViewById(view, id);
        if (iconImage != null) {
            id = R.id.action_view;
            View actionView = ViewBindings.findChildViewById(view, id);
            if (actionView != null) {
                // The root is cast only after both children are found, so a missing child is
                // reported before a wrong root class.
                return new ImageLayoutBinding((ConstraintLayout) view, iconImage, actionView, 0);
            }
        }
        // id names the lookup that failed: icon_image if the icon is absent, otherwise
        // action_view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
