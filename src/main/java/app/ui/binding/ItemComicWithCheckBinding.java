/*
 * Binds one comic item with a check mark: a cover image, a title, a Group and a check-state icon
 * under a ConstraintLayout root. inflate builds the item from R.layout.item_comic_with_check,
 * attaching it to the parent only when asked. bind resolves the four children by id in order and
 * throws naming the first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dratedor.oversea.comic.R;

/** View binding of item_comic_with_check.xml (written by hand: no data-binding compiler here). */
public final class ItemComicWithCheckBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;
    @NonNull public final ImageView ivCover;
    @NonNull public final TextView titleText;
    /**
     * A ConstraintLayout Group: setting its visibility applies to every view it references.
     */
    @NonNull public final Group freeGroup;
    /**
     * Looked up last, so a layout missing it fails only after the other three are found.
     */
    @NonNull public final ImageView checkStatusView;

    /**
     * Public, storing the given views without checks.
     */
    public ItemComicWithCheckBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCover, @NonNull TextView titleText, @NonNull Group freeGroup, @NonNull ImageView checkStatusView) {
        this.rootView = rootView;
        this.ivCover = ivCover;
        this.titleText = titleText;
        this.freeGroup = freeGroup;
        this.checkStatusView = checkStatusView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemComicWithCheckBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params, while attachToRoot false makes the call return the
        // item root itself. Attaching follows only on request.
        View root = inflater.inflate(R.layout.item_comic_with_check, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemComicWithCheckBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: a failed lookup breaks out past the return with id set to the missing
        // view's id.
        missingId: {
            id = R.id.iv_cover;
            ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }
            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.free_group;
            Group freeGroup = ViewBindings.findChildViewById(rootView, id);
            if (freeGroup == null) {
                break missingId;
            }
            id = R.id.check_status_view;
            ImageView checkStatusView = ViewBindings.findChildViewById(rootView, id);
            if (checkStatusView == null) {
                break missingId;
            }
            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new ItemComicWithCheckBinding((ConstraintLayout) rootView, ivCover, titleText, freeGroup, checkStatusView);
        }
        // Example: if free_group is missing, the message names free_group and check_status_view is
        // never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
