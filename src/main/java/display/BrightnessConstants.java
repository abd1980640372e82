package display;

import storage.StorageHolder;

/**
 * Process-wide holders (an app class whose name the decompiler reused).
 */
public final class BrightnessConstants {
    public static final StorageHolder storageHolder = new StorageHolder();
}
