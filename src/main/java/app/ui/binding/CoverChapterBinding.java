/*
 * Binds a ConstraintLayout that shows a rounded cover image and a chapter-topic TextView. bind
 * casts the root first and then looks up iv_image and tv_chapter_topic in that order. It returns
 * the binding once both exist, and otherwise throws naming the missing one.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dratedor.oversea.comic.R;
import com.dratedor.oversea.comic.view.custom.RoundImageView;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class CoverChapterBinding implements ViewBinding {
    
    public final ConstraintLayout root;
    
    public final RoundImageView image;
    
    public final TextView chapterTopic;
    
    public CoverChapterBinding(ConstraintLayout rootView, RoundImageView image,
                               TextView chapterTopic) {
        this.root = rootView;
        
        this.image = image;
        
        this.chapterTopic = chapterTopic;
        
    }

    @Override
    public final View getRoot() {
        return root;
    }
    
    /**
     * Bind an existing view to a new {@code CoverChapterBinding}.
     *
     * @throws NullPointerException if a required child view is missing
     */
    public static CoverChapterBinding bind(View rootView) {
        // This holds whichever id was being looked up when a break happened, so the exception
        // names that child.
        int id;
        missingId:
        {
            // Here the cast runs before any lookup. A root that is not a ConstraintLayout
            // therefore fails with ClassCastException even when its children are missing.
            ConstraintLayout root = (ConstraintLayout) rootView;

            id = R.id.iv_image;
            // The cast to the custom RoundImageView requires the iv_image view in the layout to be
            // of that type.
            RoundImageView image = (RoundImageView) ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.tv_chapter_topic;
            TextView chapterTopic = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (chapterTopic == null) {
                break missingId;
            }

            return new CoverChapterBinding(root, image, chapterTopic);
        }
        // This is reached only through a break. The resource name of the last requested id goes
        // into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
