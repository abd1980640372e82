/*
 * Binds a "see more" cell with a title under a ShapeConstraintLayout, exposing only the root and
 * the see-more text. bind checks four children in order (iv_end_see_more, shape_view,
 * tv_end_see_more, tv_title) and returns a binding only when all four exist.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class EndSeeMoreTitleBinding implements ViewBinding {

    public final ShapeConstraintLayout rootView;

    public final TextView seeMoreText;

    public EndSeeMoreTitleBinding(ShapeConstraintLayout rootView, TextView seeMoreText) {
        this.rootView = rootView;
        this.seeMoreText = seeMoreText;
    }

    public static EndSeeMoreTitleBinding bind(View rootView) {
        int id = com.dratedor.oversea.comic.R.id.iv_end_see_more;
        ImageView seeMoreIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (seeMoreIv != null) {
            // The root is cast after the first lookup succeeds, so a missing iv_end_see_more wins
            // over a root class mismatch.
            ShapeConstraintLayout shapeConstraintLayout = (ShapeConstraintLayout) rootView;
            id = com.dratedor.oversea.comic.R.id.shape_view;
            ShapeView shapeView = (ShapeView) ViewBindings.findChildViewById(rootView, id);
            if (shapeView != null) {
                id = com.dratedor.oversea.comic.R.id.tv_end_see_more;
                TextView seeMoreText = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (seeMoreText != null) {
                    // tv_title is searched last and must be present for the binding to be built; a
                    // layout without it throws here.
                    id = com.dratedor.oversea.comic.R.id.tv_title;
                    TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (titleText != null) {
                        return new EndSeeMoreTitleBinding(shapeConstraintLayout, seeMoreText);
                    }
                }
            }
        }
        // id ends at the failing lookup. For example, if tv_end_see_more is missing, the message
        // names tv_end_see_more and tv_title is never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

}
