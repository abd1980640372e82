/*
 * Binds a gold item row whose root is a ShapeLinearLayout holding icons, price texts, an
 * exchange-proportion text, a send-coin text and a title. bind searches ten ids in a fixed order,
 * nesting one null check per lookup. It returns a binding only once all ten are found, and
 * otherwise throws naming the first one that is absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.dratedor.oversea.comic.view.custom.RotationTagTextView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class GoldItemBinding implements ViewBinding {

    public final ShapeLinearLayout rootView;

    public final ImageView iconImage;

    public final ImageView sendCoinIcon;

    /**
     * Found under item_gold_tv_by_chapter_count.
     */
    public final ShapeTextView byChapterCountText;

    public final ShapeTextView priceText;

    /**
     * Found under item_gold_tv_proportion_of_exchange; the field name is shorter than the id.
     */
    public final ShapeTextView proportionText;

    public final TextView sendCoinText;

    public final TextView titleText;

    /**
     * The seven view parameters are positional, and three of them are ShapeTextViews and two are
     * TextViews, so swapping two of the same type compiles and quietly mislabels them.
     */
    public GoldItemBinding(ShapeLinearLayout rootView, ImageView iconImage, ImageView sendCoinIcon, ShapeTextView byChapterCountText, ShapeTextView priceText, ShapeTextView proportionText, TextView sendCoinText, TextView titleText) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.sendCoinIcon = sendCoinIcon;
        this.byChapterCountText = byChapterCountText;
        this.priceText = priceText;
        this.proportionText = proportionText;
        this.sendCoinText = sendCoinText;
        this.titleText = titleText;
    }

    public static GoldItemBinding bind(View rootView) {
        // item_gold_cl must be a ConstraintLayout child of the root; its lookup runs before
        // anything else, so its absence is the first failure reported.
        int id = com.dratedor.oversea.comic.R.id.item_gold_cl;
        ConstraintLayout cl = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (cl != null) {
            id = com.dratedor.oversea.comic.R.id.item_gold_iv_icon;
            ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconImage != null) {
                id = com.dratedor.oversea.comic.R.id.item_gold_iv_icon_send_coin;
                ImageView sendCoinIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (sendCoinIcon != null) {
                    // The root is cast only after three lookups succeed. A root that is not a
                    // ShapeLinearLayout therefore passes the first three checks before throwing
                    // ClassCastException.
                    ShapeLinearLayout shapeLinearLayout = (ShapeLinearLayout) rootView;
                    id = com.dratedor.oversea.comic.R.id.item_gold_tv_by_chapter_count;
                    ShapeTextView byChapterCountText = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
                    if (byChapterCountText != null) {
                        // item_gold_tv_coupon_off must be present as a RotationTagTextView for
                        // bind to go on, although only the views passed to the constructor are
                        // held.
                        id = com.dratedor.oversea.comic.R.id.item_gold_tv_coupon_off;
                        RotationTagTextView couponOffText = (RotationTagTextView) ViewBindings.findChildViewById(rootView, id);
                        if (couponOffText != null) {
                            id = com.dratedor.oversea.comic.R.id.item_gold_tv_price;
                            ShapeTextView priceText = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
                            if (priceText != null) {
                                id = com.dratedor.oversea.comic.R.id.item_gold_tv_proportion_of_exchange;
                                ShapeTextView proportionText = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
                                if (proportionText != null) {
                                    id = com.dratedor.oversea.comic.R.id.item_gold_tv_send_coin;
                                    TextView sendCoinText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (sendCoinText != null) {
                                        id = com.dratedor.oversea.comic.R.id.item_gold_tv_title;
                                        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (titleText != null) {
                                            return new GoldItemBinding(shapeLinearLayout, iconImage, sendCoinIcon, byChapterCountText, priceText, proportionText, sendCoinText, titleText);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id is whichever lookup returned null. For example, if item_gold_tv_send_coin is missing,
        // the message names item_gold_tv_send_coin and the title is never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

}
