package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dratedor.oversea.comic.view.custom.HorizontalRecyclerView;

import w6.d_2;
import z3.a_2;

public final class ModuleRecyclerBinding implements a_2 {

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
        HorizontalRecyclerView recyclerView = (HorizontalRecyclerView) d_2.y(rootView, id);
        if (recyclerView != null) {
            id = com.dratedor.oversea.comic.R.id.tv_module_name;
            TextView moduleNameText = (TextView) d_2.y(rootView, id);
            if (moduleNameText != null) {
                return new ModuleRecyclerBinding((ConstraintLayout) rootView, recyclerView, moduleNameText);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final View a() {
        return this.rootView;
    }

}
