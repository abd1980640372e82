/*
 * Binds the chapter list screen's layout. inflate builds the view tree, bind finds four required
 * children by id and wraps them with the root in one object, and getRoot returns that root. A
 * missing child stops binding with a NullPointerException that names the resource, so a layout
 * edit that drops or renames one of these ids fails on first use instead of later.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dratedor.oversea.comic.R;

public final class ChapterListBinding2 implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView ivImage;
    public final ImageView ivBack;
    public final Toolbar toolbar;
    public final RecyclerView rvChapterList;

    public ChapterListBinding2(LinearLayout rootView, ImageView ivImage, ImageView ivBack, Toolbar toolbar, RecyclerView rvChapterList) {
        this.rootView = rootView;
        this.ivImage = ivImage;
        this.ivBack = ivBack;
        this.toolbar = toolbar;
        this.rvChapterList = rvChapterList;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so nothing is attached and the root tag's layout params are not
     * resolved against any container.
     */
    public static ChapterListBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always called with false, and the root is added by hand only when
     * attachToParent is set. In both cases the result goes through bind, so the same missing-view
     * checks apply.
     */
    public static ChapterListBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_chapter_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ChapterListBinding2 bind(View view) {
        // id keeps the id currently being checked so each throw can name it. Its starting value of
        // 0 is overwritten before any use.
        int id = 0;
        id = R.id.iv_image;
        ImageView ivImage = ViewBindings.findChildViewById(view, id);
        if (ivImage == null) {
            throw missing(view, id);
        }
        id = R.id.iv_back;
        ImageView ivBack = ViewBindings.findChildViewById(view, id);
        if (ivBack == null) {
            throw missing(view, id);
        }
        id = R.id.toolbar;
        Toolbar toolbar = ViewBindings.findChildViewById(view, id);
        if (toolbar == null) {
            throw missing(view, id);
        }
        id = R.id.rv_chapter_list;
        RecyclerView rvChapterList = ViewBindings.findChildViewById(view, id);
        if (rvChapterList == null) {
            throw missing(view, id);
        }
        // The cast requires the root to be a LinearLayout. Any other root type fails here with a
        // ClassCastException, even though all four children were found.
        return new ChapterListBinding2((LinearLayout) view, ivImage, ivBack, toolbar, rvChapterList);
    }

    /**
     * Builds the exception but does not throw it, so each caller writes throw missing(...) and
     * every branch visibly ends. getResourceName turns the int id into its full resource name for
     * the message.
     */
    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
