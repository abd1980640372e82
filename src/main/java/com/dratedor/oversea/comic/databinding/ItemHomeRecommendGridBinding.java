/*
 * Gives typed access to the header texts and the RecyclerView of the item_home_recommend_grid
 * layout. Both inflate overloads end in bind, which finds each required child by id in a fixed
 * order and either returns a binding or throws naming the first id not found.
 */
package com.dratedor.oversea.comic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dratedor.oversea.comic.R;

/** View binding of R.layout.item_home_recommend_grid, written in the style of the generated ones. */
public final class ItemHomeRecommendGridBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView chapterTopic;
    public final TextView titleText;
    public final TextView seeMoreRightTop;
    public final TextView moreText;
    public final RecyclerView rv;

    private ItemHomeRecommendGridBinding(LinearLayout rootView, TextView chapterTopic, TextView titleText, TextView seeMoreRightTop, TextView moreText, RecyclerView rv) {
        this.rootView = rootView;
        this.chapterTopic = chapterTopic;
        this.titleText = titleText;
        this.seeMoreRightTop = seeMoreRightTop;
        this.moreText = moreText;
        this.rv = rv;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching, so no parent layout params are applied to the root
     * and the caller must add getRoot() to a container itself.
     */
    public static ItemHomeRecommendGridBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemHomeRecommendGridBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_home_recommend_grid, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemHomeRecommendGridBinding bind(View rootView) {
        int id;
        // id always holds the id just looked up, so breaking out of this block lets the code below
        // report exactly which child was missing.
        missingId: {
            id = R.id.tv_chapter_topic;
            TextView chapterTopic = ViewBindings.findChildViewById(rootView, id);
            if (chapterTopic == null) {
                break missingId;
            }
            // titleText is not looked up separately: it is the very same TextView as chapterTopic,
            // so text or visibility set through either field shows on that one view.
            TextView titleText = chapterTopic;
            id = R.id.tv_see_more_right_top;
            TextView seeMoreRightTop = ViewBindings.findChildViewById(rootView, id);
            if (seeMoreRightTop == null) {
                break missingId;
            }
            // Likewise moreText refers to the same view object as seeMoreRightTop.
            TextView moreText = seeMoreRightTop;
            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }
            return new ItemHomeRecommendGridBinding((LinearLayout) rootView, chapterTopic, titleText, seeMoreRightTop, moreText, rv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
