/*
 * Renders a content list through SwitchContent.render, with kind choosing how the changed flags
 * are built. invoke casts its arguments to a Composer and an int and always forwards to
 * renderContent. For kind 0, rendering may be skipped when the composer allows it, and otherwise
 * the stored flags are masked. Other kinds force bit 0 and pass the flags through
 * DataSource.updateChangedFlags.
 */
package app.compose2;

import app.comic.home.ContentFactory;
import app.util.ComposableSingletons;
import app.util.Composer;
import app.util.ComposerImpl;
import app.util.CompositionLocal;
import functions.ArityLambda;

import java.util.List;

import data.DataSource;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SwitchComposeLambda extends ArityLambda implements Function2 {

    public final List content;
    public final ContentFactory items;
    public final int changedFlags;
    public final int kind;

    public SwitchComposeLambda(ContentFactory contentFactory, List list, int changedFlags, int kind) {
        super(2);
        this.items = contentFactory;
        this.content = list;
        this.changedFlags = changedFlags;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both branches call renderContent the same way, so the kind check that matters is inside
        // renderContent.
        switch (this.kind) {
            case 0:
                renderContent((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            default:
                renderContent((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
        }
    }

    public final void renderContent(Composer composer, int changed) {
        switch (this.kind) {
            case 0:
                // Nothing changed and the composer may skip: jump to the group's end
                if ((changed & 11) == 2) {
                    // This path needs the composer to be a ComposerImpl. For example, changed 2
                    // (bit 1 only) reaches here, while changed 3 or 10 does not, because changed &
                    // 11 is then 3 or 10.
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                CompositionLocal local = ComposableSingletons.lambda;
                // Keeps bits 1 to 3 of changedFlags and sets bit 6, so 7 gives (7 & 14) | 64 = 70.
                SwitchContent.render(this.items, this.content, composer, (this.changedFlags & 14) | 64);
                return;
            default:
                // Non-zero kinds have no skipping check and force bit 0, so 6 is sent as
                // updateChangedFlags(7).
                SwitchContent.render(this.items, this.content, composer, DataSource.updateChangedFlags(this.changedFlags | 1));
                return;
        }
    }
}
