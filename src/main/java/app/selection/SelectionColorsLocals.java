/*
 * Holds the local StateHolder for selection colors, created once at class load from
 * Constants.selectionColorsFactory.
 */
package app.selection;

import app.comic.bridge.Constants;
import app.datasource.DataSource;
import app.util.StateHolder;

public abstract class SelectionColorsLocals {
    public static final StateHolder LocalSelectionColors = DataSource.createLocal(Constants.selectionColorsFactory);
}
