package androidx.emoji2.text;

import java.util.UUID;

/**
 * The SDK's id maker: fresh dashless UUIDs for
 * distinct ids and sessions.
 */
public final class IdManager {
    public final String newId() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
