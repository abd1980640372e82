// Stand-in for BannerViewPager (com.zhpan.bannerview): a ViewPager2 over the banner adapter's pages
// that holds the banner data, turns the pages by itself while its lifecycle is resumed, reports page
// clicks, clips to round corners and shows a "page/count" indicator.
package com.zhpan.bannerview;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.List;

public class BannerViewPager<T> extends FrameLayout {
    public interface OnPageClickListener {
        void onPageClick(View clickedView, int position);
    }

    /**
     * The turn interval is fixed at 3 s here; BannerViewPager lets callers change it with
     * setInterval.
     */
    private static final long INTERVAL = 3000L;
    private final ViewPager2 viewPager;
    private final TextView indicator;
    private final List<T> data = new ArrayList<>();
    private OnPageClickListener onPageClickListener;
    private boolean resumed;
    private final Runnable turnPage = new Runnable() {
        @Override
        public void run() {
            RecyclerView.Adapter<?> adapter = viewPager.getAdapter();
            if (adapter != null && data.size() > 1) {
                // The turn wraps from the last page back to the first; BannerViewPager itself,
                // with looping on, pads its adapter's item count and keeps scrolling forward.
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % adapter.getItemCount());
            }
            if (resumed) {
                postDelayed(this, INTERVAL);
            }
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager2(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new TextView(context);
        addView(indicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }
        });
        // the pages are the adapter's: each attached page reports its clicks to the listener
        ((RecyclerView) viewPager.getChildAt(0)).addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                view.setOnClickListener(v -> {
                    int position = ((RecyclerView) viewPager.getChildAt(0)).getChildAdapterPosition(v);
                    if (onPageClickListener != null && position != RecyclerView.NO_POSITION && !data.isEmpty()) {
                        onPageClickListener.onPageClick(v, position % data.size());
                    }
                });
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                view.setOnClickListener(null);
            }
        });
    }

    public BannerViewPager<T> setLifecycleRegistry(Lifecycle lifecycle) {
        lifecycle.addObserver((LifecycleEventObserver) (owner, event) -> {
            removeCallbacks(turnPage);
            resumed = event == Lifecycle.Event.ON_RESUME;
            if (resumed) {
                postDelayed(turnPage, INTERVAL);
            }
        });
        return this;
    }

    public BannerViewPager<T> setIndicatorVisibility(int visibility) {
        indicator.setVisibility(visibility);
        return this;
    }

    @SuppressWarnings("unchecked")
    public BannerViewPager<T> setAdapter(RecyclerView.Adapter<?> adapter) {
        if (adapter instanceof BaseBannerAdapter) {
            ((BaseBannerAdapter<T>) adapter).data = data;
        }
        viewPager.setAdapter(adapter);
        return this;
    }

    public BannerViewPager<T> setRoundCorner(int radius) {
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(radius > 0);
        return this;
    }

    public BannerViewPager<T> setOnPageClickListener(OnPageClickListener listener) {
        onPageClickListener = listener;
        return this;
    }

    /** Sets the first data; the adapter set before builds the pages from {@link #getData()}. */
    public void create(List<? extends T> list) {
        refreshData(list);
    }

    public void refreshData(List<? extends T> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        RecyclerView.Adapter<?> adapter = viewPager.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        showIndicator(viewPager.getCurrentItem());
    }

    public List<T> getData() {
        return data;
    }

    private void showIndicator(int position) {
        indicator.setText(data.isEmpty() ? "" : (position % data.size() + 1) + "/" + data.size());
    }

    public BannerViewPager<T> registerLifecycleObserver(Lifecycle lifecycle) {
        return setLifecycleRegistry(lifecycle);
    }

    /** The indicator's width (the stand-in's indicator is the "page/count" text). */
    public BannerViewPager<T> setIndicatorSliderWidth(int width) {
        indicator.setMinWidth(width);
        return this;
    }

    /** Space inside the indicator around its text. */
    public BannerViewPager<T> setIndicatorSliderGap(int gap) {
        indicator.setPadding(gap, 0, gap, 0);
        return this;
    }

    /** The indicator's distance from the banner's end and bottom edges. */
    public BannerViewPager<T> setIndicatorMargin(int horizontal, int vertical) {
        LayoutParams params = (LayoutParams) indicator.getLayoutParams();
        params.setMargins(horizontal, 0, horizontal, vertical);
        indicator.setLayoutParams(params);
        return this;
    }
}
