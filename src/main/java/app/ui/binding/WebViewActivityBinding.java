/*
 * Binds the activity_web_view layout. inflate builds the tree unattached, adds it to parent when
 * asked, and passes the root to bind. bind finds four required child views by id and builds an
 * instance through the private constructor with the LinearLayout root. The first id it cannot find
 * ends the lookup with a NullPointerException naming that id's resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dratedor.oversea.comic.R;

/** View binding of R.layout.activity_web_view, written in the style of the generated ones. */
public final class WebViewActivityBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final View viewTopBar;
    public final ImageView ivBack;
    public final TextView tvTitle;
    public final FrameLayout webContainer;

    private WebViewActivityBinding(LinearLayout rootView, View viewTopBar, ImageView ivBack, TextView tvTitle, FrameLayout webContainer) {
        this.rootView = rootView;
        this.viewTopBar = viewTopBar;
        this.ivBack = ivBack;
        this.tvTitle = tvTitle;
        this.webContainer = webContainer;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static WebViewActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static WebViewActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the layout root for bind; parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_web_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static WebViewActivityBinding bind(View rootView) {
        int id;
        // Lookups run in field order and stop at the first miss; id keeps that view's id for the
        // message after the block.
        missingId: {
            id = R.id.view_top_bar;
            View viewTopBar = ViewBindings.findChildViewById(rootView, id);
            if (viewTopBar == null) {
                break missingId;
            }
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }
            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.web_container;
            FrameLayout webContainer = ViewBindings.findChildViewById(rootView, id);
            if (webContainer == null) {
                break missingId;
            }
            // A root that is not a LinearLayout fails here with ClassCastException, only after all
            // four children were found.
            return new WebViewActivityBinding((LinearLayout) rootView, viewTopBar, ivBack, tvTitle, webContainer);
        }
        // For a missing web_container, for example, the message ends in id/web_container.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
