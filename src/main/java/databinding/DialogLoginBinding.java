/*
 * Binds the login dialog's Google and Facebook sign-in rows and its privacy check image and text.
 * bind looks up the four children in order, breaks on the first one absent, and throws a
 * NullPointerException naming it. The root is cast to ConstraintLayout only once all four are
 * found.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import com.dratedor.oversea.comic.R;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

// view binding of layout/dialog_login.xml
public final class DialogLoginBinding implements ViewBinding {
    /**
     * The dialog's top view; getRoot returns it unchanged.
     */
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final LinearLayout llGoogleLogin;
    @NonNull
    public final LinearLayout llFacebookLogin;
    /**
     * The privacy image and text are bound separately, so each can be updated or given a click
     * listener on its own.
     */
    @NonNull
    public final ImageView ivLoginPrivacy;
    @NonNull
    public final TextView tvLoginPrivacy;

    /**
     * Public and without checks: the non-null guarantee holds only for bindings made by bind.
     */
    public DialogLoginBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llGoogleLogin, @NonNull LinearLayout llFacebookLogin, @NonNull ImageView ivLoginPrivacy, @NonNull TextView tvLoginPrivacy) {
        this.rootView = rootView;
        this.llGoogleLogin = llGoogleLogin;
        this.llFacebookLogin = llFacebookLogin;
        this.ivLoginPrivacy = ivLoginPrivacy;
        this.tvLoginPrivacy = tvLoginPrivacy;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /**
     * id is written before each lookup. When a lookup returns null, the break goes straight to the
     * throw with that id still set. If ll_facebook_login is missing, for example, the lookups of
     * iv_login_privacy and tv_login_privacy never run.
     */
    @NonNull
    public static DialogLoginBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.ll_google_login;
            LinearLayout llGoogleLogin = ViewBindings.findChildViewById(rootView, id);
            if (llGoogleLogin == null) {
                break missingId;
            }

            id = R.id.ll_facebook_login;
            LinearLayout llFacebookLogin = ViewBindings.findChildViewById(rootView, id);
            if (llFacebookLogin == null) {
                break missingId;
            }

            id = R.id.iv_login_privacy;
            ImageView ivLoginPrivacy = ViewBindings.findChildViewById(rootView, id);
            if (ivLoginPrivacy == null) {
                break missingId;
            }

            id = R.id.tv_login_privacy;
            TextView tvLoginPrivacy = ViewBindings.findChildViewById(rootView, id);
            if (tvLoginPrivacy == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout fails here with a ClassCastException, not with
            // the missing-view error.
            return new DialogLoginBinding((ConstraintLayout) rootView, llGoogleLogin, llFacebookLogin, ivLoginPrivacy, tvLoginPrivacy);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
