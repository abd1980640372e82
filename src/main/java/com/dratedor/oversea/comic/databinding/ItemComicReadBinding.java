/*
 * Binds a reader row that holds one picture. inflate builds item_comic_read, and bind finds the
 * iv_picture ImageView under the root ConstraintLayout, throwing a NullPointerException with the
 * resource name if it is absent.
 */
package com.dratedor.oversea.comic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dratedor.oversea.comic.R;

public final class ItemComicReadBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView ivPicture;

    public ItemComicReadBinding(ConstraintLayout rootView, ImageView ivPicture) {
        this.rootView = rootView;
        this.ivPicture = ivPicture;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Parentless inflate: no layout params come from a parent and nothing is attached.
     */
    public static ItemComicReadBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemComicReadBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_comic_read, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemComicReadBinding bind(View view) {
        int id = 0;
        id = R.id.iv_picture;
        // The lookup searches the root's descendants, so an iv_picture id on the root itself would
        // not match.
        ImageView ivPicture = ViewBindings.findChildViewById(view, id);
        if (ivPicture == null) {
            throw missing(view, id);
        }
        // A root that is not a ConstraintLayout fails here with a ClassCastException.
        return new ItemComicReadBinding((ConstraintLayout) view, ivPicture);
    }

    /**
     * getResourceName turns the int id into its full resource name for the message.
     */
    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
