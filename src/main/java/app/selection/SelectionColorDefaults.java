/*
 * Provides a local StateHolder created by DataSource.createLocal and one fixed default
 * SelectionColors value built at class load.
 */
package app.selection;

import app.comic.bridge.Constants;
import app.datasource.DataSource;
import app.graphics.ColorValues;
import app.util.StateHolder;

public abstract class SelectionColorDefaults {
    public static final StateHolder LocalDefaultSelectionColors = DataSource.createLocal(Constants.defaultSelectionColorsFactory);
    public static final SelectionColors defaultSelectionColors;

    static {
        long b = androidx.compose.ui.graphics.a_2.b(4282550004L);
        // The background is the handle color passed through ColorValues.withAlpha with 0.4, so
        // both come from one base color.
        defaultSelectionColors = new SelectionColors(b, ColorValues.withAlpha(b, 0.4f));
    }
}
