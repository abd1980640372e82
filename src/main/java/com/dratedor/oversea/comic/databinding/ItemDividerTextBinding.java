/*
 * Binds item_divider_text. bind finds its second_text TextView inside the root FrameLayout and
 * fails with a NullPointerException naming the id if it is absent; inflate just builds the view
 * first.
 */
package com.dratedor.oversea.comic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dratedor.oversea.comic.R;

public final class ItemDividerTextBinding implements ViewBinding {
    /**
     * Private here, so callers reach the root only through getRoot.
     */
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final TextView secondText;

    private ItemDividerTextBinding(@NonNull FrameLayout rootView, @NonNull TextView secondText) {
        this.rootView = rootView;
        this.secondText = secondText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * parent may be null only while attachToParent is false, since attaching calls parent.addView.
     */
    @NonNull
    public static ItemDividerTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_divider_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDividerTextBinding bind(@NonNull View rootView) {
        int id = R.id.second_text;
        TextView secondText = ViewBindings.findChildViewById(rootView, id);
        if (secondText == null) {
            // getResourceName gives the id in its full package:type/name form for the message.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root must be a FrameLayout, or this cast throws.
        return new ItemDividerTextBinding((FrameLayout) rootView, secondText);
    }
}
