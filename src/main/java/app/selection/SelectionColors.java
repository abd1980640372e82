/*
 * Immutable pair of packed color longs, one for selection handles and one for selection
 * backgrounds, with value equality and a hash built from the same two fields.
 */
package app.selection;

import app.graphics.ColorValues;
import app.util3.StringFormatter;

public final class SelectionColors {
    public final long selectionBackgroundColor;
    public final long selectionHandleColor;

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SelectionColors(selectionHandleColor=");
        StringFormatter.appendLong(this.selectionHandleColor, sb, ", selectionBackgroundColor=");
        return sb.append(ColorValues.toText(this.selectionBackgroundColor)).append(')').toString();
    }

    /**
     * The hash is 31 times the handle's hash plus the background's, so hashes 2 and 5 give 67,
     * while swapping them gives 161.
     */
    @Override
    public final int hashCode() {
        int i = ColorValues.hashValue(this.selectionHandleColor) * 31;
        return ColorValues.hashValue(this.selectionBackgroundColor) + i;
    }

    /**
     * The first argument is the handle color and the second is the background color.
     */
    public SelectionColors(long j, long j2) {
        this.selectionHandleColor = j;
        this.selectionBackgroundColor = j2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SelectionColors)) {
            return false;
        }
        SelectionColors selectionColors = (SelectionColors) obj;
        // Both colors must match through ColorValues.equalsValue for two instances to be equal.
        if (!ColorValues.equalsValue(this.selectionHandleColor, selectionColors.selectionHandleColor) || !ColorValues.equalsValue(this.selectionBackgroundColor, selectionColors.selectionBackgroundColor)) {
            return false;
        }
        return true;
    }
}
