/*
 * Binds the gold screen's views inside its constructor, where find looks up each id in field order
 * and throws NullPointerException naming the first one absent. bind only calls that constructor.
 * inflate always inflates with no parent and never attaches.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.statelayout.StateLayout;
import com.dratedor.oversea.comic.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityGoldBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final BannerVipBinding bannerVip;
    public final ImageView ivContactService;
    public final ImageView ivGoldBack;
    public final ImageView ivGoldGoVip;
    public final ImageView ivGoldHelp;
    public final ImageView ivGoldSpecialOffer;
    public final NestedScrollView nsvGold;
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView rvGoldPoyItemList;
    public final StateLayout stateLayoutGold;
    public final TextView tvGoldBalance;
    public final View viewTopBar;

    private ActivityGoldBinding(View view) {
        // The root is cast, not searched, so a root other than ConstraintLayout throws
        // ClassCastException before any lookup.
        rootView = (ConstraintLayout) view;
        // banner_vip is an included layout; its root view is found here and handed to
        // BannerVipBinding.bind.
        bannerVip = BannerVipBinding.bind(find(view, R.id.banner_vip));
        ivContactService = find(view, R.id.iv_contact_service);
        ivGoldBack = find(view, R.id.iv_gold_back);
        ivGoldGoVip = find(view, R.id.iv_gold_go_vip);
        ivGoldHelp = find(view, R.id.iv_gold_help);
        ivGoldSpecialOffer = find(view, R.id.iv_gold_special_offer);
        nsvGold = find(view, R.id.nsv_gold);
        refreshLayout = find(view, R.id.refresh_layout);
        rvGoldPoyItemList = find(view, R.id.rv_gold_poy_item_list);
        stateLayoutGold = find(view, R.id.state_layout_gold);
        tvGoldBalance = find(view, R.id.tv_gold_balance);
        viewTopBar = find(view, R.id.view_top_bar);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ActivityGoldBinding inflate(LayoutInflater inflater) {
        // With a null parent, the inflater does not apply the root's XML layout params.
        return bind(inflater.inflate(R.layout.activity_gold, null, false));
    }

    public static ActivityGoldBinding bind(View view) {
        return new ActivityGoldBinding(view);
    }

    /**
     * T is fixed by the field being assigned, so a view of another class fails with
     * ClassCastException at that assignment, not here.
     */
    private static <T extends View> T find(View view, int id) {
        T found = ViewBindings.findChildViewById(view, id);
        if (found == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        return found;
    }
}
