/*
 * Binds a free-comic list item layout and gives typed access to its round image and its
 * description and name texts. bind casts the root, then looks up five children by id in order: the
 * free-tag image, the image, the description, the name and the free-tag text. The first null
 * result stops the search and ends in a NullPointerException naming that id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.hjq.shape.view.ShapeTextView;
import com.dratedor.oversea.comic.R;
import com.dratedor.oversea.comic.view.custom.RoundImageView;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ComicFreeListItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final RoundImageView image;
    @NonNull
    public final TextView desc;
    @NonNull
    public final TextView name;

    public ComicFreeListItemBinding(@NonNull ConstraintLayout root, @NonNull RoundImageView image,
                                    @NonNull TextView desc, @NonNull TextView name) {
        this.root = root;
        this.image = image;
        this.desc = desc;
        this.name = name;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
    @NonNull
    public static ComicFreeListItemBinding bind(@NonNull View rootView) {
        // The cast comes first, so a root that is not a ConstraintLayout throws ClassCastException
        // before any child is searched.
        ConstraintLayout root = (ConstraintLayout) rootView;
        int id;
        missingId: {
            // iv_free_tag is required even though the binding stores no reference to it.
            id = R.id.iv_free_tag;
            ImageView freeTag = ViewBindings.findChildViewById(rootView, id);
            if (freeTag == null) {
                break missingId;
            }

            id = R.id.iv_image;
            RoundImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.tv_comic_desc;
            TextView desc = ViewBindings.findChildViewById(rootView, id);
            if (desc == null) {
                break missingId;
            }

            id = R.id.tv_comic_name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            // tv_free_tag must also resolve to a ShapeTextView for bind to succeed, and it is not
            // kept in a field either.
            id = R.id.tv_free_tag;
            ShapeTextView freeTag2 = ViewBindings.findChildViewById(rootView, id);
            if (freeTag2 == null) {
                break missingId;
            }

            // All five lookups returned non-null by this point, so every stored field meets its
            // @NonNull annotation.
            return new ComicFreeListItemBinding(root, image, desc, name);
        }
        // For example, a layout with no tv_comic_desc leaves id at R.id.tv_comic_desc, so the
        // message names that resource and the later lookups are skipped.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
