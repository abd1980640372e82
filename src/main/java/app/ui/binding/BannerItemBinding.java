/*
 * Holds typed references to a banner item's root layout and three of its child views, taken from a
 * view that is already inflated. bind looks up each required child by resource id in a fixed order
 * and passes the views it finds to the constructor. getRoot hands back that same root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.dratedor.oversea.comic.R;
import com.youth.banner.Banner;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

/**
 * All four fields are final and set once by the constructor, so a binding never changes after bind
 * returns it.
 */
public final class BannerItemBinding implements ViewBinding {
    @NonNull
    public final ShapeConstraintLayout root;
    @NonNull
    public final Banner banner;
    @NonNull
    public final TextView desc;
    @NonNull
    public final TextView name;

    public BannerItemBinding(@NonNull ShapeConstraintLayout root, @NonNull Banner banner,
                             @NonNull TextView desc, @NonNull TextView name) {
        this.root = root;
        this.banner = banner;
        this.desc = desc;
        this.name = name;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
    @NonNull
    public static BannerItemBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id in id before the lookup and breaks out of this labeled block on
        // a null result, so the code after the block sees the id of the first missing view. For
        // example, if the banner is found but tv_comic_desc is not, the exception names
        // tv_comic_desc and tv_comic_name is never searched.
        missingId: {
            id = R.id.banner;
            Banner banner = ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }

            id = R.id.tv_comic_desc;
            TextView desc = ViewBindings.findChildViewById(rootView, id);
            if (desc == null) {
                break missingId;
            }

            id = R.id.tv_comic_name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            // The root is cast only after every lookup succeeds, so a root that is not a
            // ShapeConstraintLayout fails here with ClassCastException rather than with a
            // missing-view error.
            return new BannerItemBinding((ShapeConstraintLayout) rootView, banner, desc, name);
        }
        // getResourceName turns the numeric id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
