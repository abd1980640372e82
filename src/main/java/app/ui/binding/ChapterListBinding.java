/*
 * View binding for a ConstraintLayout that holds a RecyclerView with ID rv and a text with ID
 * tv_chapter_topic. bind resolves both and fails fast with a NullPointerException that names the
 * missing ID.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dratedor.oversea.comic.R;

import androidx.viewbinding.ViewBindings;

public final class ChapterListBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final RecyclerView chapterList;
    public final TextView titleText;

    public ChapterListBinding(
            ConstraintLayout rootView,
            RecyclerView chapterList,
            TextView titleText
    ) {
        this.rootView = rootView;
        this.chapterList = chapterList;
        this.titleText = titleText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ChapterListBinding bind(View view) {
        // i starts on the first ID and is advanced before each later lookup, so it holds the ID of
        // the lookup that ran last.
        int i = R.id.rv;
        RecyclerView chapterList = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv);
        if (chapterList != null) {
            i = R.id.tv_chapter_topic;
            TextView titleText = (TextView) ViewBindings.findChildViewById(view, R.id.tv_chapter_topic);
            if (titleText != null) {
                // The root is cast only after both children are found, so a missing child is
                // reported before a wrong root type would be.
                return new ChapterListBinding((ConstraintLayout) view, chapterList, titleText);
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
