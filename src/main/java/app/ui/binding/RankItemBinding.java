/*
 * Binding for a ranking row: a rounded cover image, a rank number, a tag and a title inside a
 * ConstraintLayout. bind checks iv_image, tv_rank_num, tv_tag and tv_title in that order, and
 * builds the binding only when all four exist.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dratedor.oversea.comic.R;
import com.dratedor.oversea.comic.view.custom.RoundImageView;

import androidx.viewbinding.ViewBindings;

public final class RankItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final RoundImageView coverImage;
    public final TextView rankText;
    public final TextView statusText;
    public final TextView titleText;

    /**
     * The parameter order differs from the field order. The three texts come first and the root
     * and cover come last, so callers must pass rankText, statusText, titleText, root, cover.
     */
    public RankItemBinding(
            TextView rankText,
            TextView statusText,
            TextView titleText,
            ConstraintLayout rootView,
            RoundImageView coverImage
    ) {
        this.rootView = rootView;
        this.coverImage = coverImage;
        this.rankText = rankText;
        this.statusText = statusText;
        this.titleText = titleText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static RankItemBinding bind(View view) {
        int i = R.id.iv_image;
        RoundImageView coverImage = (RoundImageView) ViewBindings.findChildViewById(view, R.id.iv_image);
        if (coverImage != null) {
            // The root cast sits after the cover lookup, so if iv_image is missing the exception
            // is thrown without the root ever being cast.
            ConstraintLayout container = (ConstraintLayout)view;
            i = R.id.tv_rank_num;
            TextView rankText = (TextView) ViewBindings.findChildViewById(view, R.id.tv_rank_num);
            if (rankText != null) {
                i = R.id.tv_tag;
                TextView statusText = (TextView) ViewBindings.findChildViewById(view, R.id.tv_tag);
                if (statusText != null) {
                    i = R.id.tv_title;
                    TextView titleText = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title);
                    if (titleText != null) {
                        return new RankItemBinding(rankText, statusText, titleText, container, coverImage);
                    }
                }
            }
        }
        // Example: if tv_tag is missing, i was set to tv_tag just before that lookup, and the
        // message ends with its full resource name.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
