/*
 * Gathers up to eight optional PageSource slots into a new SourceBundle. Callers assign the public
 * slots, then call collect, which opens each filled slot in order from source1 to source8 and adds
 * what open returns to the bundle.
 */
package app.source;

import android.content.Context;

import bundle.SourceBundle;
import page.PageSource;

public final class SourceCollector {

    public final Context context;

    public PageSource source1 = null;
    public PageSource source2 = null;
    public PageSource source3 = null;
    public PageSource source4 = null;
    public PageSource source5 = null;
    public PageSource source6 = null;
    public PageSource source7 = null;
    public PageSource source8 = null;

    public SourceCollector(Context context) {
        this.context = context;
    }

    /**
     * Synchronized on this instance, so concurrent collect calls run one after another. open() is
     * called again on every collect, and with every slot null the bundle comes back with nothing
     * added.
     */
    public final synchronized SourceBundle collect() {

        final SourceBundle bundle = SourceBundle.create();

        if (source1 != null) bundle.add(source1.open());
        if (source2 != null) bundle.add(source2.open());
        if (source3 != null) bundle.add(source3.open());
        if (source4 != null) bundle.add(source4.open());
        if (source5 != null) bundle.add(source5.open());
        if (source6 != null) bundle.add(source6.open());
        if (source7 != null) bundle.add(source7.open());
        if (source8 != null) bundle.add(source8.open());

        return bundle;
    }
}
