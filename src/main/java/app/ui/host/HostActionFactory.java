/*
 * Zero-argument function that makes a HostRunnable for its ItemHost, passing its action code
 * through.
 */
package app.ui.host;

import internal.ArityLambda;

import kotlin.jvm.functions.Function0;

public final class HostActionFactory extends ArityLambda implements Function0 {
    public final int action;
    public final ItemHost host;

    public HostActionFactory(ItemHost itemHost, int i) {
        super(0);
        this.action = i;
        this.host = itemHost;
    }

    @Override
    public final Object invoke() {
        // Action 0 maps to runnable code 0; every other value maps to code 1.
        switch (this.action) {
            case 0:
                return new HostRunnable(this.host, 0);
            default:
                return new HostRunnable(this.host, 1);
        }
    }
}
