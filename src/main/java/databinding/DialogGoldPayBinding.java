/*
 * Binds the gold-pay dialog's views. bind finds four children in a fixed order and throws a
 * NullPointerException naming the first one missing. The root is cast to ConstraintLayout, and the
 * public constructor stores its arguments without checking them.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dratedor.oversea.comic.R;

public final class DialogGoldPayBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView tvChapter;
    public final TextView tvMyCoin;
    public final RecyclerView rvGoldPoyItemList;
    public final ConstraintLayout clGoldCoupon;

    public DialogGoldPayBinding(ConstraintLayout rootView, TextView tvChapter, TextView tvMyCoin, RecyclerView rvGoldPoyItemList, ConstraintLayout clGoldCoupon) {
        this.rootView = rootView;
        this.tvChapter = tvChapter;
        this.tvMyCoin = tvMyCoin;
        this.rvGoldPoyItemList = rvGoldPoyItemList;
        this.clGoldCoupon = clGoldCoupon;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * The lookups are nested, so each one runs only if the one before succeeded. Any failure falls
     * through to the single throw after the ifs. id is reassigned before each lookup, so it always
     * names the view that came back null.
     */
    public static DialogGoldPayBinding bind(View view) {
        int id = R.id.tv_chapter;
        TextView tvChapter = ViewBindings.findChildViewById(view, id);
        if (tvChapter != null) {
            id = R.id.tv_my_coin;
            TextView tvMyCoin = ViewBindings.findChildViewById(view, id);
            if (tvMyCoin != null) {
                id = R.id.rv_gold_poy_item_list;
                RecyclerView rvGoldPoyItemList = ViewBindings.findChildViewById(view, id);
                if (rvGoldPoyItemList != null) {
                    id = R.id.cl_gold_coupon;
                    ConstraintLayout clGoldCoupon = ViewBindings.findChildViewById(view, id);
                    if (clGoldCoupon != null) {
                        return new DialogGoldPayBinding((ConstraintLayout) view, tvChapter, tvMyCoin, rvGoldPoyItemList, clGoldCoupon);
                    }
                }
            }
        }
        // If rv_gold_poy_item_list is absent, for example, id still equals
        // R.id.rv_gold_poy_item_list here, and the message names it. The cl_gold_coupon lookup
        // never runs in that case.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
