/*
 * Binds the wait-free page: a LinearLayout root with a top bar view, a title text, a
 * SmartRefreshLayout, a StateLayout and a RecyclerView. inflate builds the tree from
 * R.layout.fragment_wait_free. bind fills the five final fields by id lookup in that order and
 * throws on the first view it cannot find. Instances come only through bind, since the constructor
 * is private.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.drake.statelayout.StateLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.dratedor.oversea.comic.R;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

// view binding of layout/fragment_wait_free.xml
public final class FragmentWaitFreeBinding implements ViewBinding {
    /**
     * Not looked up by id: it is the view passed to bind, cast to LinearLayout.
     */
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final View viewTopBar;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final StateLayout stateLayout;
    @NonNull
    public final RecyclerView rvWaitFree;

    private FragmentWaitFreeBinding(@NonNull LinearLayout rootView, @NonNull View viewTopBar, @NonNull TextView tvTitle, @NonNull SmartRefreshLayout refreshLayout, @NonNull StateLayout stateLayout, @NonNull RecyclerView rvWaitFree) {
        this.rootView = rootView;
        this.viewTopBar = viewTopBar;
        this.tvTitle = tvTitle;
        this.refreshLayout = refreshLayout;
        this.stateLayout = stateLayout;
        this.rvWaitFree = rvWaitFree;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWaitFreeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWaitFreeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached, so this call returns it rather than the parent. Attaching
        // happens explicitly afterwards.
        View root = inflater.inflate(R.layout.fragment_wait_free, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs on the fresh root whether or not it was attached.
        return bind(root);
    }

    @NonNull
    public static FragmentWaitFreeBinding bind(@NonNull View rootView) {
        int id;
        // A break from this block skips the constructor call and falls to the exception. id then
        // still holds the id that failed.
        missingId: {
            id = R.id.view_top_bar;
            View viewTopBar = ViewBindings.findChildViewById(rootView, id);
            if (viewTopBar == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.refresh_layout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.state_layout;
            StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
            if (stateLayout == null) {
                break missingId;
            }

            id = R.id.rv_wait_free;
            RecyclerView rvWaitFree = ViewBindings.findChildViewById(rootView, id);
            if (rvWaitFree == null) {
                break missingId;
            }

            // All five children were found, so only the root's type can still fail here, through
            // the cast.
            return new FragmentWaitFreeBinding((LinearLayout) rootView, viewTopBar, tvTitle, refreshLayout, stateLayout, rvWaitFree);
        }
        // Reports only the first missing view. For example, with no state_layout the message names
        // state_layout even if rv_wait_free is also absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
