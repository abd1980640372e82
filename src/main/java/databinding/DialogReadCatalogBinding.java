/*
 * Binds the reader's catalog dialog: the comic title, update status, chapter count, sort control,
 * chapter list and a bottom count text under a LinearLayout root. The inflate overloads inflate
 * R.layout.dialog_read_catalog and pass it to bind. bind checks six children in order and throws,
 * through missing, at the first one absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.hjq.shape.view.ShapeTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dratedor.oversea.comic.R;

public final class DialogReadCatalogBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView tvComicTitle;
    /**
     * A ShapeTextView from the hjq shape library; the cast is checked when findChildViewById's
     * result is assigned.
     */
    public final ShapeTextView tvComicUpdateStatus;
    public final TextView tvComicNum;
    /**
     * Bound as a plain View, so only View methods such as click listeners or visibility are
     * available on it without a cast.
     */
    public final View viewComicSortBy;
    public final RecyclerView rvComicCatalog;
    public final TextView tvComicCatalogChapterNumBottom;

    public DialogReadCatalogBinding(LinearLayout rootView, TextView tvComicTitle, ShapeTextView tvComicUpdateStatus, TextView tvComicNum, View viewComicSortBy, RecyclerView rvComicCatalog, TextView tvComicCatalogChapterNumBottom) {
        this.rootView = rootView;
        this.tvComicTitle = tvComicTitle;
        this.tvComicUpdateStatus = tvComicUpdateStatus;
        this.tvComicNum = tvComicNum;
        this.viewComicSortBy = viewComicSortBy;
        this.rvComicCatalog = rvComicCatalog;
        this.tvComicCatalogChapterNumBottom = tvComicCatalogChapterNumBottom;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static DialogReadCatalogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attach set to false so that bind gets the layout's own root, then adds it to
     * parent only on request. parent must be non-null in that case.
     */
    public static DialogReadCatalogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_read_catalog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws at each failed lookup instead of using a labelled block, so the views after a missing
     * one are never searched. If tv_comic_num is missing, for example, the two views before it
     * were found and the error names tv_comic_num.
     */
    public static DialogReadCatalogBinding bind(View view) {
        // The 0 is overwritten on the next line before any use.
        int id = 0;
        id = R.id.tv_comic_title;
        TextView tvComicTitle = ViewBindings.findChildViewById(view, id);
        if (tvComicTitle == null) {
            throw missing(view, id);
        }
        id = R.id.tv_comic_update_status;
        ShapeTextView tvComicUpdateStatus = ViewBindings.findChildViewById(view, id);
        if (tvComicUpdateStatus == null) {
            throw missing(view, id);
        }
        id = R.id.tv_comic_num;
        TextView tvComicNum = ViewBindings.findChildViewById(view, id);
        if (tvComicNum == null) {
            throw missing(view, id);
        }
        id = R.id.view_comic_sort_by;
        View viewComicSortBy = ViewBindings.findChildViewById(view, id);
        if (viewComicSortBy == null) {
            throw missing(view, id);
        }
        id = R.id.rv_comic_catalog;
        RecyclerView rvComicCatalog = ViewBindings.findChildViewById(view, id);
        if (rvComicCatalog == null) {
            throw missing(view, id);
        }
        id = R.id.tv_comic_catalog_chapter_num_bottom;
        TextView tvComicCatalogChapterNumBottom = ViewBindings.findChildViewById(view, id);
        if (tvComicCatalogChapterNumBottom == null) {
            throw missing(view, id);
        }
        // The root must be a LinearLayout; this cast runs only after all six children are found.
        return new DialogReadCatalogBinding((LinearLayout) view, tvComicTitle, tvComicUpdateStatus, tvComicNum, viewComicSortBy, rvComicCatalog, tvComicCatalogChapterNumBottom);
    }

    /**
     * Returns the exception rather than throwing it, so each caller writes the throw and the
     * compiler knows control ends there. The stack trace is recorded when the exception is built,
     * so its top frame is this method, with bind just below.
     */
    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
