package torlelia.core;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import analytics.util.PreferenceStore;
import app.report.ReporterAltHolder;
import app.webview.ChannelFactory;
import event.tracker.TrackEvent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The event dispatcher on thread "director_thread_track" (the SDK-reporter role of the listed
 * ApiRequest(16)/MessageHandler): message 0 builds an event's report JSON, as event/tracker/*
 * do, and stores it with the reporter until a flush sends it.
 */
public final class TrackDispatcher extends Handler {

    public TrackDispatcher() {
        super(start());
    }

    private static android.os.Looper start() {
        HandlerThread thread = new HandlerThread("director_thread_track");
        thread.start();
        return thread.getLooper();
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == 0 && message.obj instanceof TrackEvent) {
            TrackEvent track = (TrackEvent) message.obj;
            try {
                track.eventData = build(track);
                ReporterAltHolder.instance.store.add(track.eventData);
            } catch (JSONException e) {
                ChannelFactory.sdkContext.getLogger().error(e);
            }
        }
    }

    static JSONObject build(TrackEvent track) throws JSONException {
        SdkContext sdk = ChannelFactory.sdkContext;
        String name;
        int type;
        switch (track.eventType) {
            case TRACK_EVENT_TYPE_APPLICATION_INSTALL: name = "_appInstall"; type = 1; break;
            case TRACK_EVENT_TYPE_APPLICATION_START: name = "_appStart"; type = 1; break;
            case TRACK_EVENT_TYPE_APPLICATION_QUIT: name = "_appEnd"; type = 1; break;
            case TRACK_EVENT_TYPE_APPLICATION_APP_VIEW_SCREEN: name = "_appViewScreen"; type = 2; break;
            case TRACK_EVENT_TYPE_APPLICATION_ORDER: name = "_appOrder"; type = 3; break;
            case TRACK_EVENT_TYPE_APPLICATION_PURCHASE: name = "_appPur"; type = 3; break;
            case TRACK_EVENT_TYPE_SDK_RECORD: name = "sesdk_record_log"; type = -1; break;
            default: name = track.eventName; type = "sdkRCRequestCost".equals(name) ? -1 : 4;
        }
        track.eventName = name;
        JSONObject json = new JSONObject();
        json.put("_type", "event");
        json.put("_ts", track.trackTime);
        json.put("_event_id", track.uuid);
        json.put("_event_type", type);
        json.put("_event_name", name);
        json.put("_appkey", sdk.appId);
        json.put("_distinct_id", PreferenceStore.getString("distinct_id"));
        json.put("_session_id", sdk.sessionId);
        json.put("_account_id", sdk.getAccountManager().accountId);
        json.put("_visitor_id", sdk.getAccountManager().visitorId);
        json.put("_gaid", sdk.getEventManager().gaid());
        json.put("properties", track.predefinedData != null ? track.predefinedData : new JSONObject());
        json.put("custom_properties", track.customData != null ? track.customData : new JSONObject());
        return json;
    }
}
