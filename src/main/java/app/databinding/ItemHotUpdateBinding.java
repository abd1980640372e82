/*
 * Binds the views of the hot-update list item. inflate creates the layout and hands its root to
 * bind. bind looks up each required child by id in a fixed order. It either returns a binding
 * holding all four children or throws naming the first id it did not find. The binding exposes the
 * root ConstraintLayout through getRoot and keeps the children as final fields for the row's
 * binder to fill.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dratedor.oversea.comic.R;

/** View binding of item_hot_update.xml (written by hand: no data-binding compiler here). */
public final class ItemHotUpdateBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;
    @NonNull public final ImageView ivImage;
    @NonNull public final Group newBadgeGroup;
    @NonNull public final TextView name;
    @NonNull public final TextView newChapter;

    public ItemHotUpdateBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivImage, @NonNull Group newBadgeGroup, @NonNull TextView name, @NonNull TextView newChapter) {
        this.rootView = rootView;
        this.ivImage = ivImage;
        this.newBadgeGroup = newBadgeGroup;
        this.name = name;
        this.newChapter = newChapter;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHotUpdateBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false so the inflater returns the layout's own root rather
        // than the parent. The root is added by hand below, which needs a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_hot_update, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHotUpdateBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching, so a break out of this labeled block leaves
        // id set to the missing view. For example, a missing name view makes the message below
        // carry the resource name of R.id.name.
        missingId: {
            id = R.id.iv_image;
            ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }
            id = R.id.new_badge_group;
            Group newBadgeGroup = ViewBindings.findChildViewById(rootView, id);
            if (newBadgeGroup == null) {
                break missingId;
            }
            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }
            id = R.id.new_chapter;
            TextView newChapter = ViewBindings.findChildViewById(rootView, id);
            if (newChapter == null) {
                break missingId;
            }
            // The cast assumes the layout's root is a ConstraintLayout; any other root type fails
            // here with a ClassCastException.
            return new ItemHotUpdateBinding((ConstraintLayout) rootView, ivImage, newBadgeGroup, name, newChapter);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
