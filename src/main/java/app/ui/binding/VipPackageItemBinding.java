/*
 * Binds the ConstraintLayout of a membership package entry. It exposes an inner
 * ShapeConstraintLayout, a corner-mark image, an original price and a current price, two
 * ShapeTextView tags and a title. bind looks up all seven children in a fixed order and keeps
 * every one of them. It casts the root only after they are all found, and the first missing id
 * ends bind with a NullPointerException.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.dratedor.oversea.comic.R;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class VipPackageItemBinding implements ViewBinding {
    
    public final ConstraintLayout root;
    
    /**
     * This is a child found by item_vip_package_root among the root's descendants, so it is a
     * different view from root even though its name suggests the outer container.
     */
    public final ShapeConstraintLayout packageRoot;
    
    public final ImageView cornerMark;
    
    public final TextView originalPrice;
    
    public final TextView price;
    
    public final ShapeTextView tag1;
    
    public final ShapeTextView tag2;
    
    public final TextView packageTitle;
    
    /**
     * The parameters run originalPrice before price, and tag1 before tag2. Each pair shares a
     * type, so swapping the arguments at a call site still compiles and shows the wrong text.
     */
    public VipPackageItemBinding(ConstraintLayout rootView, ShapeConstraintLayout packageRoot,
                                 ImageView cornerMark, TextView originalPrice, TextView price, ShapeTextView tag1, ShapeTextView tag2,
                                 TextView packageTitle) {
        this.root = rootView;

        this.packageRoot = packageRoot;

        this.cornerMark = cornerMark;

        this.originalPrice = originalPrice;

        this.price = price;

        this.tag1 = tag1;

        this.tag2 = tag2;

        this.packageTitle = packageTitle;

    }

    @Override
    public final View getRoot() {
        return root;
    }
    
    /**
     * Bind an existing view to a new {@code VipPackageItemBinding}.
     *
     * @throws NullPointerException if a required child view is missing
     */
    public static VipPackageItemBinding bind(View rootView) {
        // This is updated before each of the seven lookups. For example, if only tag 2 is absent,
        // the first five checks pass and id is left at R.id.tv_item_vip_package_tag_2.
        int id;
        missingId:
        {
            id = R.id.item_vip_package_root;
            // This lookup must return a ShapeConstraintLayout, and the root cast below requires
            // ConstraintLayout. The inner container and the outer root are therefore checked
            // against different types.
            ShapeConstraintLayout itemVipPackageRoot = (ShapeConstraintLayout) ViewBindings.findChildViewById(rootView,
                    id);
            if (itemVipPackageRoot == null) {
                break missingId;
            }
            id = R.id.iv_item_vip_package_corner_mark;
            ImageView ivItemVipPackageCornerMark = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivItemVipPackageCornerMark == null) {
                break missingId;
            }
            id = R.id.tv_item_vip_package_original_price;
            TextView tvItemVipPackageOriginalPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvItemVipPackageOriginalPrice == null) {
                break missingId;
            }
            id = R.id.tv_item_vip_package_price;
            TextView tvItemVipPackagePrice = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvItemVipPackagePrice == null) {
                break missingId;
            }
            id = R.id.tv_item_vip_package_tag_1;
            ShapeTextView tvItemVipPackageTag1 = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvItemVipPackageTag1 == null) {
                break missingId;
            }
            id = R.id.tv_item_vip_package_tag_2;
            ShapeTextView tvItemVipPackageTag2 = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvItemVipPackageTag2 == null) {
                break missingId;
            }
            id = R.id.tv_item_vip_package_title;
            TextView tvItemVipPackageTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvItemVipPackageTitle == null) {
                break missingId;
            }
            // The cast follows all seven checks, so any missing child is reported before a root
            // type mismatch.
            ConstraintLayout root = (ConstraintLayout) rootView;

            // The arguments follow the constructor's parameter order: container, corner mark,
            // original price, price, tag 1, tag 2, title.
            return new VipPackageItemBinding(root, itemVipPackageRoot, ivItemVipPackageCornerMark, tvItemVipPackageOriginalPrice, tvItemVipPackagePrice
                    , tvItemVipPackageTag1, tvItemVipPackageTag2, tvItemVipPackageTitle);
        }
        // Only a break reaches this. The id left by the last lookup is reported by its resource
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
