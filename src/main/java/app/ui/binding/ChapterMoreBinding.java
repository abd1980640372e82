/*
 * Binding for a ConstraintLayout with a chapter RecyclerView, a topic text and a more text. bind
 * checks the three children in the order rv, tv_chapter_topic, tv_more and stops at the first one
 * that is absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dratedor.oversea.comic.R;

import androidx.viewbinding.ViewBindings;

public final class ChapterMoreBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final RecyclerView chapterList;
    public final TextView titleText;
    public final TextView moreText;

    public ChapterMoreBinding(
            ConstraintLayout rootView,
            RecyclerView chapterList,
            TextView titleText,
            TextView moreText
    ) {
        this.rootView = rootView;
        this.chapterList = chapterList;
        this.titleText = titleText;
        this.moreText = moreText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ChapterMoreBinding bind(View view) {
        // Each successful lookup moves i to the next ID. So when tv_chapter_topic is missing, i
        // still holds that ID when the error is built.
        int i = R.id.rv;
        RecyclerView chapterList = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv);
        if (chapterList != null) {
            i = R.id.tv_chapter_topic;
            TextView titleText = (TextView) ViewBindings.findChildViewById(view, R.id.tv_chapter_topic);
            if (titleText != null) {
                i = R.id.tv_more;
                TextView moreText = (TextView) ViewBindings.findChildViewById(view, R.id.tv_more);
                if (moreText != null) {
                    return new ChapterMoreBinding((ConstraintLayout) view, chapterList, titleText, moreText);
                }
            }
        }
        // Reached only when a lookup fails. The message is the fixed prefix plus the resource name
        // in i, for example the full name of tv_more when only that view is absent.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
