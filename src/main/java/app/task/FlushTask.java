package app.task;

import app.report.EventReporter;

/**
 * Sends what the reporter holds. force marks a flush the SDK itself asked for (install refresh)
 * rather than the app; both send everything stored.
 */
public final class FlushTask implements Runnable {
    public final EventReporter reporter;
    public final boolean force;
    public final int kind;

    public FlushTask(EventReporter reporter, boolean force, int kind) {
        this.reporter = reporter;
        this.force = force;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Events posted before the flush are still on the dispatcher thread, which builds each one
        // (message 0) and then stores it (message 1, queued behind): wait for both hops (at most
        // 5 s each), then send.
        android.os.Handler dispatcher = (android.os.Handler) app.webview.ChannelFactory.instance.eventDispatcher.target;
        for (int hop = 0; hop < 2; hop++) {
            java.util.concurrent.CountDownLatch drained = new java.util.concurrent.CountDownLatch(1);
            if (dispatcher != null && dispatcher.post(drained::countDown)) {
                try {
                    drained.await(5, java.util.concurrent.TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
        }
        reporter.upload();
    }
}
