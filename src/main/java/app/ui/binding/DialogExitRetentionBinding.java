/*
 * Binds the exit-retention dialog. bind looks up three required children of a ConstraintLayout
 * root and either returns a binding with all of them or throws a NullPointerException naming the
 * first id it could not find. getRoot then supplies the root as the dialog content.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import com.dratedor.oversea.comic.R;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

// view binding of layout/dialog_exit_retention.xml
public final class DialogExitRetentionBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView ivExit;
    @NonNull
    public final LinearLayout groupGoToRead;
    @NonNull
    public final TextView tvExitCancel;

    public DialogExitRetentionBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivExit, @NonNull LinearLayout groupGoToRead, @NonNull TextView tvExitCancel) {
        this.rootView = rootView;
        this.ivExit = ivExit;
        this.groupGoToRead = groupGoToRead;
        this.tvExitCancel = tvExitCancel;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /**
     * Lookups stop at the first failure. For example, if ll_go_to_read is absent, ivExit is found
     * first, then the break leaves id set to R.id.ll_go_to_read. The message names that id, and
     * tv_exit_cancel is never looked up.
     */
    @NonNull
    public static DialogExitRetentionBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iv_exit;
            ImageView ivExit = ViewBindings.findChildViewById(rootView, id);
            if (ivExit == null) {
                break missingId;
            }

            id = R.id.ll_go_to_read;
            // The variable is declared as LinearLayout, so the view with id ll_go_to_read must be
            // one. Because the generic lookup result is cast on assignment, any other view type
            // throws a ClassCastException instead of breaking out.
            LinearLayout groupGoToRead = ViewBindings.findChildViewById(rootView, id);
            if (groupGoToRead == null) {
                break missingId;
            }

            id = R.id.tv_exit_cancel;
            TextView tvExitCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvExitCancel == null) {
                break missingId;
            }

            return new DialogExitRetentionBinding((ConstraintLayout) rootView, ivExit, groupGoToRead, tvExitCancel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
