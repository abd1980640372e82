/*
 * Binds the invitation-code tip dialog: a confirm text and a close image inside a ConstraintLayout
 * root. bind looks up both children by id and throws a NullPointerException naming the first
 * missing one, and only then casts the root.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import com.dratedor.oversea.comic.R;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

// view binding of layout/dialog_invita_code_tip.xml
public final class DialogInvitaCodeTipBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView invitaCodeTipConfirm;
    @NonNull
    public final ImageView invitaCodeTipClose;

    /**
     * Public and unchecked, so a caller can build a binding with null views, unlike one made
     * through bind.
     */
    public DialogInvitaCodeTipBinding(@NonNull ConstraintLayout rootView, @NonNull TextView invitaCodeTipConfirm, @NonNull ImageView invitaCodeTipClose) {
        this.rootView = rootView;
        this.invitaCodeTipConfirm = invitaCodeTipConfirm;
        this.invitaCodeTipClose = invitaCodeTipClose;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogInvitaCodeTipBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.invita_code_tip_confirm;
            TextView invitaCodeTipConfirm = ViewBindings.findChildViewById(rootView, id);
            if (invitaCodeTipConfirm == null) {
                break missingId;
            }

            id = R.id.invita_code_tip_close;
            ImageView invitaCodeTipClose = ViewBindings.findChildViewById(rootView, id);
            if (invitaCodeTipClose == null) {
                break missingId;
            }

            return new DialogInvitaCodeTipBinding((ConstraintLayout) rootView, invitaCodeTipConfirm, invitaCodeTipClose);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
