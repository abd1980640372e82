/*
 * Binds the next-day gold tip dialog, which needs only its confirm text view under a
 * ConstraintLayout root. bind returns a binding holding that view or throws a NullPointerException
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

// view binding of layout/dialog_next_day_gold_tip.xml
public final class DialogNextDayGoldTipBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView tvGoldTipConfirm;

    public DialogNextDayGoldTipBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvGoldTipConfirm) {
        this.rootView = rootView;
        this.tvGoldTipConfirm = tvGoldTipConfirm;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /**
     * With a single lookup, the labeled block has one exit: either tv_gold_tip_confirm is found
     * and returned, or the break leads to the message built from that same id.
     */
    @NonNull
    public static DialogNextDayGoldTipBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tv_gold_tip_confirm;
            TextView tvGoldTipConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvGoldTipConfirm == null) {
                break missingId;
            }

            return new DialogNextDayGoldTipBinding((ConstraintLayout) rootView, tvGoldTipConfirm);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
