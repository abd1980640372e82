/*
 * Holds the root LinearLayout of the item_search_history_flex layout and its tag_text child, so
 * callers reach the child without repeated lookups. The constructor is private, so instances come
 * only from inflate or bind. inflate builds the view tree and hands it to bind, which checks that
 * the child exists.
 */
package com.dratedor.oversea.comic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dratedor.oversea.comic.R;

/** View binding of R.layout.item_search_history_flex, written in the style of the generated ones. */
public final class ItemSearchHistoryFlexBinding implements ViewBinding {

    public final LinearLayout rootView;
    public final TextView tagText;

    private ItemSearchHistoryFlexBinding(LinearLayout rootView, TextView tagText) {
        this.rootView = rootView;
        this.tagText = tagText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemSearchHistoryFlexBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot false lets the inflater give the root layout params
        // suited to that parent without adding it. The view is added next, and only on request. A
        // true flag with a null parent fails at addView.
        View root = inflater.inflate(R.layout.item_search_history_flex, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemSearchHistoryFlexBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.tag_text;
            TextView tagText = ViewBindings.findChildViewById(rootView, id);
            if (tagText == null) {
                break missingId;
            }
            return new ItemSearchHistoryFlexBinding((LinearLayout) rootView, tagText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
