/*
 * Binds the pay result dialog: a background image, a close icon, two text views, a confirm button
 * and a list, all under a ConstraintLayout root. bind is the only way to build one. It checks the
 * six ids in a fixed order and throws a NullPointerException naming the first one absent, so every
 * field of a returned binding is set.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dratedor.oversea.comic.R;

/** View binding of R.layout.dialog_pay_result (PayResultDialog), written in the style of the generated ones. */
public final class DialogPayResultBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView background;
    public final ImageView ivClose;
    public final TextView subtitleText;
    public final TextView tvConfirm;
    public final TextView titleText;
    public final RecyclerView rvMaybeLike;

    /**
     * The constructor is private, so instances come only from bind and always pass its checks.
     */
    private DialogPayResultBinding(ConstraintLayout rootView, ImageView background, ImageView ivClose, TextView subtitleText, TextView tvConfirm, TextView titleText, RecyclerView rvMaybeLike) {
        this.rootView = rootView;
        this.background = background;
        this.ivClose = ivClose;
        this.subtitleText = subtitleText;
        this.tvConfirm = tvConfirm;
        this.titleText = titleText;
        this.rvMaybeLike = rvMaybeLike;
    }

    /**
     * The return type is narrowed to ConstraintLayout, so callers can use constraint-specific
     * methods on the root without a cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Lookups run top to bottom and stop at the first null. For example, with tv_confirm missing,
     * the first three views are found, id is left as R.id.tv_confirm, the message names it, and
     * tv_maybe_like and rv_maybe_like are not looked up.
     */
    public static DialogPayResultBinding bind(View rootView) {
        int id;
        missingId: {
            // The field background holds the view with id iv_pay_result_bg. Here, as below, field
            // names do not follow ids, so read the id line before changing a field.
            id = R.id.iv_pay_result_bg;
            ImageView background = ViewBindings.findChildViewById(rootView, id);
            if (background == null) {
                break missingId;
            }
            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }
            id = R.id.tv_pay_result_subtitle;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }
            id = R.id.tv_confirm;
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }
            // titleText is bound from tv_maybe_like, while subtitleText comes from
            // tv_pay_result_subtitle. Swapping these lookups would still compile and would show
            // text in the wrong places.
            id = R.id.tv_maybe_like;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.rv_maybe_like;
            RecyclerView rvMaybeLike = ViewBindings.findChildViewById(rootView, id);
            if (rvMaybeLike == null) {
                break missingId;
            }
            return new DialogPayResultBinding((ConstraintLayout) rootView, background, ivClose, subtitleText, tvConfirm, titleText, rvMaybeLike);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
