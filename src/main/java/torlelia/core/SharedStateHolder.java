/*
 * Keeps one process-wide ObjectPool, built with the argument 4.
 */
package torlelia.core;

import pool.ObjectPool;

public abstract class SharedStateHolder {
    public static final ObjectPool getInstance = new ObjectPool(4);
}
