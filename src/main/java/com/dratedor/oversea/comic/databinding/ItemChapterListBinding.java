/*
 * Binds a chapter row. inflate builds item_chapter_list, and bind looks up its title text, new tag
 * text and lock image and keeps them with the root LinearLayout. A missing child ends bind with a
 * NullPointerException that names its resource id.
 */
package com.dratedor.oversea.comic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dratedor.oversea.comic.R;

public final class ItemChapterListBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView title;
    public final TextView newTag;
    public final ImageView lock;

    /**
     * Public, so a binding can be built from views the caller already holds, skipping the lookups
     * and their checks.
     */
    public ItemChapterListBinding(LinearLayout rootView, TextView title, TextView newTag, ImageView lock) {
        this.rootView = rootView;
        this.title = title;
        this.newTag = newTag;
        this.lock = lock;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root gets no parent layout params and is never attached.
     */
    public static ItemChapterListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemChapterListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_chapter_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemChapterListBinding bind(View view) {
        // id is set before each lookup so that missing can report the exact view. Checks run
        // title, new_tag, lock, and the first gap stops bind.
        int id = 0;
        id = R.id.title;
        TextView title = ViewBindings.findChildViewById(view, id);
        if (title == null) {
            throw missing(view, id);
        }
        id = R.id.new_tag;
        TextView newTag = ViewBindings.findChildViewById(view, id);
        if (newTag == null) {
            throw missing(view, id);
        }
        id = R.id.lock;
        ImageView lock = ViewBindings.findChildViewById(view, id);
        if (lock == null) {
            throw missing(view, id);
        }
        return new ItemChapterListBinding((LinearLayout) view, title, newTag, lock);
    }

    /**
     * Returns the exception rather than throwing it, so each call site reads as a throw.
     */
    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
