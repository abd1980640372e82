/*
 * Binds a ConstraintLayout for a book entry: an image, a name, a new-chapter TextView, and a Group
 * for the new badge. bind requires six children in total. It checks iv_new_badge, sv_new_badge and
 * tv_new_badge, but does not keep them in the binding, so the layout must contain them even though
 * callers cannot reach them through it. The first absent child ends the lookup with a
 * NullPointerException.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.hjq.shape.view.ShapeView;
import com.dratedor.oversea.comic.R;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class NewBadgeBookBinding implements ViewBinding {
    
    public final ConstraintLayout root;
    
    /**
     * This is a ConstraintLayout Group, which applies visibility and elevation changes to the
     * views it references.
     */
    public final Group newBadgeGroup;
    
    public final ImageView image;
    
    public final TextView name;
    
    public final TextView newChapter;
    
    public NewBadgeBookBinding(ConstraintLayout rootView, Group newBadgeGroup, ImageView image,
                               TextView name, TextView newChapter) {
        this.root = rootView;
        
        this.newBadgeGroup = newBadgeGroup;
        
        this.image = image;
        
        this.name = name;
        
        this.newChapter = newChapter;
        
    }

    @Override
    public final View getRoot() {
        return root;
    }
    
    /**
     * Bind an existing view to a new {@code NewBadgeBookBinding}.
     *
     * @throws NullPointerException if a required child view is missing
     */
    public static NewBadgeBookBinding bind(View rootView) {
        // This records the id being looked up, so after a break it names the missing child in the
        // thrown message.
        int id;
        missingId:
        {
            id = R.id.group_new_badge;
            Group groupNewBadge = (Group) ViewBindings.findChildViewById(rootView, id);
            if (groupNewBadge == null) {
                break missingId;
            }
            
            // The cast sits after the first lookup and before the rest. A wrong root type that
            // still has group_new_badge fails with ClassCastException before the remaining
            // children are checked.
            ConstraintLayout root = (ConstraintLayout) rootView;
            
            id = R.id.iv_image;
            ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }
            id = R.id.iv_new_badge;
            // This view and the two other new-badge lookups below are checked for presence only.
            // Their locals are dropped once the check passes.
            ImageView ivNewBadge = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivNewBadge == null) {
                break missingId;
            }
            id = R.id.sv_new_badge;
            ShapeView svNewBadge = (ShapeView) ViewBindings.findChildViewById(rootView, id);
            if (svNewBadge == null) {
                break missingId;
            }
            id = R.id.tv_name;
            TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }
            id = R.id.tv_new_badge;
            TextView tvNewBadge = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvNewBadge == null) {
                break missingId;
            }
            id = R.id.tv_new_chapter;
            TextView newChapter = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (newChapter == null) {
                break missingId;
            }
            // Only the group, image, name and new-chapter views are passed on. The three badge
            // views verified above are not part of the binding.
            return new NewBadgeBookBinding(root, groupNewBadge, image, name, newChapter);
        }
        // This is reached by any of the six breaks. It reports the resource name of whichever id
        // was last assigned.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
