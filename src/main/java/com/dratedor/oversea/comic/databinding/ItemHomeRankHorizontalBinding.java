/*
 * Binds item_home_rank_horizontal: a title text above a RecyclerView, both under a root
 * LinearLayout. bind looks up title_text, then rv, and builds the binding only once both are
 * found. Otherwise it throws a NullPointerException with the first missing id's resource name.
 */
package com.dratedor.oversea.comic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dratedor.oversea.comic.R;

/** View binding of R.layout.item_home_rank_horizontal, written in the style of the generated ones. */
public final class ItemHomeRankHorizontalBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView titleText;
    public final RecyclerView rv;

    /**
     * Private, so instances come only from bind, and both child fields are therefore non-null.
     */
    private ItemHomeRankHorizontalBinding(LinearLayout rootView, TextView titleText, RecyclerView rv) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.rv = rv;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Parentless inflate: no parent layout params are applied and nothing is attached.
     */
    public static ItemHomeRankHorizontalBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemHomeRankHorizontalBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always false here, so the parent only supplies layout params. Adding happens below when
        // asked, and that needs a non-null parent.
        View root = inflater.inflate(R.layout.item_home_rank_horizontal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemHomeRankHorizontalBinding bind(View rootView) {
        int id;
        // Breaking out leaves id on the lookup that failed. For example, a missing rv yields a
        // message naming the rv id.
        missingId: {
            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }
            return new ItemHomeRankHorizontalBinding((LinearLayout) rootView, titleText, rv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
