/*
 * Gives the settings screen its top bar, back icon, settings list and logout text as typed final
 * fields. Either inflate overload builds the view tree and hands the root to bind. bind checks the
 * four IDs in order and returns a binding only if every one resolves. Otherwise it throws with the
 * name of the first ID that was not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dratedor.oversea.comic.R;

/** View binding of R.layout.activity_setting, written in the style of the generated ones. */
public final class ActivitySettingBinding implements ViewBinding {
    /**
     * bind casts the root to LinearLayout, so any other root type fails with ClassCastException.
     */
    public final LinearLayout rootView;
    public final View viewTopBar;
    public final ImageView ivSettingBack;
    public final RecyclerView rvSetting;
    public final TextView tvSettingLogout;

    private ActivitySettingBinding(LinearLayout rootView, View viewTopBar, ImageView ivSettingBack, RecyclerView rvSetting, TextView tvSettingLogout) {
        this.rootView = rootView;
        this.viewTopBar = viewTopBar;
        this.ivSettingBack = ivSettingBack;
        this.rvSetting = rvSetting;
        this.tvSettingLogout = tvSettingLogout;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivitySettingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySettingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params during inflation; the root is added to it
        // afterwards when requested, so the returned binding always wraps the layout root.
        View root = inflater.inflate(R.layout.activity_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivitySettingBinding bind(View rootView) {
        int id;
        // The lookups run in the order view_top_bar, iv_setting_back, rv_setting,
        // tv_setting_logout; a break on the first null leaves id naming that view, and later IDs
        // are never looked up.
        missingId: {
            id = R.id.view_top_bar;
            View viewTopBar = ViewBindings.findChildViewById(rootView, id);
            if (viewTopBar == null) {
                break missingId;
            }
            id = R.id.iv_setting_back;
            ImageView ivSettingBack = ViewBindings.findChildViewById(rootView, id);
            if (ivSettingBack == null) {
                break missingId;
            }
            id = R.id.rv_setting;
            RecyclerView rvSetting = ViewBindings.findChildViewById(rootView, id);
            if (rvSetting == null) {
                break missingId;
            }
            id = R.id.tv_setting_logout;
            TextView tvSettingLogout = ViewBindings.findChildViewById(rootView, id);
            if (tvSettingLogout == null) {
                break missingId;
            }
            return new ActivitySettingBinding((LinearLayout) rootView, viewTopBar, ivSettingBack, rvSetting, tvSettingLogout);
        }
        // getResourceName turns the numeric ID into its package:type/name form, so the message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
