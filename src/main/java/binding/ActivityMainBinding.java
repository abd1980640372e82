/*
 * Holds typed references to the main screen layout's root, its fragment host frame and its bottom
 * navigation bar, so callers reach these views without looking them up by id. inflate builds the
 * layout and hands its root to bind, which looks up each required child in turn and throws as soon
 * as one is absent.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dratedor.oversea.comic.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final FrameLayout navHostFragment;
    @NonNull
    public final BottomNavigationView navView;

    public ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout navHostFragment,
                               @NonNull BottomNavigationView navView) {
        this.rootView = rootView;
        this.navHostFragment = navHostFragment;
        this.navView = navView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and attachToParent false, the root is returned unattached, so the caller
        // must add getRoot() to a window or container itself.
        return bind(inflater.inflate(R.layout.activity_main, null, false));
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this labelled block with id still holding the id that was
        // not found; if nav_view is absent, for example, the exception names nav_view.
        missingId: {
            id = R.id.nav_host_fragment;
            FrameLayout navHostFragment = ViewBindings.findChildViewById(rootView, id);
            if (navHostFragment == null) {
                break missingId;
            }

            id = R.id.nav_view;
            BottomNavigationView navView = ViewBindings.findChildViewById(rootView, id);
            if (navView == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout; any other root type
            // throws ClassCastException here.
            return new ActivityMainBinding((ConstraintLayout) rootView, navHostFragment, navView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
