package app.analytics.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * Decides once, when the object is built, whether data collection is on by default. The field is
 * final, so later changes to the stored preference or the manifest are not seen.
 */
public final class DataCollectionConfig {
    public final boolean dataCollectionEnabled;

    /**
     * @param context       context used to read the settings
     * @param configStyle   key appended to the preferences file name
     */
    public DataCollectionConfig(Context context, String configStyle) {
        Context storageContext = ContextCompat.createDeviceProtectedStorageContext(context);
        context = storageContext == null ? context : storageContext;
        // The file name includes configStyle, so each style keeps its own stored setting.
        SharedPreferences prefs = context.getSharedPreferences("com.google.firebase.common.prefs:" + configStyle, 0);
        boolean isEnabled = true;
        // A stored preference wins over the manifest. With neither present, collection stays
        // enabled.
        if (prefs.contains("firebase_data_collection_default_enabled")) {
            isEnabled = prefs.getBoolean("firebase_data_collection_default_enabled", true);
        } else {
            // Falls back to the manifest meta-data when no preference is stored.
            try {
                PackageManager pm = context.getPackageManager();
                if (pm != null) {
                    ApplicationInfo metadata = pm.getApplicationInfo(context.getPackageName(), 128);
                    if (metadata != null) {
                        if (metadata.metaData != null && metadata.metaData.containsKey("firebase_data_collection_default_enabled")) {
                            isEnabled = metadata.metaData.getBoolean("firebase_data_collection_default_enabled");
                        }
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                // Keeps the default when the package is not found.
            }
        }
        this.dataCollectionEnabled = isEnabled;
    }
}
