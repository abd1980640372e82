/*
 * Wraps AboutScreen as a two-argument composable function that holds the activity it draws, so it
 * can be passed wherever content is expected.
 */
package screen;

import androidx.compose.runtime.Composer;

import com.dratedor.oversea.comic.ui.about.AboutActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/** The about page's content as setContent receives it (kind 1): draws AboutScreen unless Compose may skip it. */
public final class AboutScreenContent extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
    private final AboutActivity activity;
    private final int kind;

    public AboutScreenContent(AboutActivity activity, int kind) {
        super(2);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        // When the low two bits of changed equal 2 and the composer allows skipping, the earlier
        // output is kept and the screen is not drawn again.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            AboutScreenKt.AboutScreen(activity, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
