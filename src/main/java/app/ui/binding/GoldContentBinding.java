/*
 * Binds an item made of two Groups, icon images and several price, tag and text views under one
 * ShapeConstraintLayout. bind looks up thirteen ids in a fixed order, with one nested null check
 * per lookup. It builds the binding only when all of them resolve. The root is stored twice, as
 * rootView and as contentLayout. A missing child ends in a NullPointerException naming its
 * resource.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.dratedor.oversea.comic.view.custom.RotationTagTextView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class GoldContentBinding implements ViewBinding {

    public final ShapeConstraintLayout rootView;

    public final Group goldContentGroup;

    public final Group seeMoreGroup;

    /**
     * bind passes the root itself here, so contentLayout and rootView are the same view object; a
     * change made through one shows through the other.
     */
    public final ShapeConstraintLayout contentLayout;

    public final ImageView iconImage;

    public final ImageView iconSendCoinImage;

    public final ShapeTextView centerContentText;

    /**
     * Found under item_gold_tv_coupon_off. Its field name does not match the id, so search by that
     * id when tracing it in the layout.
     */
    public final RotationTagTextView couponOffTag;

    public final TextView originalPriceText;

    public final ShapeTextView priceText;

    /**
     * Found under item_gold_tv_proportion_of_exchange.
     */
    public final ShapeTextView exchangeText;

    public final TextView sendCoinText;

    public final TextView titleText;

    /**
     * All thirteen parameters are positional, and several share a type: two Groups, two
     * ImageViews, three ShapeTextViews and three TextViews. Swapping two of the same type compiles
     * without error and silently binds the wrong view.
     */
    public GoldContentBinding(ShapeConstraintLayout rootView, Group goldContentGroup, Group seeMoreGroup, ShapeConstraintLayout contentLayout, ImageView iconImage, ImageView iconSendCoinImage, ShapeTextView centerContentText, RotationTagTextView couponOffTag, TextView originalPriceText, ShapeTextView priceText, ShapeTextView exchangeText, TextView sendCoinText, TextView titleText) {
        this.rootView = rootView;
        this.goldContentGroup = goldContentGroup;
        this.seeMoreGroup = seeMoreGroup;
        this.contentLayout = contentLayout;
        this.iconImage = iconImage;
        this.iconSendCoinImage = iconSendCoinImage;
        this.centerContentText = centerContentText;
        this.couponOffTag = couponOffTag;
        this.originalPriceText = originalPriceText;
        this.priceText = priceText;
        this.exchangeText = exchangeText;
        this.sendCoinText = sendCoinText;
        this.titleText = titleText;
    }

    public static GoldContentBinding bind(View rootView) {
        int id = com.dratedor.oversea.comic.R.id.group_gold_content;
        Group goldContentGroup = (Group) ViewBindings.findChildViewById(rootView, id);
        if (goldContentGroup != null) {
            id = com.dratedor.oversea.comic.R.id.group_see_more;
            Group seeMoreGroup = (Group) ViewBindings.findChildViewById(rootView, id);
            if (seeMoreGroup != null) {
                // Cast only after both Groups are found, so a missing group is reported before a
                // root of the wrong class would fail.
                ShapeConstraintLayout shapeConstraintLayout = (ShapeConstraintLayout) rootView;
                id = com.dratedor.oversea.comic.R.id.item_gold_iv_icon;
                ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (iconImage != null) {
                    id = com.dratedor.oversea.comic.R.id.item_gold_iv_icon_send_coin;
                    ImageView iconSendCoinImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (iconSendCoinImage != null) {
                        // item_gold_iv_see_more and, further on, item_gold_tv_see_more must exist
                        // for bind to succeed, even though the binding keeps only seeMoreGroup
                        // from that pair.
                        id = com.dratedor.oversea.comic.R.id.item_gold_iv_see_more;
                        ImageView seeMoreImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (seeMoreImage != null) {
                            id = com.dratedor.oversea.comic.R.id.item_gold_tv_center_content;
                            ShapeTextView centerContentText = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
                            if (centerContentText != null) {
                                id = com.dratedor.oversea.comic.R.id.item_gold_tv_coupon_off;
                                RotationTagTextView couponOffText = (RotationTagTextView) ViewBindings.findChildViewById(rootView, id);
                                if (couponOffText != null) {
                                    id = com.dratedor.oversea.comic.R.id.item_gold_tv_original_price;
                                    TextView originalPriceText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (originalPriceText != null) {
                                        id = com.dratedor.oversea.comic.R.id.item_gold_tv_price;
                                        ShapeTextView priceText = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
                                        if (priceText != null) {
                                            // The local is named exchangeText, but the view is
                                            // searched under item_gold_tv_proportion_of_exchange;
                                            // changing that id in the layout makes bind throw at
                                            // this step.
                                            id = com.dratedor.oversea.comic.R.id.item_gold_tv_proportion_of_exchange;
                                            ShapeTextView exchangeText = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
                                            if (exchangeText != null) {
                                                id = com.dratedor.oversea.comic.R.id.item_gold_tv_see_more;
                                                TextView seeMoreText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (seeMoreText != null) {
                                                    id = com.dratedor.oversea.comic.R.id.item_gold_tv_send_coin;
                                                    TextView sendCoinText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (sendCoinText != null) {
                                                        id = com.dratedor.oversea.comic.R.id.item_gold_tv_title;
                                                        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (titleText != null) {
                                                            // shapeConstraintLayout appears as both the first
                                                            // and the fourth argument; this is the source of the
                                                            // rootView and contentLayout aliasing.
                                                            return new GoldContentBinding(shapeConstraintLayout, goldContentGroup, seeMoreGroup, shapeConstraintLayout, iconImage, iconSendCoinImage, centerContentText, couponOffText, originalPriceText, priceText, exchangeText, sendCoinText, titleText);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed check falls through to here with id set to the lookup that returned null.
        // For example, if item_gold_tv_price is absent, the message names item_gold_tv_price, and
        // the exchange, see-more, send-coin and title lookups never run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

}
