/*
 * Follows the same replay pattern as MapComposeLambda, but for
 * ComposableLambdaFactory.MapTextMaxLines, which takes maxLines and no minLines value. The stored
 * values are fed back in constructor order, with the Composer and the updated changedFlags placed
 * just before modifierFlags2.
 */
package app.compose2;

import analytics.util.ComposableLambdaFactory;
import app.comic.home.ContentFactory;
import app.comic.home.TrackEventType;
import app.util.Composer;
import functions.ArityLambda;

import java.util.Map;

import data.DataSource;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import text.TextStyle;

public final class MapComposeLambdaB extends ArityLambda implements Function2 {

    public final ContentFactory items;
    public final TextStyle style;
    public final int changedFlags;
    public final boolean enabled;
    public final TrackEventType fontFamily;
    public final Map overrides;
    public final Function1 onValueChange;

    public final int modifierFlags;
    public final int modifierFlags2;
    public final int maxLines;

    public MapComposeLambdaB(ContentFactory items, TextStyle style, TrackEventType fontFamily, Function1 onValueChange, int modifierFlags, boolean enabled, int maxLines, Map overrides, int changedFlags, int modifierFlags2) {
        // Arity 2 covers a Composer and a boxed int.
        super(2);
        this.items = items;
        this.style = style;
        this.fontFamily = fontFamily;
        this.onValueChange = onValueChange;
        this.modifierFlags = modifierFlags;
        this.enabled = enabled;
        this.maxLines = maxLines;
        this.overrides = overrides;
        this.changedFlags = changedFlags;
        this.modifierFlags2 = modifierFlags2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // changedFlags is OR-ed with 1 before DataSource.updateChangedFlags sees it, so a stored 4
        // arrives as 5.
        ComposableLambdaFactory.MapTextMaxLines(this.items, this.style, this.fontFamily, this.onValueChange, this.modifierFlags, this.enabled, this.maxLines, this.overrides, (Composer) obj,
                DataSource.updateChangedFlags(this.changedFlags | 1), this.modifierFlags2);
        return Unit.INSTANCE;
    }
}
