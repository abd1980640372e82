package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ImageLayoutBinding implements ViewBinding {

    public final int type;

    public final ConstraintLayout rootView;

    public final ImageView iconImage;

    public ImageLayoutBinding(ConstraintLayout rootView, ImageView iconImage, View placeholderView, int type) {
        this.type = type;
        this.rootView = rootView;
        this.iconImage = iconImage;
    }

    @Override
    public final View getRoot() {
        switch (this.type) {
            default:
                return this.rootView;
        }
    }

}
