package torlelia.core;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * ServiceConnection that hands the bound binder to one waiting thread through a single-slot queue.
 */
public final class BinderWaiter implements ServiceConnection {
    public final long timeoutMs;
    public boolean consumed;
    public final LinkedBlockingQueue bindQueue;

    public BinderWaiter(long timeoutMs) {
        this.consumed = false;
        // Capacity 1: a later binder is dropped while an earlier one is still waiting in the slot.
        this.bindQueue = new LinkedBlockingQueue(1);
        this.timeoutMs = timeoutMs;
    }

    // May be called only once; waits up to the timeout for the bound service
    public final IBinder awaitBinder() throws InterruptedException {
        if (this.consumed) {
            throw new IllegalStateException();
        }
        this.consumed = true;
        // Returns null if no binder arrives within timeoutMs. onServiceConnected is delivered on
        // the main thread, so waiting there always times out.
        return (IBinder) this.bindQueue.poll(this.timeoutMs, TimeUnit.MILLISECONDS);
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        this.bindQueue.offer(service);
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
    }
}
