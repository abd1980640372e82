package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class EmptyRootBinding implements ViewBinding {
    
    public final ConstraintLayout root;
    
    public EmptyRootBinding(ConstraintLayout rootView) {
        this.root = rootView;
    }

    @Override
    public final View getRoot() {
        return root;
    }
    
    /**
     * Bind an existing view to a new {@code EmptyRootBinding}.
     *
     * @throws NullPointerException if {@code rootView} is null
     */
    public static EmptyRootBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        ConstraintLayout root = (ConstraintLayout) rootView;

        return new EmptyRootBinding(root);
    }
}
