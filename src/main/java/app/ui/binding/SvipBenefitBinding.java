/*
 * Binds a ConstraintLayout that shows one benefit as an icon and a title. bind looks up the icon
 * and then the title by their upgrade-svip ids. Once both are found it casts the root and builds
 * the binding; otherwise it throws naming the first missing id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dratedor.oversea.comic.R;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class SvipBenefitBinding implements ViewBinding {
    
    public final ConstraintLayout root;
    
    public final ImageView benefitIcon;
    
    public final TextView benefitTitle;
    
    public SvipBenefitBinding(ConstraintLayout rootView, ImageView benefitIcon, TextView benefitTitle) {
        this.root = rootView;
        
        this.benefitIcon = benefitIcon;
        
        this.benefitTitle = benefitTitle;
        
    }

    @Override
    public final View getRoot() {
        return root;
    }
    
    /**
     * Bind an existing view to a new {@code SvipBenefitBinding}.
     *
     * @throws NullPointerException if a required child view is missing
     */
    public static SvipBenefitBinding bind(View rootView) {
        // This keeps the id of the current lookup so that a break reports the right view.
        int id;
        missingId:
        {
            id = R.id.iv_upgrade_svip_benefit_icon;
            // The local variable names here do not match the id or the field. The view is stored
            // as benefitIcon.
            ImageView ivTelneVexBenefitIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivTelneVexBenefitIcon == null) {
                break missingId;
            }
            id = R.id.tv_upgrade_svip_benefit_title;
            TextView tvTelneVexBenefitTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTelneVexBenefitTitle == null) {
                break missingId;
            }
            // The cast follows both lookups, so a missing icon or title is reported ahead of a
            // root type mismatch.
            ConstraintLayout root = (ConstraintLayout) rootView;
            return new SvipBenefitBinding(root, ivTelneVexBenefitIcon,
                    tvTelneVexBenefitTitle);
        }
        // This is reached only by a break. It reports the missing id by resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
