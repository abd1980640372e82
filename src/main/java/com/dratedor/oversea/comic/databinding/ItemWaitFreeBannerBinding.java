/*
 * Wraps a banner row: a root LinearLayout holding a Banner plus name and desc text views. The
 * one-argument inflate delegates with no parent. The three-argument inflate inflates
 * item_wait_free_banner and passes the tree to bind, which looks up the Banner, then name, then
 * desc, and builds the holder only if all three are found. getRoot returns the root typed as View,
 * so callers that need the LinearLayout use the rootView field.
 */
package com.dratedor.oversea.comic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.youth.banner.Banner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.dratedor.oversea.comic.R;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

// view binding of layout/item_wait_free_banner.xml
public final class ItemWaitFreeBannerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final Banner banner;
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView desc;

    private ItemWaitFreeBannerBinding(@NonNull LinearLayout rootView, @NonNull Banner banner, @NonNull TextView name, @NonNull TextView desc) {
        this.rootView = rootView;
        this.banner = banner;
        this.name = name;
        this.desc = desc;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWaitFreeBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWaitFreeBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so the inflater only uses the parent for layout
        // params. A null parent is allowed when attachToParent is false, but a true flag with a
        // null parent fails at addView.
        View root = inflater.inflate(R.layout.item_wait_free_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWaitFreeBannerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.banner;
            Banner banner = ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.desc;
            TextView desc = ViewBindings.findChildViewById(rootView, id);
            if (desc == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a LinearLayout. Any other root type throws
            // ClassCastException here even when all three children exist.
            return new ItemWaitFreeBannerBinding((LinearLayout) rootView, banner, name, desc);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
