/*
 * Wraps the item_bottom_tips view tree. inflate builds it and hands it to bind, which finds the
 * tips TextView and keeps it with the root LinearLayout.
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

/** View binding of R.layout.item_bottom_tips, written in the style of the generated ones. */
public final class ItemBottomTipsBinding implements ViewBinding {

    public final LinearLayout rootView;
    public final TextView tips;

    private ItemBottomTipsBinding(LinearLayout rootView, TextView tips) {
        this.rootView = rootView;
        this.tips = tips;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemBottomTipsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with false still applies the parent's layout params. The view is added to
        // the parent only when asked, and that needs a non-null parent.
        View root = inflater.inflate(R.layout.item_bottom_tips, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemBottomTipsBinding bind(View rootView) {
        int id;
        // A failed lookup breaks out of this block with id still set, so the message below names
        // that id.
        missingId: {
            id = R.id.tips;
            TextView tips = ViewBindings.findChildViewById(rootView, id);
            if (tips == null) {
                break missingId;
            }
            // The root itself must be a LinearLayout, or this cast throws.
            return new ItemBottomTipsBinding((LinearLayout) rootView, tips);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
