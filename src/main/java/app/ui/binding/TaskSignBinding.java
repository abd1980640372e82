/*
 * Binds a ConstraintLayout for a sign-in task panel: a RecyclerView of sign entries, a
 * consecutive-days TextView and a gold-amount TextView. bind finds rv_task_sign,
 * tv_continue_sign_days, tv_task_sign_gold and view_task_bg in that order. It requires
 * view_task_bg but does not keep it. All four must be present before the binding is built.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dratedor.oversea.comic.R;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class TaskSignBinding implements ViewBinding {
    
    public final ConstraintLayout root;
    
    public final RecyclerView taskSignRecycler;
    
    public final TextView continueSignDays;
    
    public final TextView taskSignGold;
    
    public TaskSignBinding(ConstraintLayout rootView, RecyclerView taskSignRecycler,
                           TextView continueSignDays, TextView taskSignGold) {
        this.root = rootView;
        
        this.taskSignRecycler = taskSignRecycler;
        
        this.continueSignDays = continueSignDays;
        
        this.taskSignGold = taskSignGold;
        
    }

    @Override
    public final View getRoot() {
        return root;
    }
    
    /**
     * Bind an existing view to a new {@code TaskSignBinding}.
     *
     * @throws NullPointerException if a required child view is missing
     */
    public static TaskSignBinding bind(View rootView) {
        // This stores the id of each lookup in turn, so after a break it names the child that was
        // missing.
        int id;
        missingId:
        {
            id = R.id.rv_task_sign;
            RecyclerView rvTaskSign = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvTaskSign == null) {
                break missingId;
            }
            id = R.id.tv_continue_sign_days;
            TextView continueSignDays = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (continueSignDays == null) {
                break missingId;
            }
            id = R.id.tv_task_sign_gold;
            TextView taskSignGold = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (taskSignGold == null) {
                break missingId;
            }
            id = R.id.view_task_bg;
            // This lookup is not cast and its result is used only for the null check. The layout
            // must contain view_task_bg, although the binding does not expose it.
            View viewTaskBg = ViewBindings.findChildViewById(rootView, id);
            if (viewTaskBg == null) {
                break missingId;
            }
            // The cast runs after all four checks, so a missing child is reported before a wrong
            // root type would be.
            ConstraintLayout root = (ConstraintLayout) rootView;
            // view_task_bg is left out of the constructor, so only three children and the root are
            // kept.
            return new TaskSignBinding(root, rvTaskSign, continueSignDays, taskSignGold);
        }
        // This is reached through any of the four breaks. The message carries the resource name of
        // the absent id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
