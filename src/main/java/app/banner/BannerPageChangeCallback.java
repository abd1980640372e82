/*
 * Relays ViewPager2 page events from a BannerViewPager to its page indicator, converting each
 * adapter position into a data index with Tracker.toRealPosition. On selection it also stores that
 * index on the pager. For a looping banner it re-positions the pager when it reaches either end of
 * the looping range.
 */
package app.banner;

import androidx.viewpager2.widget.ViewPager2;

import com.zhpan.bannerview.BannerViewPager;

import app.customtabs.Tracker;
import app.indicator.PageIndicator;
import app.indicatorbase.IndicatorListener;

public final class BannerPageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final BannerViewPager bannerViewPager;

    public BannerPageChangeCallback(BannerViewPager bannerViewPager2) {
        super();
        this.bannerViewPager = bannerViewPager2;
    }

    @Override
    public final void onPageSelected(int position) {
        super.onPageSelected(position);
        BannerViewPager bannerViewPager2 = this.bannerViewPager;
        int dataSize = bannerViewPager2.i.getDataSize();
        boolean canLoop = bannerViewPager2.g.a().b;
        // Position 999 is the last index of the 1000 pages that BannerAdapter.getItemCount reports
        // while looping. The converted index is stored on the pager before the indicator reads it
        // back.
        int a = bannerViewPager2.a = Tracker.toRealPosition(position, dataSize);
        // at either end of the looping range, jump back to the real position
        if (dataSize > 0 && canLoop && (position == 0 || position == 999)) {
            bannerViewPager2.h(a);
        }
        PageIndicator aVar = bannerViewPager2.d;
        if (aVar != null) {
            aVar.onPageSelected(bannerViewPager2.a);
        }
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        BannerViewPager bannerViewPager2 = this.bannerViewPager;
        int dataSize = bannerViewPager2.i.getDataSize();
        bannerViewPager2.g.a().getClass();
        int a = Tracker.toRealPosition(position, dataSize);
        // With no data, nothing is sent to the indicator during scrolling.
        if (dataSize > 0) {
            PageIndicator aVar = bannerViewPager2.d;
            if (aVar != null) {
                aVar.onPageScrolled(a, positionOffset);
            }
        }
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        super.onPageScrollStateChanged(state);
        IndicatorListener indicator = this.bannerViewPager.d;
    }
}
