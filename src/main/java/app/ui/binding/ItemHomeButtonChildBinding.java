/*
 * Binds a small item made of an icon and a title under a LinearLayout root. Both inflate overloads
 * end in bind, which looks up iv_icon and then title_text, and throws naming the first one
 * missing. No member here carries nullability annotations, but the constructor is private and bind
 * passes it only found views, so the fields are never null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dratedor.oversea.comic.R;

/** View binding of R.layout.item_home_button_child, written in the style of the generated ones. */
public final class ItemHomeButtonChildBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView ivIcon;
    public final TextView titleText;

    private ItemHomeButtonChildBinding(LinearLayout rootView, ImageView ivIcon, TextView titleText) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.titleText = titleText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent; nothing is attached.
     */
    public static ItemHomeButtonChildBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemHomeButtonChildBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Returns the inflated root rather than the parent, because attachToRoot is false. A
        // non-null parent is needed when attachToParent is true.
        View root = inflater.inflate(R.layout.item_home_button_child, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemHomeButtonChildBinding bind(View rootView) {
        int id;
        missingId: {
            // Looked up first, so a layout lacking both views reports iv_icon.
            id = R.id.iv_icon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }
            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new ItemHomeButtonChildBinding((LinearLayout) rootView, ivIcon, titleText);
        }
        // Full resource name of the failed id, used in the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
