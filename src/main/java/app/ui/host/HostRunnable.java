/*
 * Runnable that calls one of two ItemHost methods, chosen by an integer code fixed at
 * construction.
 */
package app.ui.host;

public final class HostRunnable implements Runnable {
    public final int action;
    public final ItemHost host;

    public HostRunnable(ItemHost itemHost, int i) {
        this.action = i;
        this.host = itemHost;
    }

    @Override
    public final void run() {
        // Code 0 calls runFirst; any other code, including a negative one, calls runSecond.
        switch (this.action) {
            case 0:
                this.host.runFirst();
                return;
            default:
                this.host.runSecond();
                return;
        }
    }
}
