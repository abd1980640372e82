/*
 * Wraps a tag chip: a root LinearLayout holding the text_tag text view. inflate builds the view
 * from item_text_tag, adds it to the parent only when asked, and passes it to bind. bind is also
 * the entry point for a view tree that was inflated elsewhere.
 */
package com.dratedor.oversea.comic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dratedor.oversea.comic.R;

/** View binding of R.layout.item_text_tag, written in the style of the generated ones. */
public final class ItemTextTagBinding implements ViewBinding {

    public final LinearLayout rootView;
    public final TextView textTag;

    private ItemTextTagBinding(LinearLayout rootView, TextView textTag) {
        this.rootView = rootView;
        this.textTag = textTag;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemTextTagBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_text_tag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemTextTagBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.text_tag;
            // findChildViewById searches the root's descendants, not the root itself. It returns
            // null when no descendant carries the id, which sends control to the throw below.
            TextView textTag = ViewBindings.findChildViewById(rootView, id);
            if (textTag == null) {
                break missingId;
            }
            return new ItemTextTagBinding((LinearLayout) rootView, textTag);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
