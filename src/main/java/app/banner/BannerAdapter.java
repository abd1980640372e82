/*
 * Base RecyclerView adapter for banner pages. Subclasses give the layout id and bind one item;
 * this class inflates each page, attaches a click listener and maps adapter positions onto items
 * through Tracker.toRealPosition. With looping on and two or more items, it reports a fixed page
 * count larger than the data.
 */
package app.banner;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.customtabs.Tracker;
import sdk.holder.ViewClickListener;

public abstract class BannerAdapter extends RecyclerView.Adapter {
    public boolean loopEnabled;
    public com.google.android.exoplayer2.trackselection.c_2 trackSelector;
    public final ArrayList items = new ArrayList();

    public abstract void bindItem(BannerViewHolder viewHolder, Object bannerItem);

    public abstract int getLayoutId();

    public final int getDataSize() {
        return this.items.size();
    }

    /**
     * Examples: three items with loopEnabled give 1000, one item gives 1 even when looping, and an
     * empty list gives 0.
     */
    @Override
    public final int getItemCount() {
        // a looping banner exposes a large fixed count
        return (!this.loopEnabled || getDataSize() <= 1) ? getDataSize() : 1000;
    }

    @Override
    public final int getItemViewType(int position) {
        Tracker.toRealPosition(position, getDataSize());
        return 0;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the view to its parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);
        BannerViewHolder BannerViewHolder = new BannerViewHolder(view);
        view.setOnClickListener(new ViewClickListener(3, this, BannerViewHolder));
        return BannerViewHolder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BannerViewHolder aVar = (BannerViewHolder) holder;
        int a = Tracker.toRealPosition(position, getDataSize());
        Object item = this.items.get(a);
        getDataSize();
        bindItem(aVar, item);
    }
}
