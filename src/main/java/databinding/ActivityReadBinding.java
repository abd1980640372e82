/*
 * Binds the reader screen's views: bind looks up four children in order and, through missing,
 * throws a NullPointerException naming the first id not found. The include_read_controller view is
 * the root of an included layout and is passed to ReadControlsBinding.bind for its own binding.
 * inflate creates the layout unattached, optionally adds it to parent, then binds.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.dratedor.oversea.comic.view.custom.ReadView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dratedor.oversea.comic.R;

public final class ActivityReadBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final SmartRefreshLayout smartRefreshLayout;
    public final ReadView readView;
    public final View nightModeOverlay;
    public final app.ui.binding.ReadControlsBinding includeReadController;

    /**
     * Public, so callers can build a binding from views that bind never checked.
     */
    public ActivityReadBinding(FrameLayout rootView, SmartRefreshLayout smartRefreshLayout, ReadView readView, View nightModeOverlay, app.ui.binding.ReadControlsBinding includeReadController) {
        this.rootView = rootView;
        this.smartRefreshLayout = smartRefreshLayout;
        this.readView = readView;
        this.nightModeOverlay = nightModeOverlay;
        this.includeReadController = includeReadController;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ActivityReadBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true.
     */
    public static ActivityReadBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_read, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityReadBinding bind(View view) {
        // id is set before each lookup so that missing names the view actually searched for.
        int id = 0;
        id = R.id.smart_refresh_layout;
        SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(view, id);
        if (smartRefreshLayout == null) {
            throw missing(view, id);
        }
        id = R.id.read_view;
        ReadView readView = ViewBindings.findChildViewById(view, id);
        if (readView == null) {
            throw missing(view, id);
        }
        id = R.id.night_mode_overlay;
        View nightModeOverlay = ViewBindings.findChildViewById(view, id);
        if (nightModeOverlay == null) {
            throw missing(view, id);
        }
        id = R.id.include_read_controller;
        View includeReadControllerView = ViewBindings.findChildViewById(view, id);
        if (includeReadControllerView == null) {
            throw missing(view, id);
        }
        // The root is cast, not looked up, so it must be a FrameLayout or this throws
        // ClassCastException.
        return new ActivityReadBinding((FrameLayout) view, smartRefreshLayout, readView, nightModeOverlay, app.ui.binding.ReadControlsBinding.bind(includeReadControllerView));
    }

    /**
     * Returns rather than throws, so each call site reads throw missing(...), which lets the
     * compiler see that the branch ends.
     */
    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
