/*
 * Binds a ConstraintLayout that holds a RecyclerView, a chapter-topic TextView and a top-right
 * "see more" TextView. A binding is obtained only through bind, which resolves the children one by
 * one and stops at the first absent id. The fields are final and set once in the constructor, so
 * the references never change for the life of the binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dratedor.oversea.comic.R;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ChapterListBinding3 implements ViewBinding {
    
    public final ConstraintLayout root;
    
    public final RecyclerView recyclerView;
    
    public final TextView chapterTopic;
    
    public final TextView seeMoreRightTop;
    
    public ChapterListBinding3(ConstraintLayout rootView, RecyclerView recyclerView,
                               TextView chapterTopic, TextView seeMoreRightTop) {
        this.root = rootView;
        
        this.recyclerView = recyclerView;
        
        this.chapterTopic = chapterTopic;
        
        this.seeMoreRightTop = seeMoreRightTop;
        
    }

    @Override
    public final View getRoot() {
        return root;
    }
    
    /**
     * Bind an existing view to a new {@code ChapterListBinding3}.
     *
     * @throws NullPointerException if a required child view is missing
     */
    public static ChapterListBinding3 bind(View rootView) {
        // This is set before each findChildViewById call. When a lookup returns null and breaks
        // out, id still names that lookup, which lets the message below point at the right child.
        int id;
        missingId:
        {
            id = R.id.rv;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.tv_chapter_topic;
            TextView chapterTopic = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (chapterTopic == null) {
                break missingId;
            }
            id = R.id.tv_see_more_right_top;
            TextView seeMoreRightTop = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (seeMoreRightTop == null) {
                break missingId;
            }
            // The cast comes last, after all three children exist. A layout without one of them
            // fails with the NullPointerException below and never reaches this cast.
            ConstraintLayout root = (ConstraintLayout) rootView;
            return new ChapterListBinding3(root, recyclerView, chapterTopic, seeMoreRightTop);
        }
        // This runs only after a break out of the labelled block. It converts the remembered id
        // into its resource name, e.g. the entry for R.id.rv when the list is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
