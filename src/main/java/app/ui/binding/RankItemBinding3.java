/*
 * Binds a ranking item layout with a round cover image and rank-number, subtitle and title texts
 * under a ConstraintLayout root. bind casts the root, resolves the four children by id in order,
 * and reports the first missing one in a NullPointerException. Once all four are found, it calls
 * the constructor, whose parameter order differs from the order of the fields.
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

public final class RankItemBinding3 implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final RoundImageView cover;
    @NonNull
    public final TextView rankNum;
    @NonNull
    public final TextView subTitle;
    @NonNull
    public final TextView title;

    /**
     * Parameters come in the order rankNum, subTitle, title, root, cover, unlike the field order.
     * Because three of them share the type TextView, a call that swaps them still compiles and
     * only misplaces views.
     */
    public RankItemBinding3(@NonNull TextView rankNum, @NonNull TextView subTitle,
                            @NonNull TextView title, @NonNull ConstraintLayout root,
                            @NonNull RoundImageView cover) {
        this.root = root;
        this.cover = cover;
        this.rankNum = rankNum;
        this.subTitle = subTitle;
        this.title = title;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
    @NonNull
    public static RankItemBinding3 bind(@NonNull View rootView) {
        // The cast precedes every lookup, so a root of the wrong type throws ClassCastException
        // even when the children exist.
        ConstraintLayout root = (ConstraintLayout) rootView;
        int id;
        missingId: {
            id = R.id.iv_cover;
            RoundImageView cover = ViewBindings.findChildViewById(rootView, id);
            if (cover == null) {
                break missingId;
            }

            id = R.id.tv_rank_num;
            TextView rankNum = ViewBindings.findChildViewById(rootView, id);
            if (rankNum == null) {
                break missingId;
            }

            // The subtitle is searched third, after the cover and rank number, so it is reported
            // only if those two were found.
            id = R.id.tv_sub_title;
            TextView subTitle = ViewBindings.findChildViewById(rootView, id);
            if (subTitle == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The arguments here follow the constructor's own order, so root is the fourth
            // argument, not the first.
            return new RankItemBinding3(rankNum, subTitle, title, root,
                    cover);
        }
        // For example, a missing tv_sub_title leaves id at R.id.tv_sub_title, and tv_title is then
        // never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
