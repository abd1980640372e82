/*
 * Binding for a task row: a gold image, a NodeProgressBar, and gold, name and status texts inside
 * a ConstraintLayout. bind looks up the five children in a fixed order and keeps every one of
 * them, so callers reach the row's views through fields instead of repeated lookups.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeTextView;
import com.dratedor.oversea.comic.R;
import com.dratedor.oversea.comic.view.custom.NodeProgressBar;

import androidx.viewbinding.ViewBindings;

public final class TaskItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView imageView;
    public final NodeProgressBar progressBar;
    public final TextView text1;
    public final TextView text2;
    public final ShapeTextView text3;

    public TaskItemBinding(
            ConstraintLayout rootView,
            ImageView imageView,
            NodeProgressBar progressBar,
            TextView text1,
            TextView text2,
            ShapeTextView text3
    ) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.progressBar = progressBar;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static TaskItemBinding bind(View view) {
        // Casting the root first means a view that is not a ConstraintLayout throws
        // ClassCastException before any child is searched.
        ConstraintLayout container = (ConstraintLayout)view;
        int i = R.id.iv_task_item_gold;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_task_item_gold);
        if (imageView != null) {
            // Each step sets i to the next ID before searching, so i names the lookup that
            // returned null.
            i = R.id.node_progress_bar;
            NodeProgressBar progressBar = (NodeProgressBar) ViewBindings.findChildViewById(view, R.id.node_progress_bar);
            if (progressBar != null) {
                i = R.id.tv_task_item_gold;
                TextView text1 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_task_item_gold);
                if (text1 != null) {
                    i = R.id.tv_task_item_name;
                    TextView text2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_task_item_name);
                    if (text2 != null) {
                        i = R.id.tv_task_item_status;
                        // The status view must be a ShapeTextView. A plain TextView with this ID
                        // would make the cast throw ClassCastException.
                        ShapeTextView text3 = (ShapeTextView) ViewBindings.findChildViewById(view, R.id.tv_task_item_status);
                        if (text3 != null) {
                            return new TaskItemBinding(container, imageView, progressBar, text1, text2, text3);
                        }
                    }
                }
            }
        }
        // Example: if the first three views exist but tv_task_item_name is absent, i holds that ID
        // and the message ends with its full resource name.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
