/*
 * Holds a ShapeConstraintLayout root and two image views, one of them named container. With no
 * bind method, the three views arrive through the constructor, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeConstraintLayout;

public final class ShapeImageBinding implements ViewBinding {
    public final ShapeConstraintLayout rootView;
    public final ImageView backgroundImage;
    public final ImageView container;

    public ShapeImageBinding(
            ShapeConstraintLayout rootView,
            ImageView backgroundImage,
            ImageView container
    ) {
        this.rootView = rootView;
        this.backgroundImage = backgroundImage;
        this.container = container;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
