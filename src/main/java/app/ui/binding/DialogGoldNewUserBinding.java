package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dratedor.oversea.comic.R;

public final class DialogGoldNewUserBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView tvTaskRewardConfirm;

    public DialogGoldNewUserBinding(LinearLayout rootView, TextView tvTaskRewardConfirm) {
        this.rootView = rootView;
        this.tvTaskRewardConfirm = tvTaskRewardConfirm;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static DialogGoldNewUserBinding bind(View view) {
        int i = R.id.tv_task_reward_confirm;
        TextView tvTaskRewardConfirm = (TextView) ViewBindings.findChildViewById(view, i);
        if (tvTaskRewardConfirm != null) {
            return new DialogGoldNewUserBinding((LinearLayout) view, tvTaskRewardConfirm);
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
