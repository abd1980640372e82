package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import z3.a_2;

public final class ImageLayoutBinding implements a_2 {

    public final int type;

    public final ConstraintLayout rootView;

    public final ImageView iconImage;

    public ImageLayoutBinding(ConstraintLayout rootView, ImageView iconImage, View placeholderView, int type) {
        this.type = type;
        this.rootView = rootView;
        this.iconImage = iconImage;
    }

    @Override
    public final View a() {
        switch (this.type) {
            default:
                return this.rootView;
        }
    }

}
