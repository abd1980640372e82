/*
 * Gives typed access to the coupon dialog's root, its two text views and its close image. Only
 * bind is offered, so the caller inflates the layout and passes its root in; bind checks each
 * child in order and throws with the first missing one's name.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import com.dratedor.oversea.comic.R;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

// view binding of layout/dialog_coupon.xml
public final class CouponDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView tvCouponOff;
    @NonNull
    public final TextView tvCouponUse;
    @NonNull
    public final ImageView ivClose;

    public CouponDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvCouponOff, @NonNull TextView tvCouponUse, @NonNull ImageView ivClose) {
        this.rootView = rootView;
        this.tvCouponOff = tvCouponOff;
        this.tvCouponUse = tvCouponUse;
        this.ivClose = ivClose;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static CouponDialogBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order and stop at the first miss, so later views are not checked
        // and the message names only one id.
        missingId: {
            id = R.id.tv_coupon_off;
            TextView tvCouponOff = ViewBindings.findChildViewById(rootView, id);
            if (tvCouponOff == null) {
                break missingId;
            }

            id = R.id.tv_coupon_use;
            TextView tvCouponUse = ViewBindings.findChildViewById(rootView, id);
            if (tvCouponUse == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout; any other root type fails this cast with
            // ClassCastException.
            return new CouponDialogBinding((ConstraintLayout) rootView, tvCouponOff, tvCouponUse, ivClose);
        }
        // getResourceName turns the numeric id into its readable resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
