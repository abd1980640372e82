/*
 * Wraps item_rv_rank_list, a FrameLayout holding one RecyclerView, in a binding. inflate passes
 * the new root to bind, which throws if rv_rank_list is not found and otherwise returns the
 * binding.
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

public final class ItemRvRankListBinding implements ViewBinding {
    /**
     * Private here, so getRoot is the only way callers reach the FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final RecyclerView rvRankList;

    private ItemRvRankListBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvRankList) {
        this.rootView = rootView;
        this.rvRankList = rvRankList;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRvRankListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_rv_rank_list, parent, false);
        // A null parent is allowed only with attachToParent false; with true, addView is called on
        // it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRvRankListBinding bind(@NonNull View rootView) {
        // With a single required child there is no labeled block: the one failed lookup throws
        // directly, naming rv_rank_list.
        int id = R.id.rv_rank_list;
        RecyclerView rvRankList = ViewBindings.findChildViewById(rootView, id);
        if (rvRankList == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new ItemRvRankListBinding((FrameLayout) rootView, rvRankList);
    }
}
