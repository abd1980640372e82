/*
 * Exposes two different sets of views through the same three text fields and a root. The first
 * constructor takes the search-named views and the second takes the badge-named views. Each maps
 * its arguments onto shapeTextView, secondaryTextView and labelTextView, so readers of those
 * fields must know which constructor ran.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;

import androidx.viewbinding.ViewBinding;

public final class ShapeLayoutBinding implements ViewBinding {

    // Which of the two constructors built this binding: 0 or 1
    public final int type;

    public final ConstraintLayout rootView;

    public final ShapeTextView shapeTextView;

    public final TextView secondaryTextView;

    public final TextView labelTextView;

    /**
     * Mapping: searchText goes to shapeTextView, searchEditText to secondaryTextView, and
     * searchHistoryText to labelTextView.
     */
    public ShapeLayoutBinding(ShapeConstraintLayout rootView, ShapeEditText searchEditText, ShapeTextView searchText, TextView searchHistoryText, TextView recentHistoryText) {
        this.type = 0;
        this.rootView = rootView;
        this.secondaryTextView = searchEditText;
        this.shapeTextView = searchText;
        this.labelTextView = searchHistoryText;
    }

    /**
     * Mapping: badgeText goes to shapeTextView, lockText to secondaryTextView, and badgeNameText
     * to labelTextView.
     */
    public ShapeLayoutBinding(ConstraintLayout rootView, ShapeTextView badgeText, ShapeTextView lockText, TextView badgeNameText, TextView unlockTipsText) {
        this.type = 1;
        this.rootView = rootView;
        this.shapeTextView = badgeText;
        this.secondaryTextView = lockText;
        this.labelTextView = badgeNameText;
    }

    @Override
    public final View getRoot() {
        // Both branches return the same rootView object; the case 0 cast only narrows the static
        // type.
        switch (this.type) {
            case 0:
                return (ShapeConstraintLayout) this.rootView;
            default:
                return this.rootView;
        }
    }

}
