/*
 * Binds a sign-in entry whose root is a ShapeLinearLayout with a status icon and a gold TextView.
 * bind finds iv_task_sign_status and then tv_task_sign_item_gold. The itemLayout field is not a
 * separate child: it is the root view itself, cast a second time.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.dratedor.oversea.comic.R;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class TaskSignItemBinding implements ViewBinding {
    
    public final ShapeLinearLayout root;
    
    public final ImageView statusIcon;
    
    /**
     * This refers to the same object as root. Changing either one changes the view that both
     * fields point to.
     */
    public final ShapeLinearLayout itemLayout;
    
    public final TextView taskSignItemGold;
    
    public TaskSignItemBinding(ShapeLinearLayout rootView, ImageView statusIcon,
                               ShapeLinearLayout itemLayout, TextView taskSignItemGold) {
        this.root = rootView;
        
        this.statusIcon = statusIcon;
        
        this.itemLayout = itemLayout;
        
        this.taskSignItemGold = taskSignItemGold;
        
    }

    @Override
    public final View getRoot() {
        return root;
    }

    /**
     * Bind an existing view to a new {@code TaskSignItemBinding}.
     *
     * @throws NullPointerException if a required child view is missing
     */
    public static TaskSignItemBinding bind(View rootView) {
        // This records the current lookup's id so that a break names the missing child.
        int id;
        missingId:
        {
            id = R.id.iv_task_sign_status;
            ImageView statusIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (statusIcon == null) {
                break missingId;
            }

            // The cast sits between the two lookups. A root that is not a ShapeLinearLayout but
            // does contain the status icon fails here with ClassCastException.
            ShapeLinearLayout itemLayout = (ShapeLinearLayout) rootView;

            id = R.id.tv_task_sign_item_gold;
            TextView taskSignItemGold = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (taskSignItemGold == null) {
                break missingId;
            }

            // rootView is cast again for the root parameter, so root and itemLayout receive the
            // same object.
            return new TaskSignItemBinding((ShapeLinearLayout) rootView, statusIcon, itemLayout,
                    taskSignItemGold);
        }
        // This is reached only by a break. The missing id is resolved to its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
