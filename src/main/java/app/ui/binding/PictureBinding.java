/*
 * Binds a picture layout: a single image view under a ConstraintLayout root. bind returns the
 * binding if iv_picture is found and otherwise throws a NullPointerException naming that id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dratedor.oversea.comic.R;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class PictureBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ImageView picture;

    public PictureBinding(@NonNull ConstraintLayout root, @NonNull ImageView picture) {
        this.root = root;
        this.picture = picture;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
    @NonNull
    public static PictureBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iv_picture;
            ImageView picture = ViewBindings.findChildViewById(rootView, id);
            if (picture == null) {
                break missingId;
            }

            // The cast runs only after the image is found, so a missing image is reported before a
            // root of the wrong type.
            return new PictureBinding((ConstraintLayout) rootView, picture);
        }
        // With one lookup, the only id that can reach this point is R.id.iv_picture.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
