/*
 * Binding for a task group: a ConstraintLayout holding a RecyclerView under rv_task_list and a
 * type title under tv_task_type_title. bind requires both.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dratedor.oversea.comic.R;

import androidx.viewbinding.ViewBindings;

public final class TaskListBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final RecyclerView taskList;
    public final TextView titleText;

    public TaskListBinding(
            ConstraintLayout rootView,
            RecyclerView taskList,
            TextView titleText
    ) {
        this.rootView = rootView;
        this.taskList = taskList;
        this.titleText = titleText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static TaskListBinding bind(View view) {
        // i starts on the list ID and moves to the title ID once the list is found, so it always
        // matches the lookup that fails.
        int i = R.id.rv_task_list;
        RecyclerView taskList = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_task_list);
        if (taskList != null) {
            i = R.id.tv_task_type_title;
            TextView titleText = (TextView) ViewBindings.findChildViewById(view, R.id.tv_task_type_title);
            if (titleText != null) {
                // The root is cast here, after both lookups, so missing children are reported
                // before a wrong root type.
                return new TaskListBinding((ConstraintLayout) view, taskList, titleText);
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
