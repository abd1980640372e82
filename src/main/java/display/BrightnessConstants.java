package display;

import database.EventDatabase;
import storage.StorageHolder;

/**
 * Process-wide holders (an app class whose name the decompiler reused).
 */
public final class BrightnessConstants {
    public static final StorageHolder storageHolder = new StorageHolder();
    /** The SDK's event database, as the report callback reads it. */
    public static final EventDatabase database = EventDatabase.instance;
    /** The reader's brightness slider: levels 0..MAX, never darker than MIN when applied to the window. */
    public static final float MIN = 10f;
    public static final int MAX = 255;
}
