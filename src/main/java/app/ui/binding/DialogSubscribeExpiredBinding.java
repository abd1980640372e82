/*
 * Binds the expired-subscription dialog: the main image and a close icon under a ConstraintLayout
 * root. bind returns a binding with both views or throws a NullPointerException naming the first
 * id not found, so callers can use either field without a null check.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import com.dratedor.oversea.comic.R;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

// view binding of layout/dialog_subscribe_expired.xml
public final class DialogSubscribeExpiredBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView ivSubscribeExpired;
    @NonNull
    public final ImageView ivClose;

    public DialogSubscribeExpiredBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivSubscribeExpired, @NonNull ImageView ivClose) {
        this.rootView = rootView;
        this.ivSubscribeExpired = ivSubscribeExpired;
        this.ivClose = ivClose;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /**
     * iv_subscribe_expired is looked up before iv_close. When both are absent, only the first is
     * reported, because lookups stop at the first break.
     */
    @NonNull
    public static DialogSubscribeExpiredBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iv_subscribe_expired;
            ImageView ivSubscribeExpired = ViewBindings.findChildViewById(rootView, id);
            if (ivSubscribeExpired == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            // Both views exist at this point. The root must be a ConstraintLayout or the cast
            // throws.
            return new DialogSubscribeExpiredBinding((ConstraintLayout) rootView, ivSubscribeExpired, ivClose);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
