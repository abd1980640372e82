/*
 * Binds a LinearLayout root that may carry either of two button sets. The tree is accepted as long
 * as at least one of the two text views is present. That is the only check that can fail: the
 * close and background images are looked up without a check, so any of the four view fields may be
 * null and callers must test before use.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dratedor.oversea.comic.R;

/**
 * Binds either layout it serves: dialog_task_reward (TaskRewardDialog: tvTaskRewardConfirm) or
 * dialog_gold_new_user (GoldFirstChargeDialog: ivClose, ivGoldNewUserBg, tvGoldNewUserPay); the views
 * of the other layout stay null.
 */
public final class DialogGoldNewUserBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView tvTaskRewardConfirm;
    public final ImageView ivClose;
    public final ImageView ivGoldNewUserBg;
    public final TextView tvGoldNewUserPay;

    public DialogGoldNewUserBinding(LinearLayout rootView, TextView tvTaskRewardConfirm, ImageView ivClose,
                                    ImageView ivGoldNewUserBg, TextView tvGoldNewUserPay) {
        this.rootView = rootView;
        this.tvTaskRewardConfirm = tvTaskRewardConfirm;
        this.ivClose = ivClose;
        this.ivGoldNewUserBg = ivGoldNewUserBg;
        this.tvGoldNewUserPay = tvGoldNewUserPay;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * For example, a tree with tv_gold_new_user_pay but no tv_task_reward_confirm passes and
     * yields a null tvTaskRewardConfirm. A tree with neither throws, and the message always names
     * tv_task_reward_confirm, although either view would have been enough.
     */
    public static DialogGoldNewUserBinding bind(View view) {
        TextView tvTaskRewardConfirm = ViewBindings.findChildViewById(view, R.id.tv_task_reward_confirm);
        TextView tvGoldNewUserPay = ViewBindings.findChildViewById(view, R.id.tv_gold_new_user_pay);
        if (tvTaskRewardConfirm == null && tvGoldNewUserPay == null) {
            String resourceName = view.getResources().getResourceName(R.id.tv_task_reward_confirm);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The root must be a LinearLayout. iv_close and iv_gold_new_user_bg are looked up inline
        // and stored as returned, which is null when absent.
        return new DialogGoldNewUserBinding((LinearLayout) view, tvTaskRewardConfirm,
                ViewBindings.findChildViewById(view, R.id.iv_close),
                ViewBindings.findChildViewById(view, R.id.iv_gold_new_user_bg), tvGoldNewUserPay);
    }
}
