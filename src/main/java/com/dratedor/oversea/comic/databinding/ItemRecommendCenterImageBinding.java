/*
 * Wraps item_recommend_center_image, exposing its image, chapter-topic text and subtitle text
 * under the same ids that item_recommend uses. Creation runs inflate then bind, or bind alone for
 * a prebuilt root, and bind yields a binding only after finding iv_image, tv_chapter_topic and
 * tv_sub_title in that order.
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

/** View binding of R.layout.item_recommend_center_image, written in the style of the generated ones. */
public final class ItemRecommendCenterImageBinding implements ViewBinding {

    public final ConstraintLayout rootView;
    public final ImageView ivImage;
    public final TextView chapterTopic;
    public final TextView subTitle;

    private ItemRecommendCenterImageBinding(ConstraintLayout rootView, ImageView ivImage, TextView chapterTopic, TextView subTitle) {
        this.rootView = rootView;
        this.ivImage = ivImage;
        this.chapterTopic = chapterTopic;
        this.subTitle = subTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * There is no one-argument overload; a null parent with false inflates a view with no parent
     * layout params.
     */
    public static ItemRecommendCenterImageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_recommend_center_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemRecommendCenterImageBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.iv_image;
            ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }
            // Skipped entirely when iv_image is missing, so at most one missing id is ever
            // reported per call.
            id = R.id.tv_chapter_topic;
            TextView chapterTopic = ViewBindings.findChildViewById(rootView, id);
            if (chapterTopic == null) {
                break missingId;
            }
            id = R.id.tv_sub_title;
            TextView subTitle = ViewBindings.findChildViewById(rootView, id);
            if (subTitle == null) {
                break missingId;
            }
            // A root of any type other than ConstraintLayout makes this cast throw.
            return new ItemRecommendCenterImageBinding((ConstraintLayout) rootView, ivImage, chapterTopic, subTitle);
        }
        // Turns the numeric id into its full resource name for the exception message, such as one
        // ending in "id/tv_chapter_topic".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
