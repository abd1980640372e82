package analytics.util;

import android.os.Build;

import java.util.Iterator;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import event.tracker.TrackEvent;

/**
 * The SDK's event properties: the preset ones each event gets, the caller's merged in, and the
 * per-event-name first-time state.
 */
public final class EventPropertyBuilder {

    /**
     * Preset properties: device and OS, first day, first time this event name is sent, and the
     * duration when the event has one.
     */
    public static JSONObject buildEventProperties(TrackEvent track) throws JSONException {
        JSONObject properties = new JSONObject();
        properties.put("_os", "Android");
        properties.put("_os_version", Build.VERSION.RELEASE);
        properties.put("_manufacturer", Build.MANUFACTURER);
        properties.put("_device_model", Build.MODEL);
        app.analytics.GlobalProperties.addTo(properties);
        properties.put("_language", Locale.getDefault().getLanguage());
        properties.put("_is_first_day", PreferenceStore.getBoolean("is_frist_day", true));
        properties.put("_is_first_time", !PreferenceStore.getBoolean(firstTimeKey(track), false));
        if (track.duration > 0) {
            properties.put("_duration", track.duration);
        }
        return properties;
    }

    /**
     * Copies extra into properties. With overwrite the caller's values replace presets of the same
     * name; without it the presets are kept.
     */
    public static JSONObject mergeProperties(JSONObject properties, JSONObject extra, boolean overwrite) throws JSONException {
        if (ComposableLambdaFactory.hasContent(extra)) {
            Iterator<String> keys = extra.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                if (overwrite || !properties.has(key)) {
                    properties.put(key, extra.get(key));
                }
            }
        }
        return properties;
    }

    public static void putPropertiesObject(JSONObject json, JSONObject properties) throws JSONException {
        json.put("properties", properties);
    }

    /**
     * custom_properties is always present: a copy of the track's customData, or empty.
     */
    public static void addUserProperties(JSONObject json, TrackEvent track) throws JSONException {
        JSONObject custom = new JSONObject();
        if (ComposableLambdaFactory.hasContent(track.customData)) {
            ComposableLambdaFactory.mergeJson(custom, track.customData);
        }
        json.put("custom_properties", custom);
    }

    /**
     * After an event name is sent once, its later events carry _is_first_time false.
     */
    public static void markFirstTimeDone(TrackEvent track) {
        String key = firstTimeKey(track);
        if (!PreferenceStore.getBoolean(key, false)) {
            PreferenceStore.putBoolean(key, true);
        }
    }

    private static String firstTimeKey(TrackEvent track) {
        return "first_time_done_" + (track.eventName != null && !track.eventName.isEmpty() ? track.eventName : String.valueOf(track.eventType));
    }
}
