/*
 * Binds a module section made of a HorizontalRecyclerView and a module name text inside a
 * ConstraintLayout. bind finds rv and then tv_module_name, and returns a binding only when both
 * exist.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dratedor.oversea.comic.view.custom.HorizontalRecyclerView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ModuleRecyclerBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final HorizontalRecyclerView recyclerView;

    public final TextView moduleNameText;

    public ModuleRecyclerBinding(ConstraintLayout rootView, HorizontalRecyclerView recyclerView, TextView moduleNameText) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.moduleNameText = moduleNameText;
    }

    public static ModuleRecyclerBinding bind(View rootView) {
        int id = com.dratedor.oversea.comic.R.id.rv;
        HorizontalRecyclerView recyclerView = (HorizontalRecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (recyclerView != null) {
            id = com.dratedor.oversea.comic.R.id.tv_module_name;
            TextView moduleNameText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (moduleNameText != null) {
                // The root is cast only after both children are found. So a root of another class
                // holding both children throws ClassCastException here rather than the
                // missing-view error.
                return new ModuleRecyclerBinding((ConstraintLayout) rootView, recyclerView, moduleNameText);
            }
        }
        // If rv is absent, id is still rv and tv_module_name is never searched; otherwise the
        // message names tv_module_name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

}
