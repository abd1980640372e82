/*
 * Binds the mine page layout: a NestedScrollView root holding a ConstraintLayout, avatar and badge
 * images, name and id texts, a banner view and a button RecyclerView. inflate builds the tree from
 * R.layout.fragment_mine. bind resolves nine children by id in order and throws on the first one
 * absent. The constructor also wraps the banner view in a nested VipBanner holder, so
 * drawerBgVipView and drawerBgVip.bannerVipClickableRoot are the same view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dratedor.oversea.comic.R;

/** View binding of fragment_mine.xml (written by hand: no data-binding compiler here). */
public final class MineBinding implements ViewBinding {
    @NonNull public final NestedScrollView rootView;
    @NonNull public final ConstraintLayout drawerCl;
    @NonNull public final ImageView drawerIvAvatar;
    @NonNull public final TextView drawerTvName;
    @NonNull public final TextView drawerTvId;
    @NonNull public final ImageView drawerIvBgSvip;
    @NonNull public final ImageView drawerIvUserIsVip;
    @NonNull public final ImageView drawerIvUserIsSvip;
    /**
     * The banner's root as found by the id drawer_bg_vip; the same view is wrapped in drawerBgVip.
     */
    @NonNull public final View drawerBgVipView;
    /** The included VIP banner (banner_vip); tapping its root opens sign-in for guests. */
    @NonNull public final VipBanner drawerBgVip;

    /**
     * Holder in the shape of an included layout's binding, exposing only its root, under the name
     * bannerVipClickableRoot.
     */
    public static final class VipBanner {
        @NonNull public final View bannerVipClickableRoot;

        /**
         * Package-private, so code outside app.ui.binding cannot create one.
         */
        VipBanner(@NonNull View root) {
            this.bannerVipClickableRoot = root;
        }
    }
    @NonNull public final RecyclerView drawerRvButtonGroup;

    /**
     * Takes the banner as a plain View and builds the VipBanner from it, so callers never pass the
     * wrapper.
     */
    public MineBinding(@NonNull NestedScrollView rootView, @NonNull ConstraintLayout drawerCl, @NonNull ImageView drawerIvAvatar, @NonNull TextView drawerTvName, @NonNull TextView drawerTvId, @NonNull ImageView drawerIvBgSvip, @NonNull ImageView drawerIvUserIsVip, @NonNull ImageView drawerIvUserIsSvip, @NonNull View drawerBgVipView, @NonNull RecyclerView drawerRvButtonGroup) {
        this.rootView = rootView;
        this.drawerCl = drawerCl;
        this.drawerIvAvatar = drawerIvAvatar;
        this.drawerTvName = drawerTvName;
        this.drawerTvId = drawerTvId;
        this.drawerIvBgSvip = drawerIvBgSvip;
        this.drawerIvUserIsVip = drawerIvUserIsVip;
        this.drawerIvUserIsSvip = drawerIvUserIsSvip;
        this.drawerBgVipView = drawerBgVipView;
        // Wraps the same View without any lookup inside the banner, so its children are not bound.
        this.drawerBgVip = new VipBanner(drawerBgVipView);
        this.drawerRvButtonGroup = drawerRvButtonGroup;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static MineBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the call returns the layout root. addView attaches it only when
        // asked, and a non-null parent is required then.
        View root = inflater.inflate(R.layout.fragment_mine, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MineBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: each failed lookup breaks to the throw with id naming that lookup.
        missingId: {
            id = R.id.drawer_cl;
            ConstraintLayout drawerCl = ViewBindings.findChildViewById(rootView, id);
            if (drawerCl == null) {
                break missingId;
            }
            id = R.id.drawer_iv_avatar;
            ImageView drawerIvAvatar = ViewBindings.findChildViewById(rootView, id);
            if (drawerIvAvatar == null) {
                break missingId;
            }
            id = R.id.drawer_tv_name;
            TextView drawerTvName = ViewBindings.findChildViewById(rootView, id);
            if (drawerTvName == null) {
                break missingId;
            }
            id = R.id.drawer_tv_id;
            TextView drawerTvId = ViewBindings.findChildViewById(rootView, id);
            if (drawerTvId == null) {
                break missingId;
            }
            id = R.id.drawer_iv_bg_svip;
            ImageView drawerIvBgSvip = ViewBindings.findChildViewById(rootView, id);
            if (drawerIvBgSvip == null) {
                break missingId;
            }
            id = R.id.drawer_iv_user_is_vip;
            ImageView drawerIvUserIsVip = ViewBindings.findChildViewById(rootView, id);
            if (drawerIvUserIsVip == null) {
                break missingId;
            }
            id = R.id.drawer_iv_user_is_svip;
            ImageView drawerIvUserIsSvip = ViewBindings.findChildViewById(rootView, id);
            if (drawerIvUserIsSvip == null) {
                break missingId;
            }
            // Required only as a plain View; its type is not checked beyond that.
            id = R.id.drawer_bg_vip;
            View drawerBgVipView = ViewBindings.findChildViewById(rootView, id);
            if (drawerBgVipView == null) {
                break missingId;
            }
            id = R.id.drawer_rv_button_group;
            RecyclerView drawerRvButtonGroup = ViewBindings.findChildViewById(rootView, id);
            if (drawerRvButtonGroup == null) {
                break missingId;
            }
            // The root must be a NestedScrollView, or this cast throws ClassCastException.
            return new MineBinding((NestedScrollView) rootView, drawerCl, drawerIvAvatar, drawerTvName, drawerTvId, drawerIvBgSvip, drawerIvUserIsVip, drawerIvUserIsSvip, drawerBgVipView, drawerRvButtonGroup);
        }
        // Example: if drawer_iv_user_is_svip is missing, six views were found before it and id
        // equals R.id.drawer_iv_user_is_svip. drawer_bg_vip and drawer_rv_button_group are then
        // never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
