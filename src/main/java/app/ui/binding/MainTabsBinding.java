/*
 * Holds a root ConstraintLayout, a FrameLayout and a BottomNavigationView. There is no bind or
 * inflate method, so it is built only through its constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class MainTabsBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final FrameLayout fragmentLayout;
    public final BottomNavigationView navigation;

    public MainTabsBinding(
            ConstraintLayout rootView,
            FrameLayout fragmentLayout,
            BottomNavigationView navigation
    ) {
        // The fields are final and set once, so a binding keeps the same three views for its whole
        // lifetime.
        this.rootView = rootView;
        this.fragmentLayout = fragmentLayout;
        this.navigation = navigation;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
