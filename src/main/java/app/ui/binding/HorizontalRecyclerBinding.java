/*
 * Binds a ConstraintLayout that holds a custom HorizontalRecyclerView and a chapter-topic
 * TextView. bind finds rv first and then tv_chapter_topic. It builds the binding only when both
 * exist, and otherwise throws naming the first one that is absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dratedor.oversea.comic.R;
import com.dratedor.oversea.comic.view.custom.HorizontalRecyclerView;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class HorizontalRecyclerBinding implements ViewBinding {
    
    public final ConstraintLayout root;
    
    public final HorizontalRecyclerView recyclerView;
    
    public final TextView chapterTopic;
    
    public HorizontalRecyclerBinding(ConstraintLayout rootView, HorizontalRecyclerView recyclerView,
                                     TextView chapterTopic) {
        this.root = rootView;
        
        this.recyclerView = recyclerView;
        
        this.chapterTopic = chapterTopic;
        
    }

    @Override
    public final View getRoot() {
        return root;
    }
    
    /**
     * Bind an existing view to a new {@code HorizontalRecyclerBinding}.
     *
     * @throws NullPointerException if a required child view is missing
     */
    public static HorizontalRecyclerBinding bind(View rootView) {
        // This is updated before each lookup so a break leaves it on the child that was not found.
        // For example, a missing tv_chapter_topic leaves it at R.id.tv_chapter_topic.
        int id;
        missingId:
        {
            id = R.id.rv;
            // The rv view is cast to HorizontalRecyclerView here, while other bindings in this
            // package cast the same id to a plain RecyclerView. The layout must declare the custom
            // type.
            HorizontalRecyclerView recyclerView = (HorizontalRecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.tv_chapter_topic;
            TextView chapterTopic = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (chapterTopic == null) {
                break missingId;
            }
            // The root is cast only after both lookups succeed, so a missing child is reported
            // first.
            ConstraintLayout root = (ConstraintLayout) rootView;
            return new HorizontalRecyclerBinding(root, recyclerView, chapterTopic);
        }
        // Only a break leads here. The numeric id becomes a resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
