package app.session;

import java.util.HashMap;

/** Where the SDK's session store lives: its directory under the cache path, and the open stores by path. */
public final class SessionTracker {
    public static final HashMap<String, Object> cache = new HashMap<>();

    public final String directory;
    public final String fileName;

    public SessionTracker(String cachePath) {
        this.directory = cachePath + "/";
        this.fileName = "se_session_store";
    }
}
