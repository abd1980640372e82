package app.settings;

import java.util.concurrent.CopyOnWriteArrayList;

/** Runs what waits for the SDK's settings once new ones are stored (setting_data). */
public final class SettingsNotifier {
    public static final CopyOnWriteArrayList<Runnable> listeners = new CopyOnWriteArrayList<>();

    public static void onSettingsUpdated() {
        for (Runnable listener : listeners) {
            listener.run();
        }
    }
}
