/*
 * Binds the ranked comic row inflated from item_read_rank_comic. The row holds a rank text, a
 * cover image, and title, tag and view-count texts under a root ConstraintLayout. bind resolves
 * all five children before it builds the binding, so either every field is set or a
 * NullPointerException is thrown.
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

/** View binding of R.layout.item_read_rank_comic, written in the style of the generated ones. */
public final class ItemGalvoRaComicBinding implements ViewBinding {

    public final ConstraintLayout rootView;
    public final TextView rank;
    public final ImageView ivImage;
    public final TextView title;
    public final TextView tag;
    public final TextView viewCount;

    /**
     * Private, so instances come only from bind, after all five lookups succeed.
     */
    private ItemGalvoRaComicBinding(ConstraintLayout rootView, TextView rank, ImageView ivImage, TextView title, TextView tag, TextView viewCount) {
        this.rootView = rootView;
        this.rank = rank;
        this.ivImage = ivImage;
        this.title = title;
        this.tag = tag;
        this.viewCount = viewCount;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemGalvoRaComicBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only lends its layout params here. It gets the view only when attachToParent
        // is true, and in that case it must not be null.
        View root = inflater.inflate(R.layout.item_read_rank_comic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemGalvoRaComicBinding bind(View rootView) {
        int id;
        // Lookups run rank, iv_image, title, tag, view_count, and the first null breaks out with
        // id left on it. For example, a missing tag stops the run before view_count is searched,
        // and the message names the tag id.
        missingId: {
            id = R.id.rank;
            TextView rank = ViewBindings.findChildViewById(rootView, id);
            if (rank == null) {
                break missingId;
            }
            id = R.id.iv_image;
            ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            id = R.id.tag;
            TextView tag = ViewBindings.findChildViewById(rootView, id);
            if (tag == null) {
                break missingId;
            }
            id = R.id.view_count;
            TextView viewCount = ViewBindings.findChildViewById(rootView, id);
            if (viewCount == null) {
                break missingId;
            }
            // The root must be a ConstraintLayout, or this cast throws.
            return new ItemGalvoRaComicBinding((ConstraintLayout) rootView, rank, ivImage, title, tag, viewCount);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
