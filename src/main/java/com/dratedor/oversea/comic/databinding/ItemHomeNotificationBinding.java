/*
 * Binds item_home_notification, a root LinearLayout holding one notification TextView. inflate
 * builds the tree, and bind finds notification_text, throwing a NullPointerException that names
 * the id when it is absent.
 */
package com.dratedor.oversea.comic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dratedor.oversea.comic.R;

/** View binding of R.layout.item_home_notification, written in the style of the generated ones. */
public final class ItemHomeNotificationBinding implements ViewBinding {
    public final LinearLayout rootView;
    /**
     * Only found here; no text is set on it.
     */
    public final TextView notificationText;

    private ItemHomeNotificationBinding(LinearLayout rootView, TextView notificationText) {
        this.rootView = rootView;
        this.notificationText = notificationText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent, the root's XML layout_ attributes are not turned into layout params, and
     * nothing is attached.
     */
    public static ItemHomeNotificationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemHomeNotificationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_home_notification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemHomeNotificationBinding bind(View rootView) {
        int id;
        // Leaving this block early keeps id on notification_text for the message.
        missingId: {
            id = R.id.notification_text;
            // The search covers the root's descendants, not the root itself.
            TextView notificationText = ViewBindings.findChildViewById(rootView, id);
            if (notificationText == null) {
                break missingId;
            }
            // The root must be a LinearLayout, or this cast throws.
            return new ItemHomeNotificationBinding((LinearLayout) rootView, notificationText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
