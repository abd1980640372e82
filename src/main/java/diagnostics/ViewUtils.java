package diagnostics;

import org.json.JSONException;
import org.json.JSONObject;

import analytics.util.PreferenceStore;
import app.webview.ChannelFactory;
import event.tracker.TrackEvent;
import event.tracker.TrackEventType;
import torlelia.core.EventQueueHolder;
import torlelia.core.SdkContext;

/**
 * The SDK's self-reporting: a failure becomes a sesdk_record_log event (SdkRecordTracker builds
 * it with the header and record data below).
 */
public final class ViewUtils {

    /**
     * Logs the failure and queues a record event whose custom properties name the code, message,
     * reporting class and method, and the event that failed.
     */
    public static void reportError(int code, String message, TrackEvent track, String tag, String method, int level) {
        ChannelFactory.sdkContext.getLogger().error(tag, method + " " + code + ": " + message);
        record(code, message, track, tag, method, level);
    }

    /** A step the SDK reports about itself that is not a failure: logged as info, queued the same way. */
    public static void log(int code, String message, TrackEvent track, String tag, String method, int level) {
        ChannelFactory.sdkContext.getLogger().info(tag, method + " " + code + ": " + message);
        record(code, message, track, tag, method, level);
    }

    private static void record(int code, String message, TrackEvent track, String tag, String method, int level) {
        JSONObject data = new JSONObject();
        try {
            data.put("_code", code);
            data.put("_msg", message);
            data.put("_tag", tag);
            data.put("_method", method);
            data.put("_level", level);
            if (track != null) {
                data.put("_event_name", track.eventName);
                data.put("_event_id", track.uuid);
            }
        } catch (JSONException e) {
            ChannelFactory.sdkContext.getLogger().error(e);
        }
        EventQueueHolder.checker.postEvent(new TrackEvent(TrackEventType.TRACK_EVENT_TYPE_SDK_RECORD, "", null, data));
    }

    /**
     * The record log's header: app key, distinct id and session, without the account fields.
     */
    public static void addRecordHeader(JSONObject json) throws JSONException {
        SdkContext sdk = ChannelFactory.sdkContext;
        json.put("_appkey", sdk.appId);
        json.put("_distinct_id", PreferenceStore.getString("distinct_id"));
        json.put("_session_id", sdk.sessionId);
    }

    /**
     * The record's own properties: how many events of its type this process made, and when.
     */
    public static JSONObject buildRecordData(TrackEvent track) throws JSONException {
        JSONObject data = new JSONObject();
        data.put("_log_count", track.logCount);
        data.put("_elapsed_realtime", track.elapsedRealtime);
        return data;
    }
}
