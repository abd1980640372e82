/*
 * Binds a cover image, a topic text and a subtitle under a plain ConstraintLayout root. bind
 * searches iv_image, then tv_chapter_topic, then tv_sub_title, and builds the binding only after
 * all three lookups return a view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dratedor.oversea.comic.view.custom.RoundImageView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ChapterSubtitleBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final RoundImageView coverImage;

    public final TextView chapterTopicText;

    public final TextView subTitleText;

    public ChapterSubtitleBinding(ConstraintLayout rootView, RoundImageView coverImage, TextView chapterTopicText, TextView subTitleText) {
        this.rootView = rootView;
        this.coverImage = coverImage;
        this.chapterTopicText = chapterTopicText;
        this.subTitleText = subTitleText;
    }

    public static ChapterSubtitleBinding bind(View rootView) {
        // The cast happens before the lookups, so a root of the wrong class fails here instead of
        // producing a missing-view message.
        ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
        int id = com.dratedor.oversea.comic.R.id.iv_image;
        RoundImageView coverImage = (RoundImageView) ViewBindings.findChildViewById(rootView, id);
        if (coverImage != null) {
            id = com.dratedor.oversea.comic.R.id.tv_chapter_topic;
            TextView chapterTopicText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (chapterTopicText != null) {
                // id is overwritten before every lookup; this is what lets the shared failure path
                // below report the right view.
                id = com.dratedor.oversea.comic.R.id.tv_sub_title;
                TextView subTitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (subTitleText != null) {
                    return new ChapterSubtitleBinding(constraintLayout, coverImage, chapterTopicText, subTitleText);
                }
            }
        }
        // The nested checks all fall through to here. If tv_chapter_topic is missing, id equals
        // tv_chapter_topic, the subtitle is never searched, and the message names the topic view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

}
