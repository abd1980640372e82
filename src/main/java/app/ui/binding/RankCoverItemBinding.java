/*
 * Binds a ranking cover item layout and exposes a round cover image, a rank-number text and a
 * title text. bind casts the root, then looks up the three children by id in order. It returns the
 * binding when all three are present and otherwise throws naming the first one missing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dratedor.oversea.comic.R;
import com.dratedor.oversea.comic.view.custom.RoundImageView;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class RankCoverItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final RoundImageView cover;
    @NonNull
    public final TextView rankNum;
    @NonNull
    public final TextView title;

    public RankCoverItemBinding(@NonNull ConstraintLayout root, @NonNull RoundImageView cover,
                                @NonNull TextView rankNum, @NonNull TextView title) {
        this.root = root;
        this.cover = cover;
        this.rankNum = rankNum;
        this.title = title;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
    @NonNull
    public static RankCoverItemBinding bind(@NonNull View rootView) {
        // The cast comes before the lookups, so a root of the wrong type fails with
        // ClassCastException before any missing-view check.
        ConstraintLayout root = (ConstraintLayout) rootView;
        int id;
        missingId: {
            id = R.id.iv_cover;
            RoundImageView cover = ViewBindings.findChildViewById(rootView, id);
            if (cover == null) {
                break missingId;
            }

            // Reached only after the cover was found. If both the cover and the rank number are
            // missing, only iv_cover is reported.
            id = R.id.tv_rank_num;
            TextView rankNum = ViewBindings.findChildViewById(rootView, id);
            if (rankNum == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // All three views are non-null here, matching the @NonNull fields.
            return new RankCoverItemBinding(root, cover, rankNum, title);
        }
        // If only tv_title is missing, id is R.id.tv_title and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
