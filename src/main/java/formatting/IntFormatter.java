package formatting;

import java.util.concurrent.ArrayBlockingQueue;

/**
 * The SDK's bounded work queue; the argument is its capacity.
 */
public final class IntFormatter extends ArrayBlockingQueue<Runnable> {
    public IntFormatter(int capacity) {
        super(capacity);
    }
}
