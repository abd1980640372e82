/*
 * Binds a ConstraintLayout of task-rule hint text. bind requires six TextViews: the five numbered
 * hints and a title. It keeps only the fifth hint in the binding, and checks the other five only
 * for presence. Lookups run from hint 1 to hint 5 and then the title. The first absent one ends
 * bind with a NullPointerException naming it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dratedor.oversea.comic.R;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class TaskRuleHintBinding implements ViewBinding {
    
    public final ConstraintLayout root;
    
    /**
     * This is the only child exposed. Hints 1 to 4 and the title must exist in the layout but are
     * not reachable through this binding.
     */
    public final TextView ruleHint5;
    
    public TaskRuleHintBinding(ConstraintLayout rootView, TextView ruleHint5) {
        this.root = rootView;
        
        this.ruleHint5 = ruleHint5;
        
    }

    @Override
    public final View getRoot() {
        return root;
    }
    
    /**
     * Bind an existing view to a new {@code TaskRuleHintBinding}.
     *
     * @throws NullPointerException if a required child view is missing
     */
    public static TaskRuleHintBinding bind(View rootView) {
        // This is set before each of the six lookups. For example, if only the title is absent,
        // all five hint checks pass and id is left at R.id.tv_task_rule_hint_title.
        int id;
        missingId:
        {
            id = R.id.tv_task_rule_hint_1;
            // The results for hints 1 to 4 are only tested against null and then discarded.
            TextView tvTaskRuleHint1 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTaskRuleHint1 == null) {
                break missingId;
            }
            id = R.id.tv_task_rule_hint_2;
            TextView tvTaskRuleHint2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTaskRuleHint2 == null) {
                break missingId;
            }
            id = R.id.tv_task_rule_hint_3;
            TextView tvTaskRuleHint3 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTaskRuleHint3 == null) {
                break missingId;
            }
            id = R.id.tv_task_rule_hint_4;
            TextView tvTaskRuleHint4 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTaskRuleHint4 == null) {
                break missingId;
            }
            id = R.id.tv_task_rule_hint_5;
            TextView ruleHint5 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (ruleHint5 == null) {
                break missingId;
            }
            id = R.id.tv_task_rule_hint_title;
            // The title is checked last, so it is reported only when all five hints exist.
            TextView tvTaskRuleHintTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTaskRuleHintTitle == null) {
                break missingId;
            }
            // The root is cast only after all six lookups pass, so any missing hint is reported
            // first.
            ConstraintLayout root = (ConstraintLayout) rootView;
            return new TaskRuleHintBinding(root, ruleHint5);
        }
        // Only a break leads here. The last requested id is reported by its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
