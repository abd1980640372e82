/*
 * Binding for a search history entry: a FrameLayout root containing one ShapeTextView under
 * tv_item_search_history, which bind exposes as titleText.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeTextView;
import com.dratedor.oversea.comic.R;

import androidx.viewbinding.ViewBindings;

public final class SearchHistoryItemBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final ShapeTextView titleText;

    public SearchHistoryItemBinding(
            FrameLayout rootView,
            ShapeTextView titleText
    ) {
        this.rootView = rootView;
        this.titleText = titleText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static SearchHistoryItemBinding bind(View view) {
        // The root is cast before the lookup, so a view that is not a FrameLayout fails with
        // ClassCastException even when the text exists.
        FrameLayout container = (FrameLayout)view;
        int i = R.id.tv_item_search_history;
        ShapeTextView titleText = (ShapeTextView) ViewBindings.findChildViewById(view, R.id.tv_item_search_history);
        if (titleText != null) {
            return new SearchHistoryItemBinding(container, titleText);
        }
        else {
            // With only one child to find, i can hold only tv_item_search_history here, so the
            // message always names that view.
            String resourceName = view.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
}
