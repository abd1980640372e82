/*
 * Feeds a ViewPager2 with fragments from one of three sources chosen by type: a HotFragment's
 * pages, a plain list, or a ShelfFragment's pages. getItemCount and createFragment apply the same
 * cast, so a source that does not match type throws ClassCastException in both.
 */
package app.home3;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.dailyupdate.DailyUpdateDetailFragment;
import app.shelf.ShelfFragment;

import java.util.List;

public final class MultiSourceFragmentAdapter extends FragmentStateAdapter {
    public final Object source;
    public final int type;

    /**
     * type:
     * 0: HotFragment
     * 1: list of DailyUpdateDetailFragment
     * other: ShelfFragment
     */

    public MultiSourceFragmentAdapter(Object source, FragmentManager fm, Lifecycle lifecycle, int type) {
        super(fm, lifecycle);
        this.type = type;
        this.source = source;
    }

    @Override
    public final int getItemCount() {
        switch (type) {
            case 0:
                return ((HotFragment) source).pages.size();
            case 1:
                return ((List<?>) source).size();
            default:
                return ((ShelfFragment) source).pages.size();
        }
    }

    @Override
    public final Fragment createFragment(int position) {
        switch (type) {
            case 0:
                // Returns the stored page instance itself rather than building a new fragment, so
                // each position maps to an object already held in pages.
                return (Fragment) ((HotFragment) source).pages.get(position);
            case 1:
                return (DailyUpdateDetailFragment) ((List<?>) source).get(position);
            default:
                return (Fragment) ((ShelfFragment) source).pages.get(position);
        }
    }
}
