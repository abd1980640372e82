/*
 * Wraps one chapter row: a ConstraintLayout root with a content view, a cover image, four text
 * views for name, description, last-read and new marks, and a Group. bind resolves seven ids in a
 * fixed order and builds the holder only when every lookup succeeds. inflate inflates
 * item_wait_free_detail_chapter and ends in bind. A Group is a ConstraintLayout helper that is
 * itself a view with an id, so it is found the same way, and setting its visibility applies to the
 * views it references.
 */
package com.dratedor.oversea.comic.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dratedor.oversea.comic.R;

/** View binding of R.layout.item_wait_free_detail_chapter, written in the style of the generated ones. */
public final class ItemWaitFreeDetailChapterBinding implements ViewBinding {

    public final ConstraintLayout rootView;
    /**
     * Typed as plain View, so a view of any class under content_layout passes the lookup.
     */
    public final View contentLayout;
    public final ImageView ivCover;
    public final TextView chapterName;
    public final TextView chapterDesc;
    public final TextView lastRead;
    public final TextView newTag;
    public final Group waitUnlockGroup;

    private ItemWaitFreeDetailChapterBinding(ConstraintLayout rootView, View contentLayout, ImageView ivCover, TextView chapterName, TextView chapterDesc, TextView lastRead, TextView newTag, Group waitUnlockGroup) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.ivCover = ivCover;
        this.chapterName = chapterName;
        this.chapterDesc = chapterDesc;
        this.lastRead = lastRead;
        this.newTag = newTag;
        this.waitUnlockGroup = waitUnlockGroup;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemWaitFreeDetailChapterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only provides layout params at this step. Attaching happens below and needs a
        // non-null parent when the flag is true.
        View root = inflater.inflate(R.layout.item_wait_free_detail_chapter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemWaitFreeDetailChapterBinding bind(View rootView) {
        int id;
        // Lookups run from content_layout to wait_unlock_group, and the first failure ends the
        // search. So if both new_tag and wait_unlock_group are absent, the message names new_tag
        // only.
        missingId: {
            id = R.id.content_layout;
            View contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }
            id = R.id.iv_cover;
            ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }
            id = R.id.chapter_name;
            TextView chapterName = ViewBindings.findChildViewById(rootView, id);
            if (chapterName == null) {
                break missingId;
            }
            id = R.id.chapter_desc;
            TextView chapterDesc = ViewBindings.findChildViewById(rootView, id);
            if (chapterDesc == null) {
                break missingId;
            }
            id = R.id.last_read;
            TextView lastRead = ViewBindings.findChildViewById(rootView, id);
            if (lastRead == null) {
                break missingId;
            }
            id = R.id.new_tag;
            TextView newTag = ViewBindings.findChildViewById(rootView, id);
            if (newTag == null) {
                break missingId;
            }
            id = R.id.wait_unlock_group;
            Group waitUnlockGroup = ViewBindings.findChildViewById(rootView, id);
            if (waitUnlockGroup == null) {
                break missingId;
            }
            // The root cast assumes a ConstraintLayout. Another root type throws
            // ClassCastException here.
            return new ItemWaitFreeDetailChapterBinding((ConstraintLayout) rootView, contentLayout, ivCover, chapterName, chapterDesc, lastRead, newTag, waitUnlockGroup);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
