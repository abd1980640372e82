/*
 * Binds a ConstraintLayout that holds a single ShapeTextView tag. bind looks up text_tag once. It
 * returns the binding when the tag is found and throws naming the id when it is not.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hjq.shape.view.ShapeTextView;
import com.dratedor.oversea.comic.R;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class TextTagBinding implements ViewBinding {
    
    public final ConstraintLayout root;
    
    public final ShapeTextView textTag;
    
    public TextTagBinding(ConstraintLayout rootView, ShapeTextView textTag) {
        this.root = rootView;
        
        this.textTag = textTag;
        
    }

    @Override
    public final View getRoot() {
        return root;
    }
    
    /**
     * Bind an existing view to a new {@code TextTagBinding}.
     *
     * @throws NullPointerException if a required child view is missing
     */
    public static TextTagBinding bind(View rootView) {
        // With only one lookup there is no labelled block. id never changes, so the exception can
        // only ever name R.id.text_tag.
        int id = R.id.text_tag;
        ShapeTextView textTag = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
        if (textTag != null) {
            // The root is cast only after the tag has been found.
            ConstraintLayout root = (ConstraintLayout) rootView;
            return new TextTagBinding(root, textTag);
        }
        // This is reached when the tag lookup returns null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
