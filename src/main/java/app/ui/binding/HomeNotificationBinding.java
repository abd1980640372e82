/*
 * Binding for a notification bar whose root is a ShapeConstraintLayout. bind requires an icon
 * image and a ShapeTextView, and keeps only the text, as clickText.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.dratedor.oversea.comic.R;

import androidx.viewbinding.ViewBindings;

public final class HomeNotificationBinding implements ViewBinding {
    public final ShapeConstraintLayout rootView;
    public final ShapeTextView clickText;

    public HomeNotificationBinding(
            ShapeConstraintLayout rootView,
            ShapeTextView clickText
    ) {
        this.rootView = rootView;
        this.clickText = clickText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static HomeNotificationBinding bind(View view) {
        ShapeTextView clickText;
        int i = R.id.iv_home_notification_icon;
        // The icon is looked up only to confirm it exists. It is not passed to the constructor, so
        // the binding has no field for it.
        ImageView clickText2 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_home_notification_icon);
        if (clickText2 != null) {
            i = R.id.tv_home_notification_text;
            clickText = (ShapeTextView) ViewBindings.findChildViewById(view, R.id.tv_home_notification_text);
            if (clickText != null) {
                return new HomeNotificationBinding((ShapeConstraintLayout) view, clickText);
            }
        }
        // i holds the icon ID if the first lookup fails and the text ID if the second does, and
        // the message uses its resource name.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
