package androidx.emoji2.text;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The SDK's install-info cache: one JSON text
 * (distinctId, distinctIdType, firstActivationTime) in a file on external storage, or in the
 * files directory when there is none.
 */
public final class SdCardCache {
    private static SdCardCache instance;

    public final File file;

    private SdCardCache(Context context) {
        File dir = context.getExternalFilesDir(null);
        file = new File(dir != null ? dir : context.getFilesDir(), "torlelia_install_info");
    }

    public static synchronized SdCardCache getInstance(Context context) {
        if (instance == null) {
            instance = new SdCardCache(context.getApplicationContext());
        }
        return instance;
    }

    /** The stored text, or "" when nothing is stored or it can't be read. */
    public final synchronized String read() {
        try {
            return file.exists() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : "";
        } catch (IOException e) {
            return "";
        }
    }

    public final synchronized void write(String text) {
        try {
            Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            android.util.Log.e("TorleLiaSDK.SDCardCache", String.valueOf(e));
        }
    }
}
