/*
 * Builds the _appCrash payload, event type 2, in the same order as the other trackers: header
 * keys, common fields, properties merged with predefinedData, then user properties. Unlike most of
 * them, a JSONException is only logged. The track is still returned, carrying whichever keys were
 * put before the exception, and markFirstTimeDone and the info log still run.
 */
package event.tracker;

import org.json.JSONException;
import org.json.JSONObject;

import analytics.util.EventPropertyBuilder;
import app.analytics.BuildersKt;
import app.webview.ChannelFactory;
import pipeline.Tracker;
import torlelia.core.SdkContext;

/**
 * Build:
 *   event_name: _appCrash
 *   event_type: 2
 */
public final class AppCrashTracker extends Tracker {


    @Override
    public final TrackEvent process(TrackEvent track) {
        SdkContext sdkContext = ChannelFactory.sdkContext;
        track.eventName = "_appCrash";
        JSONObject json = new JSONObject();
        try {
            json.put("_type", "event");
            json.put("_ts", track.trackTime);
            json.put("_event_id", track.uuid);
            //         _appCrash = 2
            json.put("_event_type", 2);
            BuildersKt.addCommonFields(json, track);
            json.put("_event_name", "_appCrash");
            JSONObject properties = EventPropertyBuilder.buildEventProperties(track);
            JSONObject new_props = EventPropertyBuilder.mergeProperties(properties, track.predefinedData, false);
            EventPropertyBuilder.putPropertiesObject(json, new_props);
            EventPropertyBuilder.addUserProperties(json, track);
        } catch (JSONException e) {
            sdkContext.getLogger().error(e);
        }
        // Both paths reach this line with a non-null object, so eventData is always set when this
        // method returns.
        track.eventData = json;
        EventPropertyBuilder.markFirstTimeDone(track);
        sdkContext.getLogger().info("TorleLiaSDK.TrackEventAppCrash", track.eventData.toString());
        return track;
    }

    public AppCrashTracker() {
        super(0);
    }
}
