/*
 * Binds the VIP pay dialog's ten children: titles, a benefit banner, a package list, pay and coin
 * texts, and auto-buy controls. bind is the only entry point. It finds every id through one
 * table-driven loop, throws a NullPointerException at the first one missing, and only then casts
 * each view to its field type. The root is kept as a plain View, so any root class is accepted.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dratedor.oversea.comic.R;
import com.dratedor.oversea.comic.model.adapter.VipBenefitDesc;
import com.youth.banner.Banner;

import vip.benefit.VipBenefitBannerAdapter;

// view binding of layout/dialog_vip_pay.xml
public final class DialogVipPayBinding implements ViewBinding {
    /**
     * Stored as a plain View without a cast, so the layout's root may be of any view type.
     */
    @NonNull
    public final View rootView;
    public final TextView tvPayTitle;
    public final TextView tvVipCouponCountdown;
    /**
     * The banner's type arguments fix which item type and adapter callers may set on it. They are
     * not checked when bind casts the view.
     */
    public final Banner<VipBenefitDesc, VipBenefitBannerAdapter> vipBenefitBanner;
    public final RecyclerView rvVipPackage;
    public final View viewGoVipPage;
    public final TextView tvPay;
    public final TextView tvCoinBalance;
    public final TextView tvUseCoin;
    public final ImageView ivAutoBuy;
    public final View viewAutoBuy;

    /**
     * The constructor is private, so instances come only from bind, after every lookup has
     * succeeded.
     */
    private DialogVipPayBinding(View rootView, TextView tvPayTitle, TextView tvVipCouponCountdown, Banner<VipBenefitDesc, VipBenefitBannerAdapter> vipBenefitBanner, RecyclerView rvVipPackage, View viewGoVipPage, TextView tvPay, TextView tvCoinBalance, TextView tvUseCoin, ImageView ivAutoBuy, View viewAutoBuy) {
        this.rootView = rootView;
        this.tvPayTitle = tvPayTitle;
        this.tvVipCouponCountdown = tvVipCouponCountdown;
        this.vipBenefitBanner = vipBenefitBanner;
        this.rvVipPackage = rvVipPackage;
        this.viewGoVipPage = viewGoVipPage;
        this.tvPay = tvPay;
        this.tvCoinBalance = tvCoinBalance;
        this.tvUseCoin = tvUseCoin;
        this.ivAutoBuy = ivAutoBuy;
        this.viewAutoBuy = viewAutoBuy;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * The loop replaces one labeled block per view. Each index i ties ids[i] to views[i] and to
     * one constructor argument, so the array order carries the meaning.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public static DialogVipPayBinding bind(@NonNull View rootView) {
        // Positions here fix the indices used in the return below: index 2 is the banner, and
        // indices 4 and 9 stay plain Views. Adding or reordering an id means changing both this
        // array and the casts.
        int[] ids = {R.id.tv_pay_title, R.id.tv_vip_coupon_countdown, R.id.vip_benefit_banner, R.id.rv_vip_package, R.id.view_go_vip_page,
                R.id.tv_pay, R.id.tv_coin_balance, R.id.tv_use_coin, R.id.iv_auto_buy, R.id.view_auto_buy};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            // Throws at the first missing id. For example, if rv_vip_package (index 3) is absent,
            // indices 0 to 2 are already found, the message names rv_vip_package, and the later
            // ids are not looked up.
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
            }
        }
        // Casts run only after all ten views are found, and a view of the wrong class throws a
        // ClassCastException here. The banner's type arguments are erased at runtime and never
        // checked, which is the unchecked cast the annotation suppresses.
        return new DialogVipPayBinding(rootView, (TextView) views[0], (TextView) views[1], (Banner<VipBenefitDesc, VipBenefitBannerAdapter>) views[2],
                (RecyclerView) views[3], views[4], (TextView) views[5], (TextView) views[6], (TextView) views[7], (ImageView) views[8], views[9]);
    }
}
