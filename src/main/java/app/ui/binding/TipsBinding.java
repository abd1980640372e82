/*
 * Binds a tips layout: one text view under a ConstraintLayout root. bind returns the binding when
 * tv_tips is found and otherwise throws a NullPointerException naming that id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dratedor.oversea.comic.R;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class TipsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView tips;

    public TipsBinding(@NonNull ConstraintLayout root, @NonNull TextView tips) {
        this.root = root;
        this.tips = tips;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
    @NonNull
    public static TipsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tv_tips;
            TextView tips = ViewBindings.findChildViewById(rootView, id);
            if (tips == null) {
                break missingId;
            }

            // The root is cast only after the text view is found, so a missing tv_tips is reported
            // before a root of the wrong type.
            return new TipsBinding((ConstraintLayout) rootView, tips);
        }
        // tv_tips is the only lookup, so it is the only id that can reach this point.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
