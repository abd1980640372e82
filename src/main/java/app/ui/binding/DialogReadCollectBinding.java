/*
 * Binds the read-collect dialog: a confirm and a cancel text view under a ConstraintLayout root.
 * bind returns a binding only when both are found and otherwise throws a NullPointerException
 * naming the missing id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import com.dratedor.oversea.comic.R;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

// view binding of layout/dialog_read_collect.xml
public final class DialogReadCollectBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView tvConfirm;
    @NonNull
    public final TextView tvCancel;

    public DialogReadCollectBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvConfirm, @NonNull TextView tvCancel) {
        this.rootView = rootView;
        this.tvConfirm = tvConfirm;
        this.tvCancel = tvCancel;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /**
     * tv_confirm is looked up before tv_cancel. If both are absent, the message names tv_confirm,
     * because the first failed lookup breaks out with id still set to it.
     */
    @NonNull
    public static DialogReadCollectBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tv_confirm;
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            // Both views exist at this point. The root must be a ConstraintLayout or the cast
            // throws.
            return new DialogReadCollectBinding((ConstraintLayout) rootView, tvConfirm, tvCancel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
