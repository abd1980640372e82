/*
 * Wraps a chapter-topic item layout so callers get its round image, topic text and subtitle text
 * as typed fields. bind casts the root first, then resolves the three children by id in order. The
 * first child that is missing ends the search and is named in a NullPointerException.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dratedor.oversea.comic.R;
import com.dratedor.oversea.comic.view.custom.RoundImageView;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ChapterTopicItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final RoundImageView image;
    @NonNull
    public final TextView chapterTopic;
    @NonNull
    public final TextView subTitle;

    public ChapterTopicItemBinding(@NonNull ConstraintLayout root, @NonNull RoundImageView image,
                                   @NonNull TextView chapterTopic, @NonNull TextView subTitle) {
        this.root = root;
        this.image = image;
        this.chapterTopic = chapterTopic;
        this.subTitle = subTitle;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
    @NonNull
    public static ChapterTopicItemBinding bind(@NonNull View rootView) {
        // The cast runs before any lookup, so a root of the wrong type throws ClassCastException
        // even when every child exists.
        ConstraintLayout root = (ConstraintLayout) rootView;
        int id;
        // id is overwritten before each lookup, so after a break it names the child that was not
        // found.
        missingId: {
            id = R.id.iv_image;
            RoundImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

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

            // Reached only when all three lookups returned non-null, which keeps the @NonNull
            // promise on the fields.
            return new ChapterTopicItemBinding(root, image, chapterTopic, subTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // If tv_sub_title is the missing view, the message ends with the resource name of
        // R.id.tv_sub_title.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
