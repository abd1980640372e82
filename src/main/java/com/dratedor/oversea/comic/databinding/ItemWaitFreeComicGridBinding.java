/*
 * Wraps a comic cell laid out in a ConstraintLayout, with a cover image and name and desc text
 * views. inflate inflates item_wait_free_comic_grid, attaches it to the parent only on request,
 * and hands it to bind. bind resolves iv_image, name and desc in that order and throws on the
 * first one that is missing.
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

/** View binding of R.layout.item_wait_free_comic_grid, written in the style of the generated ones. */
public final class ItemWaitFreeComicGridBinding implements ViewBinding {

    public final ConstraintLayout rootView;
    public final ImageView ivImage;
    public final TextView name;
    public final TextView desc;

    private ItemWaitFreeComicGridBinding(ConstraintLayout rootView, ImageView ivImage, TextView name, TextView desc) {
        this.rootView = rootView;
        this.ivImage = ivImage;
        this.name = name;
        this.desc = desc;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemWaitFreeComicGridBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent, when given, shapes the root's layout params. The view is attached only
        // through addView below, so attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.item_wait_free_comic_grid, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemWaitFreeComicGridBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.iv_image;
            ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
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
            // The cast assumes the layout's root is a ConstraintLayout. Another root type throws
            // ClassCastException here.
            return new ItemWaitFreeComicGridBinding((ConstraintLayout) rootView, ivImage, name, desc);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
