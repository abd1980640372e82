/*
 * Binds a free comic item made of a free-tag Group, a check-status image, a cover and a title
 * under a ConstraintLayout. bind requires six children in a fixed order: group_free,
 * iv_check_status, iv_cover, iv_free_tag, tv_free_tag, tv_title. It returns a binding only after
 * all six are found, and otherwise throws naming the first one that is absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.hjq.shape.view.ShapeTextView;
import com.dratedor.oversea.comic.view.custom.RoundImageView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ComicFreeItemBinding2 implements ViewBinding {

    public final ConstraintLayout rootView;

    public final Group freeGroup;

    public final ImageView checkStatusView;

    public final RoundImageView coverImage;

    public final TextView titleText;

    /**
     * Fields are assigned straight from the arguments; nothing here checks for null, which bind
     * guarantees on its own path.
     */
    public ComicFreeItemBinding2(ConstraintLayout rootView, Group freeGroup, ImageView checkStatusView, RoundImageView coverImage, TextView titleText) {
        this.rootView = rootView;
        this.freeGroup = freeGroup;
        this.checkStatusView = checkStatusView;
        this.coverImage = coverImage;
        this.titleText = titleText;
    }

    public static ComicFreeItemBinding2 bind(View rootView) {
        int id = com.dratedor.oversea.comic.R.id.group_free;
        Group freeGroup = (Group) ViewBindings.findChildViewById(rootView, id);
        if (freeGroup != null) {
            // The cast is made only after group_free is found, so the order of failures is:
            // missing group_free first, then a ClassCastException for a wrong root type, then the
            // remaining lookups.
            ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
            id = com.dratedor.oversea.comic.R.id.iv_check_status;
            ImageView checkStatusView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (checkStatusView != null) {
                id = com.dratedor.oversea.comic.R.id.iv_cover;
                RoundImageView coverImage = (RoundImageView) ViewBindings.findChildViewById(rootView, id);
                if (coverImage != null) {
                    // Both free-tag lookups here and below take part in the success condition, so
                    // removing either view from the layout makes bind throw.
                    id = com.dratedor.oversea.comic.R.id.iv_free_tag;
                    ImageView freeTagImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (freeTagImage != null) {
                        id = com.dratedor.oversea.comic.R.id.tv_free_tag;
                        ShapeTextView freeTagText = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
                        if (freeTagText != null) {
                            id = com.dratedor.oversea.comic.R.id.tv_title;
                            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (titleText != null) {
                                return new ComicFreeItemBinding2(constraintLayout, freeGroup, checkStatusView, coverImage, titleText);
                            }
                        }
                    }
                }
            }
        }
        // id holds whichever lookup returned null. For example, with everything present except
        // tv_title, the message names tv_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

}
