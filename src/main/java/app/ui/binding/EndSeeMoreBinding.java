/*
 * Binds an end-of-list "see more" cell whose root is a ShapeConstraintLayout and exposes only the
 * see-more text. bind requires four children (iv_end_see_more, shape_view, tv_chapter_topic,
 * tv_end_see_more) to be found in that order before it returns.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class EndSeeMoreBinding implements ViewBinding {

    public final ShapeConstraintLayout rootView;

    public final TextView seeMoreText;

    public EndSeeMoreBinding(ShapeConstraintLayout rootView, TextView seeMoreText) {
        this.rootView = rootView;
        this.seeMoreText = seeMoreText;
    }

    public static EndSeeMoreBinding bind(View rootView) {
        int id = com.dratedor.oversea.comic.R.id.iv_end_see_more;
        ImageView seeMoreIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (seeMoreIv != null) {
            // Cast only after iv_end_see_more is found, so a missing image is reported before any
            // wrong root type would be.
            ShapeConstraintLayout shapeConstraintLayout = (ShapeConstraintLayout) rootView;
            id = com.dratedor.oversea.comic.R.id.shape_view;
            ShapeView shapeView = (ShapeView) ViewBindings.findChildViewById(rootView, id);
            if (shapeView != null) {
                // The topic text must exist for bind to succeed, even though only the see-more
                // text is exposed.
                id = com.dratedor.oversea.comic.R.id.tv_chapter_topic;
                TextView chapterTopicText = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (chapterTopicText != null) {
                    id = com.dratedor.oversea.comic.R.id.tv_end_see_more;
                    TextView seeMoreText = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (seeMoreText != null) {
                        return new EndSeeMoreBinding(shapeConstraintLayout, seeMoreText);
                    }
                }
            }
        }
        // If shape_view is absent, id was last set to shape_view, so the message names it and the
        // two text lookups never run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

}
