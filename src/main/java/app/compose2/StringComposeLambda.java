/*
 * Replays a call to ComposableLambdaFactory.StringText as a two-argument function. The constructor
 * stores a String, a TextStyle, a TrackEventType, a Function1, two flag ints, a boolean,
 * changedFlags and fontSize. invoke passes these back with the given Composer and with
 * changedFlags after OR-ing in 1, and it keeps fontSize as the last argument.
 */
package app.compose2;

import analytics.util.ComposableLambdaFactory;
import app.comic.home.TrackEventType;
import app.util.Composer;
import data.DataSource;
import functions.ArityLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import text.TextStyle;

public final class StringComposeLambda extends ArityLambda implements Function2 {

    public final TrackEventType maxLines;
    public final int changedFlags;
    public final String minLines;
    public final TextStyle style;
    public final Function1 fontFamily;
    public final int fontSize;
    public final boolean enabled;

    public final int modifierFlags;
    public final int modifierFlags2;

    public StringComposeLambda(String minLines, TextStyle style, TrackEventType maxLines, Function1 fontFamily, int modifierFlags, boolean enabled, int modifierFlags2, int changedFlags, int fontSize) {
        super(2);
        this.minLines = minLines;
        this.style = style;
        this.maxLines = maxLines;
        this.fontFamily = fontFamily;
        this.modifierFlags = modifierFlags;
        this.enabled = enabled;
        this.modifierFlags2 = modifierFlags2;
        this.changedFlags = changedFlags;
        this.fontSize = fontSize;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // The argument order differs from the field order: modifierFlags2 comes before the
        // Composer, and fontSize follows the updated flags. For example, a changedFlags of 2 is
        // sent as updateChangedFlags(3).
        ComposableLambdaFactory.StringText(this.minLines, this.style, this.maxLines, this.fontFamily, this.modifierFlags, this.enabled, this.modifierFlags2,
                (Composer) obj, DataSource.updateChangedFlags(this.changedFlags | 1), this.fontSize);
        return Unit.INSTANCE;
    }
}
