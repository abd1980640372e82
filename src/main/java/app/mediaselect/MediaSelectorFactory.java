/*
 * Factory that picks a Selector implementation from the SDK level held in
 * SdkVersionHolder.sdkVersion.
 */
package app.mediaselect;

import app.modernselector.ModernSelector;
import app.selector.DefaultSelector;
import app.selector.Selector;
import app.selectorfactory.BaseSelectorFactory;

public class MediaSelectorFactory extends BaseSelectorFactory {
    @Override
    public final Selector createSelector() {
        int i;
        // For example, 33 yields DefaultSelector, while 34, 35 or a null reading yield
        // ModernSelector; i only carries that choice to the return.
        Integer num = SdkVersionHolder.sdkVersion;
        if (num == null) {
            i = 1;
        } else if (num.intValue() < 34) {
            i = 0;
        } else {
            i = 1;
        }
        // an unknown SDK level or SDK 34 and above takes the newer implementation
        if (i != 0) {
            return new ModernSelector();
        }
        return new DefaultSelector();
    }
}
