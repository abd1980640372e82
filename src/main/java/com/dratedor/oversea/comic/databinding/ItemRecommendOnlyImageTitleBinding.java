/*
 * Binds item_recommend_only_image_title, which has just an image and a chapter-topic text under a
 * ConstraintLayout root, to two final fields. inflate hands the new root to bind, which finds
 * iv_image and then chapter_topic_text and throws for the first one absent.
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

/** View binding of R.layout.item_recommend_only_image_title, written in the style of the generated ones. */
public final class ItemRecommendOnlyImageTitleBinding implements ViewBinding {

    public final ConstraintLayout rootView;
    public final ImageView ivImage;
    public final TextView chapterTopicText;

    private ItemRecommendOnlyImageTitleBinding(ConstraintLayout rootView, ImageView ivImage, TextView chapterTopicText) {
        this.rootView = rootView;
        this.ivImage = ivImage;
        this.chapterTopicText = chapterTopicText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemRecommendOnlyImageTitleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent true makes addView run on parent, so parent must then be non-null.
        View root = inflater.inflate(R.layout.item_recommend_only_image_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemRecommendOnlyImageTitleBinding bind(View rootView) {
        int id;
        // With two lookups the error can name only iv_image or chapter_topic_text; if both are
        // missing, iv_image is reported because its check comes first.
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
            // Casting to ConstraintLayout fails for any other root type.
            return new ItemRecommendOnlyImageTitleBinding((ConstraintLayout) rootView, ivImage, chapterTopicText);
        }
        // id here is always the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
