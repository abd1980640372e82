/*
 * Binds a wait-unlock chapter item layout and exposes a Group, the content layout, the cover and
 * last-read images, and the chapter description, chapter name and new-tag texts. bind first
 * requires the Group, then casts the root, then requires five more children by id, including a
 * gold image that no field keeps. Both root and contentLayout are set to the same root view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.dratedor.oversea.comic.R;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class WaitUnlockItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    /**
     * The Group is a child looked up by id, not part of the view tree above the root.
     */
    @NonNull
    public final Group waitUnlockGroup;
    /**
     * Set from the same cast rootView as root, so the two fields always refer to one object, and a
     * change made through either shows in the other.
     */
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ImageView cover;
    @NonNull
    public final ImageView lastRead;
    @NonNull
    public final TextView chapterDesc;
    @NonNull
    public final TextView chapterName;
    @NonNull
    public final TextView newTag;

    public WaitUnlockItemBinding(@NonNull ConstraintLayout root, @NonNull Group waitUnlockGroup,
                                 @NonNull ConstraintLayout contentLayout, @NonNull ImageView cover,
                                 @NonNull ImageView lastRead, @NonNull TextView chapterDesc,
                                 @NonNull TextView chapterName, @NonNull TextView newTag) {
        this.root = root;
        this.waitUnlockGroup = waitUnlockGroup;
        this.contentLayout = contentLayout;
        this.cover = cover;
        this.lastRead = lastRead;
        this.chapterDesc = chapterDesc;
        this.chapterName = chapterName;
        this.newTag = newTag;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
    @NonNull
    public static WaitUnlockItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The Group lookup comes before the cast, so a missing group_wait_unlock is reported
            // even when the root has the wrong type.
            id = R.id.group_wait_unlock;
            Group waitUnlockGroup = ViewBindings.findChildViewById(rootView, id);
            if (waitUnlockGroup == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout but does contain the Group throws
            // ClassCastException here, before the cover is searched.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;
            id = R.id.iv_cover;
            ImageView cover = ViewBindings.findChildViewById(rootView, id);
            if (cover == null) {
                break missingId;
            }

            // The gold image must be present for bind to return, yet it is not passed to the
            // constructor.
            id = R.id.iv_gold;
            ImageView gold = ViewBindings.findChildViewById(rootView, id);
            if (gold == null) {
                break missingId;
            }

            id = R.id.iv_last_read;
            ImageView lastRead = ViewBindings.findChildViewById(rootView, id);
            if (lastRead == null) {
                break missingId;
            }

            id = R.id.tv_chapter_desc;
            TextView chapterDesc = ViewBindings.findChildViewById(rootView, id);
            if (chapterDesc == null) {
                break missingId;
            }

            id = R.id.tv_chapter_name;
            TextView chapterName = ViewBindings.findChildViewById(rootView, id);
            if (chapterName == null) {
                break missingId;
            }

            // The new tag is the last required child, so it is reported only when all the earlier
            // lookups succeeded.
            id = R.id.tv_new_tag;
            TextView newTag = ViewBindings.findChildViewById(rootView, id);
            if (newTag == null) {
                break missingId;
            }

            // rootView is cast again for the root argument, so both the first and third arguments
            // are that same view.
            return new WaitUnlockItemBinding((ConstraintLayout) rootView, waitUnlockGroup, contentLayout,
                    cover, lastRead, chapterDesc, chapterName, newTag);
        }
        // For example, if iv_last_read is missing, id holds R.id.iv_last_read here, and the three
        // text lookups that follow never run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
