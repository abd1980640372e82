/*
 * Holds a badge row's ShapeConstraintLayout root and two text views, handed in directly by callers
 * through one of two constructors instead of being looked up by id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;

import androidx.viewbinding.ViewBinding;

public final class BadgeLayoutBinding implements ViewBinding {

    /**
     * The four-argument constructor sets this to 2 and the five-argument one copies the caller's
     * value; getRoot returns rootView for every value.
     */
    public final int type;

    public final ShapeConstraintLayout rootView;

    public final TextView badgeNameText;

    public final ShapeTextView badgeText;

    public BadgeLayoutBinding(ShapeConstraintLayout rootView, ImageView lockImage, TextView badgeNameText, ShapeTextView badgeText) {
        this.type = 2;
        this.rootView = rootView;
        this.badgeNameText = badgeNameText;
        this.badgeText = badgeText;
    }

    /**
     * This constructor fills the same fields as the one above, but takes the two text views in the
     * opposite order and also takes type.
     */
    public BadgeLayoutBinding(ShapeConstraintLayout rootView, ImageView lockImage, ShapeTextView badgeText, TextView badgeNameText, int type) {
        this.type = type;
        this.rootView = rootView;
        this.badgeText = badgeText;
        this.badgeNameText = badgeNameText;
    }

    @Override
    public final View getRoot() {
        switch (this.type) {
            default:
                return this.rootView;
        }
    }

}
