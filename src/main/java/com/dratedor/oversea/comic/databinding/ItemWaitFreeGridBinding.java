/*
 * Wraps a module section: a root LinearLayout with a title text view and a RecyclerView for the
 * section's items. The one-argument inflate delegates with no parent and no attaching. The
 * three-argument inflate inflates item_wait_free_grid and hands it to bind, which finds
 * module_name and then rv and throws on the first one missing. getRoot returns the root as View,
 * while the rootView field keeps the LinearLayout type.
 */
package com.dratedor.oversea.comic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.dratedor.oversea.comic.R;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

// view binding of layout/item_wait_free_grid.xml
public final class ItemWaitFreeGridBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TextView moduleName;
    @NonNull
    public final RecyclerView rv;

    private ItemWaitFreeGridBinding(@NonNull LinearLayout rootView, @NonNull TextView moduleName, @NonNull RecyclerView rv) {
        this.rootView = rootView;
        this.moduleName = moduleName;
        this.rv = rv;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWaitFreeGridBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWaitFreeGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params. Attaching is done by hand below, so a true
        // flag needs a non-null parent.
        View root = inflater.inflate(R.layout.item_wait_free_grid, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWaitFreeGridBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.module_name;
            TextView moduleName = ViewBindings.findChildViewById(rootView, id);
            if (moduleName == null) {
                break missingId;
            }

            id = R.id.rv;
            // findChildViewById is generic, so the result is cast to RecyclerView at this
            // assignment. A view with this id but of another class throws ClassCastException here
            // instead of taking the missing-view path.
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }

            return new ItemWaitFreeGridBinding((LinearLayout) rootView, moduleName, rv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
