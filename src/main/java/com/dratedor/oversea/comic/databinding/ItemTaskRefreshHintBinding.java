/*
 * Wraps a hint row made of one LinearLayout and its tv_task_refresh_hint text view. The
 * one-argument inflate passes no parent and no attaching, so the root gets no layout params from a
 * parent. The three-argument form inflates and then hands the tree to bind, which checks that the
 * child is present.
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

/** View binding of R.layout.item_task_refresh_hint, written in the style of the generated ones. */
public final class ItemTaskRefreshHintBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView tvTaskRefreshHint;

    private ItemTaskRefreshHintBinding(LinearLayout rootView, TextView tvTaskRefreshHint) {
        this.rootView = rootView;
        this.tvTaskRefreshHint = tvTaskRefreshHint;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemTaskRefreshHintBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemTaskRefreshHintBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_task_refresh_hint, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemTaskRefreshHintBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.tv_task_refresh_hint;
            TextView tvTaskRefreshHint = ViewBindings.findChildViewById(rootView, id);
            if (tvTaskRefreshHint == null) {
                break missingId;
            }
            return new ItemTaskRefreshHintBinding((LinearLayout) rootView, tvTaskRefreshHint);
        }
        // Reached only when the lookup returned null. getResourceName gives the full
        // "package:id/entry" form of the id, and the exception carries it after the fixed prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
