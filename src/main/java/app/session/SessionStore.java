package app.session;

import android.util.Base64;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Iterator;

import service.ServiceApi;

/**
 * The SDK's session store: numbers and texts by key, kept in one JSON file so they outlive the
 * process (the last exit time, the pending AppEnd event). Callers lock the store to read entries.
 */
public final class SessionStore implements ServiceApi {
    public final HashMap<String, Object> entries = new HashMap<>();
    private final File file;

    public SessionStore(String directory, String fileName) {
        file = new File(directory, fileName);
        try {
            JSONObject saved = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            for (Iterator<String> keys = saved.keys(); keys.hasNext(); ) {
                String key = keys.next();
                Object value = saved.get(key);
                entries.put(key, value instanceof String ? new StringEntry(value, false) : new LongEntry(((Number) value).longValue()));
            }
        } catch (Exception e) {
            // No file yet, or an unreadable one: the store starts empty.
        }
    }

    public final synchronized void put(String key, String value) {
        entries.put(key, new StringEntry(value, false));
        save();
    }

    @Override
    public final synchronized void recordExitTime(long elapsedRealtime) {
        entries.put("exit_app_time", new LongEntry(elapsedRealtime));
        save();
    }

    @Override
    public final synchronized void refreshInstall() {
        entries.put("is_refresh_install", new LongEntry(System.currentTimeMillis()));
        save();
    }

    public final String decodeValue(StringEntry entry) {
        return new String(Base64.decode((String) entry.data, Base64.NO_WRAP), StandardCharsets.UTF_8);
    }

    private void save() {
        try {
            JSONObject json = new JSONObject();
            for (String key : entries.keySet()) {
                Object entry = entries.get(key);
                json.put(key, entry instanceof LongEntry ? (Object) ((LongEntry) entry).value : ((StringEntry) entry).data);
            }
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(json.toString().getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            // The values stay in memory; the next write tries the file again.
        }
    }
}
