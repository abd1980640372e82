/*
 * Binds a lock item layout with a lock image and a title text under a ConstraintLayout root. bind
 * casts the root, then looks up the two children by id. If one is missing, it throws a
 * NullPointerException naming that resource.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dratedor.oversea.comic.R;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class LockItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ImageView lock;
    @NonNull
    public final TextView title;

    public LockItemBinding(@NonNull ConstraintLayout root, @NonNull ImageView lock,
                           @NonNull TextView title) {
        this.root = root;
        this.lock = lock;
        this.title = title;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
    @NonNull
    public static LockItemBinding bind(@NonNull View rootView) {
        // The cast comes before the lookups, so a root of the wrong type throws ClassCastException
        // first.
        ConstraintLayout root = (ConstraintLayout) rootView;
        int id;
        missingId: {
            id = R.id.iv_lock;
            ImageView lock = ViewBindings.findChildViewById(rootView, id);
            if (lock == null) {
                break missingId;
            }

            // Reached only if the lock image was found, so a layout missing both views reports
            // iv_lock.
            id = R.id.tv_title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new LockItemBinding(root, lock, title);
        }
        // id holds whichever of the two ids failed, and getResourceName turns it into the readable
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
