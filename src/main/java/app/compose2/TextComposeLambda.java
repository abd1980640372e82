/*
 * Replays a call to ComposableLambdaFactory.Text as a two-argument function that takes a Composer
 * and a boxed int. It holds two changed-flag ints that are used in different ways. changedFlags is
 * passed through untouched as an ordinary argument, while changedFlags2 gets bit 0 set and goes
 * through DataSource.updateChangedFlags. defaultFlags ends the argument list.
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

public final class TextComposeLambda extends ArityLambda implements Function2 {

    public final int changedFlags;
    public final int changedFlags2;
    public final TextStyle style;
    public final Function1 fontFamily;
    public final TrackEventType maxLines;
    public final String minLines;

    public final int modifierFlags;
    public final int modifierFlags2;
    public final boolean style2;
    public final int defaultFlags;

    public TextComposeLambda(String minLines, TextStyle style, TrackEventType maxLines, Function1 fontFamily, int modifierFlags, boolean style2, int modifierFlags2, int changedFlags, int changedFlags2, int defaultFlags) {
        super(2);
        this.minLines = minLines;
        this.style = style;
        this.maxLines = maxLines;
        this.fontFamily = fontFamily;
        this.modifierFlags = modifierFlags;
        this.style2 = style2;
        this.modifierFlags2 = modifierFlags2;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // For example, a changedFlags2 of 8 is sent as updateChangedFlags(9), while changedFlags
        // goes in as stored, just before the Composer.
        ComposableLambdaFactory.Text(this.minLines, this.style, this.maxLines, this.fontFamily, this.modifierFlags, this.style2, this.modifierFlags2, this.changedFlags,
                (Composer) obj, DataSource.updateChangedFlags(this.changedFlags2 | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
