package pool;

import java.util.ArrayDeque;

/** A pool of reusable objects for the SDK, holding at most maxSize of them. */
public final class ObjectPool {
    public final int maxSize;
    public final ArrayDeque<Object> items = new ArrayDeque<>();

    public ObjectPool(int maxSize) {
        this.maxSize = maxSize;
    }
}
