/*
 * Gives field access to the image, chapter-topic text and subtitle text of
 * item_recommend_left_image_with_subtitle, whose root is a LinearLayout. Its text views use the
 * ids chapter_topic_text and sub_title_text rather than the tv_ ones of the other recommend items,
 * and bind looks them up after iv_image, throwing on the first missing child.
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

/** View binding of R.layout.item_recommend_left_image_with_subtitle, written in the style of the generated ones. */
public final class ItemRecommendLeftImageWithSubtitleBinding implements ViewBinding {

    public final LinearLayout rootView;
    public final ImageView ivImage;
    public final TextView chapterTopicText;
    public final TextView subTitleText;

    private ItemRecommendLeftImageWithSubtitleBinding(LinearLayout rootView, ImageView ivImage, TextView chapterTopicText, TextView subTitleText) {
        this.rootView = rootView;
        this.ivImage = ivImage;
        this.chapterTopicText = chapterTopicText;
        this.subTitleText = subTitleText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemRecommendLeftImageWithSubtitleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is built with parent for layout params but attached only below, and only if
        // attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.item_recommend_left_image_with_subtitle, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemRecommendLeftImageWithSubtitleBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.iv_image;
            ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }
            id = R.id.chapter_topic_text;
            TextView chapterTopicText = ViewBindings.findChildViewById(rootView, id);
            if (chapterTopicText == null) {
                break missingId;
            }
            // Reached only once iv_image and chapter_topic_text both exist; if this lookup fails,
            // id names sub_title_text in the error.
            id = R.id.sub_title_text;
            TextView subTitleText = ViewBindings.findChildViewById(rootView, id);
            if (subTitleText == null) {
                break missingId;
            }
            // The cast requires a LinearLayout root, unlike the ConstraintLayout root of the other
            // image-and-subtitle bindings.
            return new ItemRecommendLeftImageWithSubtitleBinding((LinearLayout) rootView, ivImage, chapterTopicText, subTitleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
