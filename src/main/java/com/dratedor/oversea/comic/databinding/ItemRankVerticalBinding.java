/*
 * Exposes the cover image, rank number and title views of item_rank_vertical, a
 * ConstraintLayout-rooted layout with no subtitle view. Whether the layout is inflated here or
 * handed in, bind finds iv_cover, rank_num and title in that order and throws for the first one it
 * cannot find.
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

/** View binding of R.layout.item_rank_vertical, written in the style of the generated ones. */
public final class ItemRankVerticalBinding implements ViewBinding {

    public final ConstraintLayout rootView;
    public final ImageView ivCover;
    public final TextView rankNum;
    public final TextView title;

    private ItemRankVerticalBinding(ConstraintLayout rootView, ImageView ivCover, TextView rankNum, TextView title) {
        this.rootView = rootView;
        this.ivCover = ivCover;
        this.rankNum = rankNum;
        this.title = title;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemRankVerticalBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false gives the root parent's layout params without
        // adding it; with attachToParent true the view is added right after, so parent must not be
        // null then.
        View root = inflater.inflate(R.layout.item_rank_vertical, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemRankVerticalBinding bind(View rootView) {
        int id;
        // Exiting this labeled block by break skips the return, so the code after it runs only
        // when some lookup returned null.
        missingId: {
            id = R.id.iv_cover;
            ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }
            id = R.id.rank_num;
            TextView rankNum = ViewBindings.findChildViewById(rootView, id);
            if (rankNum == null) {
                break missingId;
            }
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            // The cast requires a ConstraintLayout root and throws ClassCastException for any
            // other type.
            return new ItemRankVerticalBinding((ConstraintLayout) rootView, ivCover, rankNum, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
