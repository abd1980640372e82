package connectivity;

import org.json.JSONException;
import org.json.JSONObject;

import torlelia.core.EventQueueHolder;
import event.tracker.TrackEvent;
import event.tracker.TrackEventType;

/**
 * Reports a change of the device's network as an SDK record event (_network_type: 0 none, 1-6
 * the mobile generations, 9 Wi-Fi); the same type as the last one is not reported again.
 */
public final class NetworkStats {
    public static volatile int lastType = -1;

    public static void reportNetworkType(int type) {
        if (type == lastType) {
            return;
        }
        lastType = type;
        JSONObject properties = new JSONObject();
        try {
            properties.put("_network_type", type);
        } catch (JSONException e) {
            return;
        }
        EventQueueHolder.checker.postEvent(new TrackEvent(TrackEventType.TRACK_EVENT_TYPE_CUSTOM_EVENT, "_network_change", properties, null));
    }
}
