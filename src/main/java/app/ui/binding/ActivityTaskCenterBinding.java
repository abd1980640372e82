/*
 * Gives the task-center screen its back icon, task list and top bar as typed final fields. bind
 * resolves the three views through nested checks and constructs the binding only when all are
 * found. If any is missing it falls through to one shared throw that names the ID tried last.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dratedor.oversea.comic.R;

public final class ActivityTaskCenterBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView ivTaskBack;
    public final RecyclerView rvTask;
    public final View viewTopBar;

    /**
     * Public, so a binding can also be built directly from views the caller already holds,
     * skipping bind's null checks.
     */
    public ActivityTaskCenterBinding(ConstraintLayout rootView, ImageView ivTaskBack, RecyclerView rvTask, View viewTopBar) {
        this.rootView = rootView;
        this.ivTaskBack = ivTaskBack;
        this.rvTask = rvTask;
        this.viewTopBar = viewTopBar;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ActivityTaskCenterBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_task_center, null, false));
    }

    public static ActivityTaskCenterBinding bind(View view) {
        // i is reassigned before each lookup; when a check fails, control skips the inner ifs with
        // i still set to that failed ID. For example, if rv_task is absent, the message names
        // rv_task.
        int i = R.id.iv_task_back;
        ImageView ivTaskBack = (ImageView) ViewBindings.findChildViewById(view, i);
        if (ivTaskBack != null) {
            i = R.id.rv_task;
            RecyclerView rvTask = (RecyclerView) ViewBindings.findChildViewById(view, i);
            if (rvTask != null) {
                i = R.id.view_top_bar;
                View viewTopBar = ViewBindings.findChildViewById(view, i);
                if (viewTopBar != null) {
                    return new ActivityTaskCenterBinding((ConstraintLayout) view, ivTaskBack, rvTask, viewTopBar);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
