/*
 * Serves two card layouts through one set of fields. One constructor takes a ShapeConstraintLayout
 * root with a RecyclerView, the other a plain ConstraintLayout with a ShapeView, and classId
 * selects the branch getRoot takes.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;

public final class ToggleCardBinding implements ViewBinding {
    // 区分由哪个构造方法（哪种布局）创建
    public final int classId;
    public final ConstraintLayout container;
    public final ImageView background;
    public final View backgroundImage;
    public final TextView labelText;
    public final TextView statusText;
    public final TextView titleText;
    public final View divider;

    /**
     * The RecyclerView argument is stored in divider, and the last three TextViews fill labelText,
     * statusText and titleText. shapeText is not kept.
     */
    public ToggleCardBinding(ShapeConstraintLayout rootView, ImageView background, ImageView backgroundImage, RecyclerView divider, ShapeTextView shapeText, TextView listView, TextView emptyView, TextView errorView) {
        classId = 0;
        container = rootView;
        this.background = background;
        this.backgroundImage = backgroundImage;
        this.divider = divider;
        labelText = listView;
        statusText = emptyView;
        titleText = errorView;
    }

    /**
     * Here backgroundImage holds a ShapeView and divider holds the trailing ShapeTextView.
     * shapeText is again not stored.
     */
    public ToggleCardBinding(ConstraintLayout rootView, ImageView background, ShapeView backgroundImage, ShapeTextView shapeText, TextView listView, TextView emptyView, TextView errorView, ShapeTextView divider) {
        classId = 1;
        container = rootView;
        this.background = background;
        this.backgroundImage = backgroundImage;
        labelText = listView;
        statusText = emptyView;
        titleText = errorView;
        this.divider = divider;
    }

    @Override
    public View getRoot() {
        switch (classId) {
            default:
                return container;
            case 0:
                // The cast holds because classId 0 is set only by the constructor that receives a
                // ShapeConstraintLayout. Both branches return the same object.
                return (ShapeConstraintLayout) this.container;
        }
    }
}
