/*
 * Binds item_home_button, a root LinearLayout around one RecyclerView. inflate builds the view,
 * and bind looks up the rv child, throwing a NullPointerException with its resource name if it is
 * absent.
 */
package com.dratedor.oversea.comic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dratedor.oversea.comic.R;

/** View binding of R.layout.item_home_button, written in the style of the generated ones. */
public final class ItemHomeButtonBinding implements ViewBinding {
    public final LinearLayout rootView;
    /**
     * Only the list is bound; no adapter or layout manager is set here.
     */
    public final RecyclerView rv;

    private ItemHomeButtonBinding(LinearLayout rootView, RecyclerView rv) {
        this.rootView = rootView;
        this.rv = rv;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Uses a null parent and no attaching, so the root's layout_ attributes in the XML are not
     * turned into layout params.
     */
    public static ItemHomeButtonBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemHomeButtonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_home_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemHomeButtonBinding bind(View rootView) {
        int id;
        // When rv is not found, the block is left with id still on R.id.rv, and the message names
        // it.
        missingId: {
            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }
            return new ItemHomeButtonBinding((LinearLayout) rootView, rv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
