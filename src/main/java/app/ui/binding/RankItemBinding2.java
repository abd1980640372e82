/*
 * Binds a ConstraintLayout for a rank entry: a rounded cover image, a rank number, a title and a
 * subtitle. bind casts the root and then finds iv_cover, tv_rank_num, tv_sub_title and tv_title in
 * that order. The constructor's parameters are in a different order from the fields, and each
 * argument is matched to its field by name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dratedor.oversea.comic.R;
import com.dratedor.oversea.comic.view.custom.RoundImageView;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class RankItemBinding2 implements ViewBinding {
    
    public final ConstraintLayout root;
    
    public final RoundImageView cover;
    
    public final TextView rankNum;
    
    public final TextView subTitle;
    
    public final TextView title;
    
    /**
     * The parameter order is rankNum, subTitle, title, root, cover, which is not the field order.
     * The three TextView parameters share a type, so passing them in the wrong order still
     * compiles and silently swaps the labels.
     */
    public RankItemBinding2(TextView rankNum, TextView subTitle, TextView title,
                            ConstraintLayout rootView, RoundImageView cover) {
        this.root = rootView;
        this.cover = cover;
        this.rankNum = rankNum;
        this.subTitle = subTitle;
        this.title = title;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    /**
     * Bind an existing view to a new {@code RankItemBinding2}.
     *
     * @throws NullPointerException if a required child view is missing
     */
    public static RankItemBinding2 bind(View rootView) {
        // This is reassigned before each lookup so that after a break it names the missing view.
        int id;
        missingId:
        {
            // The cast comes before any lookup, so a root of another type fails with
            // ClassCastException before missing children are detected.
            ConstraintLayout root = (ConstraintLayout) rootView;

            id = R.id.iv_cover;
            RoundImageView cover = (RoundImageView) ViewBindings.findChildViewById(rootView, id);
            if (cover == null) {
                break missingId;
            }

            id = R.id.tv_rank_num;
            TextView tvRankNum = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvRankNum == null) {
                break missingId;
            }

            id = R.id.tv_sub_title;
            TextView tvSubTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSubTitle == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The arguments follow the constructor's parameter order: the three text views, then
            // root, then cover.
            return new RankItemBinding2(tvRankNum, tvSubTitle, tvTitle, root, cover);
        }
        // Only a break reaches this. The last requested id is reported by its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
