/*
 * Binds the home banner row. inflate builds item_home_banner and passes it on, and bind finds the
 * banner view pager under the root LinearLayout and keeps both. A missing banner id ends in a
 * NullPointerException with its resource name.
 */
package com.dratedor.oversea.comic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dratedor.oversea.comic.R;
import com.dratedor.oversea.comic.model.Recommend;
import com.zhpan.bannerview.BannerViewPager;

/** View binding of R.layout.item_home_banner, written in the style of the generated ones. */
public final class ItemHomeBannerBinding implements ViewBinding {
    public final LinearLayout rootView;
    /**
     * The Recommend type argument is erased at run time. The lookup therefore checks only that the
     * view is a BannerViewPager, not what items it shows.
     */
    public final BannerViewPager<Recommend> banner;

    private ItemHomeBannerBinding(LinearLayout rootView, BannerViewPager<Recommend> banner) {
        this.rootView = rootView;
        this.banner = banner;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Without a parent, no layout params are applied and nothing is attached.
     */
    public static ItemHomeBannerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemHomeBannerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_home_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemHomeBannerBinding bind(View rootView) {
        int id;
        // When the lookup fails, the labeled block is left with id still set, which lets the
        // message name it.
        missingId: {
            id = R.id.banner;
            BannerViewPager<Recommend> banner = ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }
            return new ItemHomeBannerBinding((LinearLayout) rootView, banner);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
