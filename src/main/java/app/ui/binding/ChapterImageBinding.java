/*
 * Binds a chapter cover image and its topic text inside a ConstraintLayout. bind looks both
 * children up by id and either returns a binding holding them or throws, naming the first id it
 * could not find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dratedor.oversea.comic.view.custom.RoundImageView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ChapterImageBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final RoundImageView coverImage;

    public final TextView chapterTopicText;

    public ChapterImageBinding(ConstraintLayout rootView, RoundImageView coverImage, TextView chapterTopicText) {
        this.rootView = rootView;
        this.coverImage = coverImage;
        this.chapterTopicText = chapterTopicText;
    }

    public static ChapterImageBinding bind(View rootView) {
        // The root is cast before any lookup, so a root of another type fails with
        // ClassCastException rather than with the missing-view message.
        ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
        int id = com.dratedor.oversea.comic.R.id.iv_image;
        RoundImageView coverImage = (RoundImageView) ViewBindings.findChildViewById(rootView, id);
        if (coverImage != null) {
            id = com.dratedor.oversea.comic.R.id.tv_chapter_topic;
            TextView chapterTopicText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (chapterTopicText != null) {
                return new ChapterImageBinding(constraintLayout, coverImage, chapterTopicText);
            }
        }
        // id still holds the last id looked up, which is the one whose lookup returned null. For
        // example, with iv_image present but tv_chapter_topic absent, the message names
        // tv_chapter_topic.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

}
