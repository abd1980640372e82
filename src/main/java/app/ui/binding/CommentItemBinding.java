/*
 * Binds a comment item whose root is a ShapeConstraintLayout and exposes its round avatar, content
 * text and name text. bind also requires a rating bar child before it will build the binding.
 * Children are resolved by id in the order avatar, rating bar, content, name, and the first one
 * missing is reported by resource name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.dratedor.oversea.comic.R;
import com.dratedor.oversea.comic.view.custom.MineRatingBar;
import com.dratedor.oversea.comic.view.custom.RoundImageView;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class CommentItemBinding implements ViewBinding {
    @NonNull
    public final ShapeConstraintLayout root;
    @NonNull
    public final RoundImageView avatar;
    @NonNull
    public final TextView content;
    @NonNull
    public final TextView name;

    public CommentItemBinding(@NonNull ShapeConstraintLayout root, @NonNull RoundImageView avatar,
                              @NonNull TextView content, @NonNull TextView name) {
        this.root = root;
        this.avatar = avatar;
        this.content = content;
        this.name = name;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
    @NonNull
    public static CommentItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The avatar is checked first, so its absence is reported even if other children are
            // missing too.
            id = R.id.iv_comment_avatar;
            RoundImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            // The rating bar must exist for bind to return, but no field of the binding holds it.
            id = R.id.rb_comment_rating;
            MineRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
            if (ratingBar == null) {
                break missingId;
            }

            id = R.id.tv_comment_content;
            TextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.tv_comment_name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            // The root is cast only at construction, so every missing-view error takes precedence
            // over a root of the wrong type.
            return new CommentItemBinding((ShapeConstraintLayout) rootView, avatar, content, name);
        }
        // When rb_comment_rating is missing, for instance, id still holds R.id.rb_comment_rating,
        // and that resource name ends up in the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
