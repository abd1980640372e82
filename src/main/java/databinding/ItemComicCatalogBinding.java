/*
 * Binds one row of the comic catalog list: a chapter text, a date text and a lock image inside a
 * LinearLayout. The inflate overloads inflate R.layout.item_comic_catalog and hand the root to
 * bind. bind checks the three children in order and throws a NullPointerException naming the first
 * one missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dratedor.oversea.comic.R;

public final class ItemComicCatalogBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView text;
    public final TextView dateText;
    /**
     * Its visibility or image is left to whoever fills the row; this binding only holds the
     * reference.
     */
    public final ImageView lockImage;

    public ItemComicCatalogBinding(LinearLayout rootView, TextView text, TextView dateText, ImageView lockImage) {
        this.rootView = rootView;
        this.text = text;
        this.dateText = dateText;
        this.lockImage = lockImage;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ItemComicCatalogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes false to the inflater so that the row's own root comes back, while the parent still
     * supplies its layout params. A list adapter would call this with attachToParent false and let
     * the list add the row itself.
     */
    public static ItemComicCatalogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_comic_catalog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup sets id first and throws straight away on null. If date_text is absent, for
     * example, the error names date_text and lock_image is never looked up.
     */
    public static ItemComicCatalogBinding bind(View view) {
        int id = 0;
        id = R.id.text;
        TextView text = ViewBindings.findChildViewById(view, id);
        if (text == null) {
            throw missing(view, id);
        }
        id = R.id.date_text;
        TextView dateText = ViewBindings.findChildViewById(view, id);
        if (dateText == null) {
            throw missing(view, id);
        }
        id = R.id.lock_image;
        ImageView lockImage = ViewBindings.findChildViewById(view, id);
        if (lockImage == null) {
            throw missing(view, id);
        }
        // The cast to LinearLayout comes after every child check, so a wrong root type shows up as
        // a ClassCastException only in a layout that has all three ids.
        return new ItemComicCatalogBinding((LinearLayout) view, text, dateText, lockImage);
    }

    /**
     * Builds the exception in one place; its stack trace starts here, one frame above bind.
     */
    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
