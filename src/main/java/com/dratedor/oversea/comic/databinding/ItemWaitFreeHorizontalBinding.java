/*
 * Wraps a horizontal module section: a root LinearLayout with a title text view and a
 * RecyclerView. The no-parent inflate delegates to the three-argument form, which inflates
 * item_wait_free_horizontal, attaches it only on request, and calls bind. bind finds
 * module_name_text and then rv and returns the holder only when both exist. getRoot exposes the
 * root as View, and rootView keeps it as a LinearLayout.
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

// view binding of layout/item_wait_free_horizontal.xml
public final class ItemWaitFreeHorizontalBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TextView moduleNameText;
    @NonNull
    public final RecyclerView rv;

    private ItemWaitFreeHorizontalBinding(@NonNull LinearLayout rootView, @NonNull TextView moduleNameText, @NonNull RecyclerView rv) {
        this.rootView = rootView;
        this.moduleNameText = moduleNameText;
        this.rv = rv;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWaitFreeHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWaitFreeHorizontalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but without attaching gives the root layout params for that
        // parent. The explicit addView below then needs a non-null parent when the flag is true.
        View root = inflater.inflate(R.layout.item_wait_free_horizontal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWaitFreeHorizontalBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.module_name_text;
            TextView moduleNameText = ViewBindings.findChildViewById(rootView, id);
            if (moduleNameText == null) {
                break missingId;
            }

            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }

            // The cast assumes a LinearLayout root. Another root class throws ClassCastException
            // even after both children were found.
            return new ItemWaitFreeHorizontalBinding((LinearLayout) rootView, moduleNameText, rv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
