/*
 * Binds a ConstraintLayout for a settings row: a divider, an icon, a green-dot indicator, a custom
 * switch, a title and a subtitle. bind looks up seven children. It checks iv_arrow_right but does
 * not store it, so the arrow is required in the layout yet cannot be reached through the binding.
 * The first lookup that returns null stops the process, and the exception names that id. Otherwise
 * all six stored children and the root are passed to the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dratedor.oversea.comic.R;
import com.dratedor.oversea.comic.view.custom.CustomSwitchView;
import com.dratedor.oversea.comic.view.custom.RoundImageView;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class SettingItemBinding2 implements ViewBinding {
    
    public final ConstraintLayout root;
    
    /**
     * The divider is kept as a plain View because the binding needs no behaviour beyond the View
     * type.
     */
    public final View divider;
    
    public final RoundImageView greenDot;
    
    public final ImageView icon;
    
    public final CustomSwitchView switchView;
    
    public final TextView subTitle;
    
    public final TextView title;
    
    public SettingItemBinding2(ConstraintLayout rootView, View divider, RoundImageView greenDot,
                               ImageView icon, CustomSwitchView switchView, TextView subTitle,
                               TextView title) {
        this.root = rootView;
        
        this.divider = divider;
        
        this.greenDot = greenDot;
        
        this.icon = icon;
        
        this.switchView = switchView;
        
        this.subTitle = subTitle;
        
        this.title = title;
        
    }

    @Override
    public final View getRoot() {
        return root;
    }
    
    /**
     * Bind an existing view to a new {@code SettingItemBinding2}.
     *
     * @throws NullPointerException if a required child view is missing
     */
    public static SettingItemBinding2 bind(View rootView) {
        // This holds the id of the lookup in progress. After a break it identifies which of the
        // seven children was absent.
        int id;
        missingId:
        {
            id = R.id.divider;
            // This result is not cast, so any view type with the divider id is accepted.
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }
            
            // The cast runs after the divider lookup and before the others. A non-ConstraintLayout
            // root with a divider fails here with ClassCastException before the later children are
            // checked.
            ConstraintLayout root = (ConstraintLayout) rootView;
            
            id = R.id.iv_arrow_right;
            // The arrow is checked for presence only and dropped afterwards. Removing it from the
            // layout still makes bind throw.
            ImageView ivArrowRight = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivArrowRight == null) {
                break missingId;
            }
            id = R.id.iv_green_dot;
            RoundImageView greenDot = (RoundImageView) ViewBindings.findChildViewById(rootView, id);
            if (greenDot == null) {
                break missingId;
            }
            id = R.id.iv_icon;
            ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }
            id = R.id.switch_view;
            // The switch_view entry must be the custom CustomSwitchView type, or this cast fails.
            CustomSwitchView switchView = (CustomSwitchView) ViewBindings.findChildViewById(rootView, id);
            if (switchView == null) {
                break missingId;
            }
            id = R.id.tv_sub_title;
            TextView subTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subTitle == null) {
                break missingId;
            }
            id = R.id.tv_title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            // The arguments line up with the constructor's parameters in order. The two TextViews
            // come last, subTitle before title.
            return new SettingItemBinding2(root, divider, greenDot, icon, switchView, subTitle,
                    title);
        }
        // This runs only after a break. The stored id is turned into its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
