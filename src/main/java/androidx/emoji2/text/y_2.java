package androidx.emoji2.text;

import java.util.UUID;

/**
 * The SDK's id maker (an app class under an obfuscated library name): fresh dashless UUIDs for
 * distinct ids and sessions.
 */
public final class y_2 {
    public final String newId() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
