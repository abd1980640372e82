package provider;

import android.content.Context;

import java.io.File;

/**
 * The SDK's file storage: a folder of its own under the app's files directory.
 */
public final class StorageProvider {
    public final File directory;

    public StorageProvider(Context context) {
        directory = new File(context.getFilesDir(), "torlelia");
    }
}
