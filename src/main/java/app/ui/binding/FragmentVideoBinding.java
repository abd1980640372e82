/*
 * Binds the video page layout, whose FrameLayout root holds a PageRefreshLayout, a ViewPager2, a
 * LinearLayout mask and a TextView. The one-argument inflate delegates with no parent. The
 * three-argument inflate inflates, attaches if asked, then calls bind. bind resolves the four
 * children in order and throws naming the first one absent. The constructor is private, so bind is
 * the only way to create an instance.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewpager2.widget.ViewPager2;
import com.drake.brv.PageRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.dratedor.oversea.comic.R;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

// view binding of layout/fragment_video.xml
public final class FragmentVideoBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final PageRefreshLayout refreshLayout;
    @NonNull
    public final ViewPager2 vp2Video;
    @NonNull
    public final LinearLayout userNotVipMask;
    @NonNull
    public final TextView tvOpenVip;

    private FragmentVideoBinding(@NonNull FrameLayout rootView, @NonNull PageRefreshLayout refreshLayout, @NonNull ViewPager2 vp2Video, @NonNull LinearLayout userNotVipMask, @NonNull TextView tvOpenVip) {
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
        this.vp2Video = vp2Video;
        this.userNotVipMask = userNotVipMask;
        this.tvOpenVip = tvOpenVip;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /**
     * Convenience for inflating with no parent: no layout params come from a parent, and nothing
     * is attached.
     */
    @NonNull
    public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the return value as the inflated root. Attaching is done by
        // addView below, which requires a parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentVideoBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: each failed lookup breaks to the throw, with id set to that lookup's id.
        missingId: {
            id = R.id.refresh_layout;
            PageRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.vp2_video;
            ViewPager2 vp2Video = ViewBindings.findChildViewById(rootView, id);
            if (vp2Video == null) {
                break missingId;
            }

            id = R.id.user_not_vip_mask;
            LinearLayout userNotVipMask = ViewBindings.findChildViewById(rootView, id);
            if (userNotVipMask == null) {
                break missingId;
            }

            id = R.id.tv_open_vip;
            TextView tvOpenVip = ViewBindings.findChildViewById(rootView, id);
            if (tvOpenVip == null) {
                break missingId;
            }

            // The cast requires fragment_video's root to be a FrameLayout; otherwise it throws
            // ClassCastException.
            return new FragmentVideoBinding((FrameLayout) rootView, refreshLayout, vp2Video, userNotVipMask, tvOpenVip);
        }
        // Example: if vp2_video is missing after refresh_layout was found, id equals
        // R.id.vp2_video and that name ends the message. user_not_vip_mask and tv_open_vip are
        // then never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
