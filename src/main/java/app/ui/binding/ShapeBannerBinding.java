/*
 * Holds a ShapeConstraintLayout root with a left and a right image. With no bind method, it is
 * filled only by direct construction, and getRoot returns the shape layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeConstraintLayout;

public final class ShapeBannerBinding implements ViewBinding {
    public final ShapeConstraintLayout rootView;
    public final ImageView leftImage;
    public final ImageView rightImage;

    public ShapeBannerBinding(
            ShapeConstraintLayout rootView,
            ImageView leftImage,
            ImageView rightImage
    ) {
        this.rootView = rootView;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
