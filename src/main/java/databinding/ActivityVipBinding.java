/*
 * Gives typed access to the VIP screen's views in R.layout.activity_vip. bind checks twelve
 * children one at a time and throws a NullPointerException naming the first id it cannot find. The
 * inflate overloads inflate the layout and delegate to bind, and the private constructor only
 * stores the views that bind has already found.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drake.statelayout.StateLayout;
import com.dratedor.oversea.comic.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.dratedor.oversea.comic.model.adapter.VipBenefitDesc;
import vip.benefit.VipBenefitBannerAdapter;

/** View binding of R.layout.activity_vip, written in the style of the generated ones. */
public final class ActivityVipBinding implements ViewBinding {

    /**
     * Returned by getRoot; bind casts the passed view to ConstraintLayout for it.
     */
    public final ConstraintLayout rootView;
    public final ImageView ivBack;
    public final TextView tvTitle;
    public final ImageView ivContactService;
    public final SmartRefreshLayout refreshLayout;
    /**
     * findChildViewById is generic, so the two type arguments are erased at run time and nothing
     * here checks them. Only the raw Banner class is checked by the cast. The data and adapter
     * types are taken on trust until the banner is used.
     */
    public final Banner<VipBenefitDesc, VipBenefitBannerAdapter> vipBenefitBanner;
    public final TextView tvVipExpiredTime;
    public final TextView tvVipCouponCountdown;
    /**
     * StateLayout containers wrapping the package list and the comment list; the fields keep
     * references to both the wrapper and the list inside it.
     */
    public final StateLayout stateLayoutVipPackage;
    public final RecyclerView rvVipPackage;
    public final TextView tvOpenVip;
    public final StateLayout stateLayoutUserComment;
    public final RecyclerView rvUserComment;

    /**
     * Reachable only from bind, which passes each view only after confirming it is non-null.
     */
    private ActivityVipBinding(ConstraintLayout rootView, ImageView ivBack, TextView tvTitle, ImageView ivContactService, SmartRefreshLayout refreshLayout, Banner<VipBenefitDesc, VipBenefitBannerAdapter> vipBenefitBanner, TextView tvVipExpiredTime, TextView tvVipCouponCountdown, StateLayout stateLayoutVipPackage, RecyclerView rvVipPackage, TextView tvOpenVip, StateLayout stateLayoutUserComment, RecyclerView rvUserComment) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.tvTitle = tvTitle;
        this.ivContactService = ivContactService;
        this.refreshLayout = refreshLayout;
        this.vipBenefitBanner = vipBenefitBanner;
        this.tvVipExpiredTime = tvVipExpiredTime;
        this.tvVipCouponCountdown = tvVipCouponCountdown;
        this.stateLayoutVipPackage = stateLayoutVipPackage;
        this.rvVipPackage = rvVipPackage;
        this.tvOpenVip = tvOpenVip;
        this.stateLayoutUserComment = stateLayoutUserComment;
        this.rvUserComment = rvUserComment;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root's layout_* attributes are not applied.
     */
    public static ActivityVipBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes false to the inflater so that it returns the inflated root and not the parent, then
     * attaches by hand. A null parent with attachToParent true fails at addView.
     */
    public static ActivityVipBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_vip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each step sets id before the lookup, so after a break id holds the id that was not found. If
     * tv_open_vip is missing, for example, the nine views before it were found and the error names
     * tv_open_vip.
     */
    public static ActivityVipBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }
            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.iv_contact_service;
            ImageView ivContactService = ViewBindings.findChildViewById(rootView, id);
            if (ivContactService == null) {
                break missingId;
            }
            id = R.id.refresh_layout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }
            id = R.id.vip_benefit_banner;
            Banner<VipBenefitDesc, VipBenefitBannerAdapter> vipBenefitBanner = ViewBindings.findChildViewById(rootView, id);
            if (vipBenefitBanner == null) {
                break missingId;
            }
            id = R.id.tv_vip_expired_time;
            TextView tvVipExpiredTime = ViewBindings.findChildViewById(rootView, id);
            if (tvVipExpiredTime == null) {
                break missingId;
            }
            id = R.id.tv_vip_coupon_countdown;
            TextView tvVipCouponCountdown = ViewBindings.findChildViewById(rootView, id);
            if (tvVipCouponCountdown == null) {
                break missingId;
            }
            id = R.id.state_layout_vip_package;
            StateLayout stateLayoutVipPackage = ViewBindings.findChildViewById(rootView, id);
            if (stateLayoutVipPackage == null) {
                break missingId;
            }
            id = R.id.rv_vip_package;
            RecyclerView rvVipPackage = ViewBindings.findChildViewById(rootView, id);
            if (rvVipPackage == null) {
                break missingId;
            }
            id = R.id.tv_open_vip;
            TextView tvOpenVip = ViewBindings.findChildViewById(rootView, id);
            if (tvOpenVip == null) {
                break missingId;
            }
            id = R.id.state_layout_user_comment;
            StateLayout stateLayoutUserComment = ViewBindings.findChildViewById(rootView, id);
            if (stateLayoutUserComment == null) {
                break missingId;
            }
            id = R.id.rv_user_comment;
            RecyclerView rvUserComment = ViewBindings.findChildViewById(rootView, id);
            if (rvUserComment == null) {
                break missingId;
            }
            // The cast happens last, so a missing child is reported before any wrong root type.
            return new ActivityVipBinding((ConstraintLayout) rootView, ivBack, tvTitle, ivContactService, refreshLayout, vipBenefitBanner, tvVipExpiredTime, tvVipCouponCountdown, stateLayoutVipPackage, rvVipPackage, tvOpenVip, stateLayoutUserComment, rvUserComment);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
