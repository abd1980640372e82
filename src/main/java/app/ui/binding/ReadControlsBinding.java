/*
 * Gives typed access to the views of the include_read_controller layout. Both inflate overloads
 * build the tree and pass its root to bind. bind looks up sixteen child views by id and hands
 * them, with the FrameLayout root, to the constructor. It stops at the first absent id with a
 * NullPointerException that names that id's resource. The public final fields are set once and
 * never reassigned, and getRoot returns the root that the caller places in a window or parent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.dratedor.oversea.comic.view.custom.CustomSwitchView;
import com.dratedor.oversea.comic.view.custom.IconProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dratedor.oversea.comic.R;

/**
 * bind only looks views up and never creates them, so binding the same root twice yields two
 * instances pointing at the same view objects.
 */
public final class ReadControlsBinding implements ViewBinding {
    /**
     * Typed FrameLayout because bind casts the root it is given; a layout whose top element is
     * another view type makes bind fail with ClassCastException after all lookups pass.
     */
    public final FrameLayout rootView;
    public final LinearLayout topBar;
    public final ImageView ivBack;
    public final TextView tvChapterTopic;
    public final ImageView ivCollect;
    public final LinearLayout progressPanel;
    public final IconProgressBar readProgressBar;
    public final LinearLayout brightnessPanel;
    public final CustomSwitchView followSystemSwitch;
    /**
     * readProgressBar (R.id.read_progress_bar) and progressBar (R.id.progress_bar) are separate
     * views of the same type, so wiring code must pick the field by id, not by type.
     */
    public final IconProgressBar progressBar;
    public final CustomSwitchView nightModeSwitch;
    public final LinearLayout bottomBar;
    public final ImageView ivCatalog;
    public final ImageView ivPrevious;
    public final ImageView ivNext;
    public final ImageView ivBrightness;
    public final ImageView ivProgress;

    /**
     * Stores its arguments without checking them; only bind guarantees non-null views, so a direct
     * caller must supply real views itself.
     */
    public ReadControlsBinding(FrameLayout rootView, LinearLayout topBar, ImageView ivBack, TextView tvChapterTopic, ImageView ivCollect, LinearLayout progressPanel, IconProgressBar readProgressBar, LinearLayout brightnessPanel, CustomSwitchView followSystemSwitch, IconProgressBar progressBar, CustomSwitchView nightModeSwitch, LinearLayout bottomBar, ImageView ivCatalog, ImageView ivPrevious, ImageView ivNext, ImageView ivBrightness, ImageView ivProgress) {
        this.rootView = rootView;
        this.topBar = topBar;
        this.ivBack = ivBack;
        this.tvChapterTopic = tvChapterTopic;
        this.ivCollect = ivCollect;
        this.progressPanel = progressPanel;
        this.readProgressBar = readProgressBar;
        this.brightnessPanel = brightnessPanel;
        this.followSystemSwitch = followSystemSwitch;
        this.progressBar = progressBar;
        this.nightModeSwitch = nightModeSwitch;
        this.bottomBar = bottomBar;
        this.ivCatalog = ivCatalog;
        this.ivPrevious = ivPrevious;
        this.ivNext = ivNext;
        this.ivBrightness = ivBrightness;
        this.ivProgress = ivProgress;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and no attachment, so the root's layout attributes are not turned into
     * LayoutParams until the root is later added to a parent.
     */
    public static ReadControlsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ReadControlsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the layout's own root rather than
        // parent, which is what bind needs; a given parent still supplies the LayoutParams for
        // that root.
        View root = inflater.inflate(R.layout.include_read_controller, parent, false);
        // When attachToParent is true, parent must be non-null, or addView fails with
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ReadControlsBinding bind(View view) {
        // id always holds the id of the view being looked up, so missing can name the exact one
        // that failed; the starting 0 is overwritten before any use.
        int id = 0;
        id = R.id.top_bar;
        LinearLayout topBar = ViewBindings.findChildViewById(view, id);
        if (topBar == null) {
            throw missing(view, id);
        }
        id = R.id.iv_back;
        ImageView ivBack = ViewBindings.findChildViewById(view, id);
        if (ivBack == null) {
            throw missing(view, id);
        }
        id = R.id.tv_chapter_topic;
        TextView tvChapterTopic = ViewBindings.findChildViewById(view, id);
        if (tvChapterTopic == null) {
            throw missing(view, id);
        }
        id = R.id.iv_collect;
        ImageView ivCollect = ViewBindings.findChildViewById(view, id);
        if (ivCollect == null) {
            throw missing(view, id);
        }
        id = R.id.progress_panel;
        LinearLayout progressPanel = ViewBindings.findChildViewById(view, id);
        if (progressPanel == null) {
            throw missing(view, id);
        }
        id = R.id.read_progress_bar;
        IconProgressBar readProgressBar = ViewBindings.findChildViewById(view, id);
        if (readProgressBar == null) {
            throw missing(view, id);
        }
        id = R.id.brightness_panel;
        LinearLayout brightnessPanel = ViewBindings.findChildViewById(view, id);
        if (brightnessPanel == null) {
            throw missing(view, id);
        }
        id = R.id.follow_system_switch;
        CustomSwitchView followSystemSwitch = ViewBindings.findChildViewById(view, id);
        if (followSystemSwitch == null) {
            throw missing(view, id);
        }
        id = R.id.progress_bar;
        IconProgressBar progressBar = ViewBindings.findChildViewById(view, id);
        if (progressBar == null) {
            throw missing(view, id);
        }
        id = R.id.night_mode_switch;
        CustomSwitchView nightModeSwitch = ViewBindings.findChildViewById(view, id);
        if (nightModeSwitch == null) {
            throw missing(view, id);
        }
        id = R.id.bottom_bar;
        LinearLayout bottomBar = ViewBindings.findChildViewById(view, id);
        if (bottomBar == null) {
            throw missing(view, id);
        }
        id = R.id.iv_catalog;
        ImageView ivCatalog = ViewBindings.findChildViewById(view, id);
        if (ivCatalog == null) {
            throw missing(view, id);
        }
        id = R.id.iv_previous;
        ImageView ivPrevious = ViewBindings.findChildViewById(view, id);
        if (ivPrevious == null) {
            throw missing(view, id);
        }
        id = R.id.iv_next;
        ImageView ivNext = ViewBindings.findChildViewById(view, id);
        if (ivNext == null) {
            throw missing(view, id);
        }
        id = R.id.iv_brightness;
        ImageView ivBrightness = ViewBindings.findChildViewById(view, id);
        if (ivBrightness == null) {
            throw missing(view, id);
        }
        id = R.id.iv_progress;
        ImageView ivProgress = ViewBindings.findChildViewById(view, id);
        if (ivProgress == null) {
            throw missing(view, id);
        }
        // The root cast runs after all sixteen lookups, so a missing child is reported before a
        // wrong root type.
        return new ReadControlsBinding((FrameLayout) view, topBar, ivBack, tvChapterTopic, ivCollect, progressPanel, readProgressBar, brightnessPanel, followSystemSwitch, progressBar, nightModeSwitch, bottomBar, ivCatalog, ivPrevious, ivNext, ivBrightness, ivProgress);
    }

    /**
     * Returns rather than throws, so each check can write throw missing(...) and Java treats that
     * branch as ending; getResourceName gives the package:id/name form, e.g. ending in id/iv_back
     * when R.id.iv_back is absent.
     */
    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
