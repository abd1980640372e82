/*
 * Gives the SVIP purchase screen its back icon, cover, title, price and buy control as typed final
 * fields. inflate builds the tree with no parent and passes it to bind. bind resolves five IDs in
 * order and builds the binding only if all exist. The first missing ID is named in the thrown
 * exception.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dratedor.oversea.comic.R;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ActivityTelneVexBinding implements ViewBinding {

    /**
     * getRoot returns this field; bind fills it by casting the root to LinearLayout, so another
     * root type fails with ClassCastException.
     */
    public final LinearLayout root;

    public final ImageView ivBack;

    public final ImageView ivCover;

    /**
     * The field names differ from the IDs: ivCover is iv_svip_cover, tvTitle is tv_svip_title,
     * tvPrice is tv_svip_price, and btnBuy is the TextView tv_svip_buy.
     */
    public final TextView tvTitle;

    public final TextView tvPrice;

    public final TextView btnBuy;

    public ActivityTelneVexBinding(LinearLayout rootView, ImageView ivBack, ImageView ivCover, TextView tvTitle,
            TextView tvPrice, TextView btnBuy) {
        this.root = rootView;
        this.ivBack = ivBack;
        this.ivCover = ivCover;
        this.tvTitle = tvTitle;
        this.tvPrice = tvPrice;
        this.btnBuy = btnBuy;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    public static ActivityTelneVexBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root gets no layout params from a container.
        return bind(inflater.inflate(R.layout.activity_telne_vex, null, false));
    }

    /**
     * Bind an existing view to a new {@code ActivityTelneVexBinding}.
     *
     * @throws NullPointerException if a required child view is missing
     */
    public static ActivityTelneVexBinding bind(View rootView) {
        int id;
        // id survives a break out of the labelled block, so the message below names the ID whose
        // lookup returned null.
        missingId:
        {
            id = R.id.iv_back;
            ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }
            id = R.id.iv_svip_cover;
            ImageView ivCover = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }
            id = R.id.tv_svip_title;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.tv_svip_price;
            TextView tvPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }
            id = R.id.tv_svip_buy;
            TextView btnBuy = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (btnBuy == null) {
                break missingId;
            }
            return new ActivityTelneVexBinding((LinearLayout) rootView, ivBack, ivCover, tvTitle, tvPrice, btnBuy);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
