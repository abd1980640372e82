/*
 * Wraps the coupon dialog's root ConstraintLayout with its use-button text and its close icon,
 * both found once by id in bind. bind either returns a complete binding or throws, so every field
 * of a returned object is non-null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import com.dratedor.oversea.comic.R;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

// view binding of layout/dialog_coupon_second.xml
public final class DialogCouponSecondBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView actionView;
    @NonNull
    public final ImageView iconImage;

    public DialogCouponSecondBinding(@NonNull ConstraintLayout rootView, @NonNull TextView actionView, @NonNull ImageView iconImage) {
        this.rootView = rootView;
        this.actionView = actionView;
        this.iconImage = iconImage;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /**
     * Looks the children up in order inside a labeled block. A null result breaks out with id
     * still holding the id that failed, and the code after the block turns that id into a resource
     * name for the exception. Reaching the return means both views were found.
     */
    @NonNull
    public static DialogCouponSecondBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tv_coupon_second_use;
            TextView actionView = ViewBindings.findChildViewById(rootView, id);
            if (actionView == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            // actionView holds the tv_coupon_second_use view and iconImage the iv_close view. The
            // root must be a ConstraintLayout or the cast throws.
            return new DialogCouponSecondBinding((ConstraintLayout) rootView, actionView, iconImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
