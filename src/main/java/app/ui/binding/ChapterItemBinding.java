/*
 * Binds a chapter row made of a cover image, a topic text and a subtitle under a
 * ShapeConstraintLayout root. bind looks the three children up in a fixed order and stops at the
 * first one that is absent, so it returns a binding only when all three exist.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.dratedor.oversea.comic.view.custom.RoundImageView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ChapterItemBinding implements ViewBinding {

    public final ShapeConstraintLayout rootView;

    public final RoundImageView coverImage;

    public final TextView chapterTopicText;

    public final TextView subTitleText;

    public ChapterItemBinding(ShapeConstraintLayout rootView, RoundImageView coverImage, TextView chapterTopicText, TextView subTitleText) {
        this.rootView = rootView;
        this.coverImage = coverImage;
        this.chapterTopicText = chapterTopicText;
        this.subTitleText = subTitleText;
    }

    public static ChapterItemBinding bind(View rootView) {
        // The cast comes first, so a root that is not a ShapeConstraintLayout throws
        // ClassCastException before any child is searched.
        ShapeConstraintLayout shapeConstraintLayout = (ShapeConstraintLayout) rootView;
        int id = com.dratedor.oversea.comic.R.id.iv_image;
        RoundImageView coverImage = (RoundImageView) ViewBindings.findChildViewById(rootView, id);
        if (coverImage != null) {
            id = com.dratedor.oversea.comic.R.id.tv_chapter_topic;
            TextView chapterTopicText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (chapterTopicText != null) {
                // Each step reassigns id just before its lookup, so when a check fails, id
                // identifies exactly the view that was missing.
                id = com.dratedor.oversea.comic.R.id.tv_sub_title;
                TextView subTitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (subTitleText != null) {
                    return new ChapterItemBinding(shapeConstraintLayout, coverImage, chapterTopicText, subTitleText);
                }
            }
        }
        // getResourceName turns the numeric id into its resource name. For example, if only the
        // subtitle lookup failed, the message names tv_sub_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

}
