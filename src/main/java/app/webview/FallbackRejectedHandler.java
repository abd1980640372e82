/*
 * When a pool rejects a task, hands it to one shared, unbounded cached pool so it still runs
 * rather than throwing.
 */
package app.webview;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * The thread pool fills capacity fallback strategy
 */
public final class FallbackRejectedHandler implements java.util.concurrent.RejectedExecutionHandler {
    private static final java.util.concurrent.ExecutorService FALLBACK_POOL = Executors.newCachedThreadPool();

    @Override
    public void rejectedExecution(final Runnable runnable,
                                  final ThreadPoolExecutor threadPool) {
        FALLBACK_POOL.execute(runnable);
    }
}
