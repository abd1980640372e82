/*
 * Binds a module layout made of a RecyclerView and a module-name text under a ConstraintLayout
 * root. bind finds each child by id in order and builds the binding once both are present.
 * Otherwise it throws naming the first missing id, and getRoot returns the root view passed in.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dratedor.oversea.comic.R;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ModuleBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView moduleName;

    public ModuleBinding(@NonNull ConstraintLayout root, @NonNull RecyclerView recyclerView,
                         @NonNull TextView moduleName) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.moduleName = moduleName;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
    @NonNull
    public static ModuleBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The RecyclerView is searched first, so its absence is reported before a missing name
            // text.
            id = R.id.rv;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tv_module_name;
            TextView moduleName = ViewBindings.findChildViewById(rootView, id);
            if (moduleName == null) {
                break missingId;
            }

            // The root is cast only here, after both lookups succeed, so a missing child is
            // reported before a root of the wrong type.
            return new ModuleBinding((ConstraintLayout) rootView, recyclerView, moduleName);
        }
        // If tv_module_name is missing, id is R.id.tv_module_name at this point and the message
        // names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
