/*
 * Loading this class sets DEFAULT_VALUE to zero and constructs a CoreInitializer.
 */
package app.util2;

import app.core.CoreInitializer;

public abstract class Constants {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        new CoreInitializer(0);
    }
}
