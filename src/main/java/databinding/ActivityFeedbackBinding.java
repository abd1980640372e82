/*
 * Binds the feedback form's views: bind finds its children by id in a fixed order and throws
 * NullPointerException naming the first one it cannot find. inflate creates the layout unattached,
 * optionally adds it to parent, then binds. The root must be a LinearLayout, since bind casts it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dratedor.oversea.comic.R;

/** View binding of R.layout.activity_feedback, written in the style of the generated ones. */
public final class ActivityFeedbackBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final View viewTopBar;
    public final ImageView ivBack;
    public final EditText etSuggestion;
    public final EditText etContent;
    public final TextView tvSuggestCharNum;
    public final EditText etEmail;
    public final TextView tvSubmit;

    /**
     * Private, so bind is the only source, and every view it passes in has already been checked
     * for null.
     */
    private ActivityFeedbackBinding(LinearLayout rootView, View viewTopBar, ImageView ivBack, EditText etSuggestion, EditText etContent, TextView tvSuggestCharNum, EditText etEmail, TextView tvSubmit) {
        this.rootView = rootView;
        this.viewTopBar = viewTopBar;
        this.ivBack = ivBack;
        this.etSuggestion = etSuggestion;
        this.etContent = etContent;
        this.tvSuggestCharNum = tvSuggestCharNum;
        this.etEmail = etEmail;
        this.tvSubmit = tvSubmit;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityFeedbackBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityFeedbackBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater gets parent only for layout params; adding happens separately so that bind
        // always receives the layout's own root.
        View root = inflater.inflate(R.layout.activity_feedback, parent, false);
        // With attachToParent true, parent must not be null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityFeedbackBinding bind(View rootView) {
        // Kept as the last id tried, so the message after a break names the missing view.
        int id;
        // Every break leaves this block for the throw after it; the constructor call is reached
        // only after all lookups succeed.
        missingId: {
            id = R.id.view_top_bar;
            View viewTopBar = ViewBindings.findChildViewById(rootView, id);
            if (viewTopBar == null) {
                break missingId;
            }
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }
            id = R.id.et_suggestion;
            EditText etSuggestion = ViewBindings.findChildViewById(rootView, id);
            if (etSuggestion == null) {
                break missingId;
            }
            EditText etContent = etSuggestion;
            id = R.id.tv_suggest_char_num;
            TextView tvSuggestCharNum = ViewBindings.findChildViewById(rootView, id);
            if (tvSuggestCharNum == null) {
                break missingId;
            }
            id = R.id.et_email;
            EditText etEmail = ViewBindings.findChildViewById(rootView, id);
            if (etEmail == null) {
                break missingId;
            }
            id = R.id.tv_submit;
            TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
            if (tvSubmit == null) {
                break missingId;
            }
            // Casting rather than looking up the root means a root of another type fails here with
            // ClassCastException.
            return new ActivityFeedbackBinding((LinearLayout) rootView, viewTopBar, ivBack, etSuggestion, etContent, tvSuggestCharNum, etEmail, tvSubmit);
        }
        // Resolves the id to its resource name for the message; an id the resources do not know
        // throws Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
