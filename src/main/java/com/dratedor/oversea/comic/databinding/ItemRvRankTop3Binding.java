/*
 * Binds item_rv_rank_top3, whose FrameLayout root holds a single RecyclerView, to the rvTop3
 * field. Both inflate and a direct call run through bind, which throws if rv_top3 is absent.
 */
package com.dratedor.oversea.comic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dratedor.oversea.comic.R;

public final class ItemRvRankTop3Binding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which returns it typed as FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final RecyclerView rvTop3;

    private ItemRvRankTop3Binding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvTop3) {
        this.rootView = rootView;
        this.rvTop3 = rvTop3;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRvRankTop3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_rv_rank_top3, parent, false);
        // Only reached when attachToParent is true, in which case parent must be non-null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRvRankTop3Binding bind(@NonNull View rootView) {
        int id = R.id.rv_top3;
        RecyclerView rvTop3 = ViewBindings.findChildViewById(rootView, id);
        if (rvTop3 == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast needs the root to be a FrameLayout; otherwise it throws ClassCastException
        // after the child was found.
        return new ItemRvRankTop3Binding((FrameLayout) rootView, rvTop3);
    }
}
