/*
 * Gives the account-deletion screen its five child views as typed final fields, set once in the
 * private constructor. Each inflate overload builds the view tree and passes its root to bind.
 * bind looks up the required IDs in a fixed order and constructs the binding only when all are
 * found. If any is absent it throws a NullPointerException naming the first missing ID, and the
 * later IDs are not checked.
 */
package app.ui.binding;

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

/** View binding of R.layout.activity_account_delete, written in the style of the generated ones. */
public final class ActivityAccountDeleteBinding implements ViewBinding {
    /**
     * bind casts the passed view to LinearLayout, so a layout whose root has another type fails
     * with ClassCastException.
     */
    public final LinearLayout rootView;
    public final View viewTopBar;
    public final ImageView ivBack;
    public final EditText etDeleteReason;
    public final TextView tvDeleteReasonCharNum;
    public final TextView tvDeleteAccountConfirm;

    private ActivityAccountDeleteBinding(LinearLayout rootView, View viewTopBar, ImageView ivBack, EditText etDeleteReason, TextView tvDeleteReasonCharNum, TextView tvDeleteAccountConfirm) {
        this.rootView = rootView;
        this.viewTopBar = viewTopBar;
        this.ivBack = ivBack;
        this.etDeleteReason = etDeleteReason;
        this.tvDeleteReasonCharNum = tvDeleteReasonCharNum;
        this.tvDeleteAccountConfirm = tvDeleteAccountConfirm;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent, so the inflated root gets no layout params from a container.
     */
    public static ActivityAccountDeleteBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityAccountDeleteBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the parent supply the root's layout params
        // while still returning the layout's own root; attaching is then done by hand, so bind
        // always gets the layout root rather than the parent.
        View root = inflater.inflate(R.layout.activity_account_delete, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityAccountDeleteBinding bind(View rootView) {
        int id;
        // id is declared outside the labelled block so that after a break it still holds the
        // failed ID; for example, if iv_back is absent, id is R.id.iv_back and the message names
        // that view.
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
            id = R.id.et_delete_reason;
            EditText etDeleteReason = ViewBindings.findChildViewById(rootView, id);
            if (etDeleteReason == null) {
                break missingId;
            }
            id = R.id.tv_delete_reason_char_num;
            TextView tvDeleteReasonCharNum = ViewBindings.findChildViewById(rootView, id);
            if (tvDeleteReasonCharNum == null) {
                break missingId;
            }
            id = R.id.tv_delete_account_confirm;
            TextView tvDeleteAccountConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvDeleteAccountConfirm == null) {
                break missingId;
            }
            return new ActivityAccountDeleteBinding((LinearLayout) rootView, viewTopBar, ivBack, etDeleteReason, tvDeleteReasonCharNum, tvDeleteAccountConfirm);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
