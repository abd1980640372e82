/*
 * Binds a cashier-desk item layout: a check box, an icon and a text view under a ConstraintLayout
 * root. bind resolves each child by id in order and stops at the first one that is missing,
 * reporting it by resource name. Otherwise it returns a binding whose getRoot gives back the same
 * root view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dratedor.oversea.comic.R;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class CashierDeskItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView text;

    public CashierDeskItemBinding(@NonNull ConstraintLayout root, @NonNull CheckBox checkBox,
                                  @NonNull ImageView icon, @NonNull TextView text) {
        this.root = root;
        this.checkBox = checkBox;
        this.icon = icon;
        this.text = text;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
    @NonNull
    public static CashierDeskItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The check box is looked up first, so a missing check box is reported before the cast
            // or any other lookup runs.
            id = R.id.cb_item_cashier_desk_check;
            CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            // The cast sits between lookups. With a root that is not a ConstraintLayout but does
            // contain the check box, bind throws ClassCastException before it searches for the
            // icon or the text.
            ConstraintLayout root = (ConstraintLayout) rootView;
            id = R.id.iv_item_cashier_desk;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.tv_item_cashier_desk;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            return new CashierDeskItemBinding(root, checkBox, icon, text);
        }
        // Reached only through a break, so id holds the id whose lookup returned null, for example
        // R.id.iv_item_cashier_desk when the icon is missing.
        String missingId = rootView.getResources().getResourceName(id);
        // Callers get either a fully filled binding or this exception, never a binding with a null
        // field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
