/*
 * Binds one item of item_home_catalog_item: a background ImageView and a title TextView under a
 * root ConstraintLayout. bind looks up iv_bg, then title_text, and throws a NullPointerException
 * naming the first one not found.
 */
package com.dratedor.oversea.comic.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dratedor.oversea.comic.R;

/** View binding of R.layout.item_home_catalog_item, written in the style of the generated ones. */
public final class ItemHomeCatalogItemBinding implements ViewBinding {

    public final ConstraintLayout rootView;
    public final ImageView ivBg;
    public final TextView titleText;

    /**
     * Private, so the only way to get an instance is bind, after both lookups succeed.
     */
    private ItemHomeCatalogItemBinding(ConstraintLayout rootView, ImageView ivBg, TextView titleText) {
        this.rootView = rootView;
        this.ivBg = ivBg;
        this.titleText = titleText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * parent may be null while attachToParent is false; true needs a parent to add the root to.
     */
    public static ItemHomeCatalogItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_home_catalog_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemHomeCatalogItemBinding bind(View rootView) {
        int id;
        // id tracks the view being looked up, so breaking out leaves it on the missing one. For
        // example, if iv_bg is missing, title_text is never searched.
        missingId: {
            id = R.id.iv_bg;
            ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
                break missingId;
            }
            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            // A root that isn't a ConstraintLayout makes this cast throw.
            return new ItemHomeCatalogItemBinding((ConstraintLayout) rootView, ivBg, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
