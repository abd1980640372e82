/*
 * Creates named, non-daemon, normal-priority threads for a pool; each factory instance takes the
 * next shared pool number for its name prefix, and its own threads are numbered from 1.
 */
package app.webview;

import java.util.concurrent.atomic.AtomicInteger;

public final class DefaultThreadFactory implements java.util.concurrent.ThreadFactory {

    public static final AtomicInteger POOL_NUMBER = new AtomicInteger(1);

    public final ThreadGroup group;

    public final AtomicInteger threadNumber = new AtomicInteger(1);

    public final String namePrefix;

    public DefaultThreadFactory() {
        SecurityManager securityManager = System.getSecurityManager();
        group = securityManager != null ? securityManager.getThreadGroup() :
                Thread.currentThread().getThreadGroup();
        namePrefix = "TTDefaultExecutors-" + POOL_NUMBER.getAndIncrement() +
                "-Thread-";
    }

    @Override
    public Thread newThread(final Runnable runnable) {
        // A stack size of 0 lets the JVM pick its default; names run prefix-1, prefix-2 and so on
        // within one factory.
        Thread thread = new Thread(group, runnable, namePrefix + threadNumber.getAndIncrement(), 0L);
        // New threads inherit daemon status and priority from the creating thread, so both are
        // reset here.
        if (thread.isDaemon()) {
            thread.setDaemon(false);
        }
        if (thread.getPriority() != Thread.NORM_PRIORITY) {
            thread.setPriority(Thread.NORM_PRIORITY);
        }
        return thread;
    }

}
