/*
 * Gives the language-switch screen its back icon, language list and confirm text as typed final
 * fields. It has a single inflate, with no parent, and it feeds the root to bind. bind resolves
 * the three IDs in order and builds the binding only if all are present. A missing one ends the
 * search with a NullPointerException that names it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dratedor.oversea.comic.R;

/** View binding of R.layout.activity_switch_language, written in the style of the generated ones. */
public final class ActivitySwitchLanguageBinding implements ViewBinding {
    /**
     * bind casts the root to LinearLayout, so a root of another type throws ClassCastException.
     */
    public final LinearLayout rootView;
    public final ImageView ivSwitchLanguageBack;
    public final RecyclerView rvSwitchLanguage;
    public final TextView tvSwitchLanguageConfirm;

    private ActivitySwitchLanguageBinding(LinearLayout rootView, ImageView ivSwitchLanguageBack, RecyclerView rvSwitchLanguage, TextView tvSwitchLanguageConfirm) {
        this.rootView = rootView;
        this.ivSwitchLanguageBack = ivSwitchLanguageBack;
        this.rvSwitchLanguage = rvSwitchLanguage;
        this.tvSwitchLanguageConfirm = tvSwitchLanguageConfirm;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivitySwitchLanguageBinding inflate(LayoutInflater inflater) {
        // Inflates with a null parent and no attaching, so the root has no container-derived
        // layout params until it is added somewhere.
        return bind(inflater.inflate(R.layout.activity_switch_language, null, false));
    }

    public static ActivitySwitchLanguageBinding bind(View rootView) {
        int id;
        // id keeps the last ID looked up, so after a break the message names the view that was
        // missing, not one that was found.
        missingId: {
            id = R.id.iv_switch_language_back;
            ImageView ivSwitchLanguageBack = ViewBindings.findChildViewById(rootView, id);
            if (ivSwitchLanguageBack == null) {
                break missingId;
            }
            id = R.id.rv_switch_language;
            RecyclerView rvSwitchLanguage = ViewBindings.findChildViewById(rootView, id);
            if (rvSwitchLanguage == null) {
                break missingId;
            }
            id = R.id.tv_switch_language_confirm;
            TextView tvSwitchLanguageConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvSwitchLanguageConfirm == null) {
                break missingId;
            }
            return new ActivitySwitchLanguageBinding((LinearLayout) rootView, ivSwitchLanguageBack, rvSwitchLanguage, tvSwitchLanguageConfirm);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
