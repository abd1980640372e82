/*
 * Binds the next-day gold dialog: a ConstraintLayout root with a text view for the reward and one
 * for the confirm button. bind checks both ids in order and throws a NullPointerException naming
 * the first one missing, so a returned binding never holds null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import com.dratedor.oversea.comic.R;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

// view binding of layout/dialog_next_day_gold_get.xml
public final class DialogNextDayGoldGetBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView tvGoldGet;
    @NonNull
    public final TextView tvGoldGetConfirm;

    public DialogNextDayGoldGetBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvGoldGet, @NonNull TextView tvGoldGetConfirm) {
        this.rootView = rootView;
        this.tvGoldGet = tvGoldGet;
        this.tvGoldGetConfirm = tvGoldGetConfirm;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /**
     * Each failed lookup breaks out of the labeled block with id set to the id that failed. The
     * shared code after the block builds the message, so a new child only needs an assignment to
     * id, a lookup and a break.
     */
    @NonNull
    public static DialogNextDayGoldGetBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tv_gold_get;
            TextView tvGoldGet = ViewBindings.findChildViewById(rootView, id);
            if (tvGoldGet == null) {
                break missingId;
            }

            id = R.id.tv_gold_get_confirm;
            TextView tvGoldGetConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvGoldGetConfirm == null) {
                break missingId;
            }

            // Reached only when both views exist. The root must be a ConstraintLayout or the cast
            // throws.
            return new DialogNextDayGoldGetBinding((ConstraintLayout) rootView, tvGoldGet, tvGoldGetConfirm);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
