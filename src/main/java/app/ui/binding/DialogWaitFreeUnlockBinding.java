/*
 * Binds the unlock dialog: a title, a close icon, a count, a balance line and two action buttons
 * under a ConstraintLayout root. bind checks the six ids in a fixed order and either returns a
 * binding with every view set or throws a NullPointerException naming the first id absent. getRoot
 * then provides the root as the dialog content.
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

// view binding of layout/dialog_wait_free_gold_unlock.xml
public final class DialogWaitFreeUnlockBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView tvUnlockUseGold;
    @NonNull
    public final TextView tvGoVipPage;

    /**
     * Five of the six child parameters are TextViews, so arguments passed in the wrong order still
     * compile and put text into the wrong views. Keep the call in bind in step with this order.
     */
    public DialogWaitFreeUnlockBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText, @NonNull ImageView ivClose, @NonNull TextView countText, @NonNull TextView subtitleText, @NonNull TextView tvUnlockUseGold, @NonNull TextView tvGoVipPage) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.ivClose = ivClose;
        this.countText = countText;
        this.subtitleText = subtitleText;
        this.tvUnlockUseGold = tvUnlockUseGold;
        this.tvGoVipPage = tvGoVipPage;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /**
     * Each lookup stores its id before searching, so a break leaves id naming exactly the view not
     * found. For example, with tv_unlock_use_gold missing, four views are found, the message names
     * tv_unlock_use_gold, and tv_go_vip_page is never looked up.
     */
    @NonNull
    public static DialogWaitFreeUnlockBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The field titleText holds the view with id tv_unlock_title. Field names below differ
            // from their ids, so go by the id line when changing one.
            id = R.id.tv_unlock_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            // countText is bound from tv_unlock_count.
            id = R.id.tv_unlock_count;
            TextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            // subtitleText is bound from tv_unlock_balance, not from a subtitle id. Code that sets
            // the balance text uses this field.
            id = R.id.tv_unlock_balance;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.tv_unlock_use_gold;
            TextView tvUnlockUseGold = ViewBindings.findChildViewById(rootView, id);
            if (tvUnlockUseGold == null) {
                break missingId;
            }

            id = R.id.tv_go_vip_page;
            TextView tvGoVipPage = ViewBindings.findChildViewById(rootView, id);
            if (tvGoVipPage == null) {
                break missingId;
            }

            // Reached only when all six views exist. The root must be a ConstraintLayout or the
            // cast throws.
            return new DialogWaitFreeUnlockBinding((ConstraintLayout) rootView, titleText, ivClose, countText, subtitleText, tvUnlockUseGold, tvGoVipPage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
