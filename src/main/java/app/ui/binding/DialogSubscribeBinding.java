/*
 * Binds the subscribe dialog: two image views, the main image and a close icon, under a
 * ConstraintLayout root. bind returns a binding only when both are present and otherwise throws a
 * NullPointerException with the full resource name of the first missing id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import com.dratedor.oversea.comic.R;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

// view binding of layout/dialog_subscribe.xml
public final class DialogSubscribeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView ivSubscribe;
    @NonNull
    public final ImageView ivClose;

    public DialogSubscribeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivSubscribe, @NonNull ImageView ivClose) {
        this.rootView = rootView;
        this.ivSubscribe = ivSubscribe;
        this.ivClose = ivClose;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /**
     * iv_subscribe is checked first, then iv_close. A null from either breaks out of the labeled
     * block with id pointing at that view, and the code after the block reports it.
     */
    @NonNull
    public static DialogSubscribeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iv_subscribe;
            ImageView ivSubscribe = ViewBindings.findChildViewById(rootView, id);
            if (ivSubscribe == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            // Reached only after both lookups succeed. The cast requires a ConstraintLayout root.
            return new DialogSubscribeBinding((ConstraintLayout) rootView, ivSubscribe, ivClose);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
