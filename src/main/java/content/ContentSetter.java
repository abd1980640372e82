/*
 * Passes a composable content lambda on to Compose's setContent for the given activity, with no
 * parent composition.
 */
package content;

import androidx.activity.ComponentActivity;
import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Compose's ComponentActivity.setContent, as called from the page's compiled form. */
public final class ContentSetter {

    public static void setContent(ComponentActivity activity, Function2<? super Composer, ? super Integer, ?> content) {
        // The raw double cast only retypes the lambda's result to Unit, and null lets setContent
        // use its default parent.
        ComponentActivityKt.setContent(activity, null, (Function2<? super Composer, ? super Integer, Unit>) (Function2) content);
    }
}
