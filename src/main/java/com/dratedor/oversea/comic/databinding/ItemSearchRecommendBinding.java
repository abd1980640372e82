/*
 * Wraps a ranked recommendation item: a root LinearLayout with an image, a rank, a title and a tag
 * text view. inflate builds the tree from item_search_recommend and passes it to bind. bind looks
 * up all four children by id and builds the holder only when every one is present.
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

/** View binding of R.layout.item_search_recommend, written in the style of the generated ones. */
public final class ItemSearchRecommendBinding implements ViewBinding {

    public final LinearLayout rootView;
    public final ImageView ivImage;
    public final TextView rankText;
    public final TextView titleText;
    public final TextView tagText;

    private ItemSearchRecommendBinding(LinearLayout rootView, ImageView ivImage, TextView rankText, TextView titleText, TextView tagText) {
        this.rootView = rootView;
        this.ivImage = ivImage;
        this.rankText = rankText;
        this.titleText = titleText;
        this.tagText = tagText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemSearchRecommendBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. Adding the view is left to the check below,
        // so a true flag needs a non-null parent.
        View root = inflater.inflate(R.layout.item_search_recommend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemSearchRecommendBinding bind(View rootView) {
        int id;
        // The labeled block lets any failed lookup jump to one shared error path. Because id
        // always holds the id looked up last, the message names the first missing view in lookup
        // order. For example, if iv_image is found but rank_text is not, the message names
        // rank_text even if later views are missing too.
        missingId: {
            id = R.id.iv_image;
            ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }
            id = R.id.rank_text;
            TextView rankText = ViewBindings.findChildViewById(rootView, id);
            if (rankText == null) {
                break missingId;
            }
            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.tag_text;
            TextView tagText = ViewBindings.findChildViewById(rootView, id);
            if (tagText == null) {
                break missingId;
            }
            return new ItemSearchRecommendBinding((LinearLayout) rootView, ivImage, rankText, titleText, tagText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
