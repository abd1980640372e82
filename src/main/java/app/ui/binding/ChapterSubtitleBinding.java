package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dratedor.oversea.comic.view.custom.RoundImageView;

import w6.d_2;
import z3.a_2;

public final class ChapterSubtitleBinding implements a_2 {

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
        ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
        int id = com.dratedor.oversea.comic.R.id.iv_image;
        RoundImageView coverImage = (RoundImageView) d_2.y(rootView, id);
        if (coverImage != null) {
            id = com.dratedor.oversea.comic.R.id.tv_chapter_topic;
            TextView chapterTopicText = (TextView) d_2.y(rootView, id);
            if (chapterTopicText != null) {
                id = com.dratedor.oversea.comic.R.id.tv_sub_title;
                TextView subTitleText = (TextView) d_2.y(rootView, id);
                if (subTitleText != null) {
                    return new ChapterSubtitleBinding(constraintLayout, coverImage, chapterTopicText, subTitleText);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final View a() {
        return this.rootView;
    }

}
