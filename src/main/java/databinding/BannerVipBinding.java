/*
 * Binds a layout whose root is the needed ConstraintLayout. bind searches no children: it casts
 * the given view and stores it as both rootView and clBannerVip. There is no inflate here, so
 * callers supply an inflated view, and any other view type throws ClassCastException.
 */
package databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class BannerVipBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ConstraintLayout clBannerVip;

    public BannerVipBinding(ConstraintLayout rootView, ConstraintLayout clBannerVip) {
        this.rootView = rootView;
        this.clBannerVip = clBannerVip;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static BannerVipBinding bind(View view) {
        ConstraintLayout clBannerVip = (ConstraintLayout) view;
        return new BannerVipBinding(clBannerVip, clBannerVip);
    }
}
