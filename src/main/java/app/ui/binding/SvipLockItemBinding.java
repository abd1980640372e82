/*
 * Binds a lock item layout for SVIP content, exposing the lock image, a new-tag ShapeTextView and
 * a title text. bind requires six children in order: a Group, an exclaim image, the lock, the new
 * tag, an SVIP tag and the title. It keeps three of them. The root cast happens after the Group
 * lookup, and the first missing child is reported by resource name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.hjq.shape.view.ShapeTextView;
import com.dratedor.oversea.comic.R;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class SvipLockItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ImageView lock;
    @NonNull
    public final ShapeTextView newTag;
    @NonNull
    public final TextView title;

    public SvipLockItemBinding(@NonNull ConstraintLayout root, @NonNull ImageView lock,
                               @NonNull ShapeTextView newTag, @NonNull TextView title) {
        this.root = root;
        this.lock = lock;
        this.newTag = newTag;
        this.title = title;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
    @NonNull
    public static SvipLockItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The Group is looked up first, so a missing group_svip is reported before the root is
            // cast.
            id = R.id.group_svip;
            Group group = ViewBindings.findChildViewById(rootView, id);
            if (group == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout but does contain the Group throws
            // ClassCastException here, before the remaining lookups.
            ConstraintLayout root = (ConstraintLayout) rootView;
            // The exclaim image must be present for bind to succeed, but no field holds it.
            id = R.id.iv_exclaim;
            ImageView exclaim = ViewBindings.findChildViewById(rootView, id);
            if (exclaim == null) {
                break missingId;
            }

            id = R.id.iv_lock;
            ImageView lock = ViewBindings.findChildViewById(rootView, id);
            if (lock == null) {
                break missingId;
            }

            id = R.id.tv_new;
            ShapeTextView newTag = ViewBindings.findChildViewById(rootView, id);
            if (newTag == null) {
                break missingId;
            }

            // The SVIP tag is required as well, but it is not passed to the constructor.
            id = R.id.tv_svip;
            ShapeTextView svip = ViewBindings.findChildViewById(rootView, id);
            if (svip == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new SvipLockItemBinding(root, lock, newTag, title);
        }
        // For example, a layout missing tv_new leaves id at R.id.tv_new, so the message names it
        // and tv_svip and tv_title are never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
