package display;

import storage.StorageHolder;

/**
 * Process-wide holders (an app class whose name the decompiler reused).
 */
public final class BrightnessConstants {
    public static final StorageHolder storageHolder = new StorageHolder();
    /** The reader's brightness slider: levels 0..MAX, never darker than MIN when applied to the window. */
    public static final float MIN = 10f;
    public static final int MAX = 255;
}
