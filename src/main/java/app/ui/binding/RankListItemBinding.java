/*
 * Binds a ranking list item layout and exposes its round image and its rank, tag, title and
 * view-count texts. bind casts the root, then requires six children by id in order: the image, the
 * view icon, the rank, the tag, the title and the view-count text. The icon must be present but is
 * not passed to the constructor. The first lookup that returns null ends the search in a
 * NullPointerException naming that id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dratedor.oversea.comic.R;
import com.dratedor.oversea.comic.view.custom.RoundImageView;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class RankListItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final RoundImageView image;
    @NonNull
    public final TextView rank;
    @NonNull
    public final TextView tag;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView viewCount;

    public RankListItemBinding(@NonNull ConstraintLayout root, @NonNull RoundImageView image,
                               @NonNull TextView rank, @NonNull TextView tag, @NonNull TextView title,
                               @NonNull TextView viewCount) {
        this.root = root;
        this.image = image;
        this.rank = rank;
        this.tag = tag;
        this.title = title;
        this.viewCount = viewCount;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
    @NonNull
    public static RankListItemBinding bind(@NonNull View rootView) {
        // The cast comes before any lookup, so a root of the wrong type throws ClassCastException
        // before any missing-view error.
        ConstraintLayout root = (ConstraintLayout) rootView;
        int id;
        missingId: {
            id = R.id.iv_image;
            RoundImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            // The iv_view image is required for bind to return, yet no field exposes it.
            id = R.id.iv_view;
            ImageView view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            id = R.id.tv_rank;
            TextView rank = ViewBindings.findChildViewById(rootView, id);
            if (rank == null) {
                break missingId;
            }

            id = R.id.tv_tag;
            TextView tag = ViewBindings.findChildViewById(rootView, id);
            if (tag == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The view-count field is filled from tv_view, not from a resource named after the
            // field.
            id = R.id.tv_view;
            TextView viewCount = ViewBindings.findChildViewById(rootView, id);
            if (viewCount == null) {
                break missingId;
            }

            // At this point all six lookups have succeeded, so each of the five stored child
            // references is non-null.
            return new RankListItemBinding(root, image, rank, tag, title, viewCount);
        }
        // If tv_tag is missing, for instance, id is R.id.tv_tag here, and the title and view-count
        // lookups never run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
