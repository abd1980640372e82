/*
 * View holder for a banner page that memoises child-view lookups by id in a SparseArray, so
 * repeated binds skip walking the view tree.
 */
package app.banner;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class BannerViewHolder extends RecyclerView.ViewHolder {
    public final SparseArray viewCache = new SparseArray();

    public BannerViewHolder(View view) {
        super(view);
    }

    public final View findChildView(int id) {
        SparseArray sparseArray = this.viewCache;
        View view = (View) sparseArray.get(id);
        // A stored null reads the same as a miss, so an id absent from the layout is searched for
        // on every call.
        if (view == null) {
            view = this.itemView.findViewById(id);
            sparseArray.put(id, view);
        }
        return view;
    }
}
