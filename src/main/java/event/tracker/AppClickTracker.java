/*
 * Turns a TrackEvent into the JSON payload for the _appClick event. It stamps the name on the
 * track and builds an object with header keys, common fields, properties merged with the track's
 * predefinedData, and user properties, then attaches that object to the track as eventData. A
 * JSONException is logged and the method returns null instead of the track. On success it calls
 * markFirstTimeDone and logs the full payload at info level.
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
 *   event_name: _appClick
 *   event_type: 3
 */
public final class AppClickTracker extends Tracker {

    @Override
    public final TrackEvent process(TrackEvent track) {
        SdkContext sdkContext = ChannelFactory.sdkContext;
        track.eventName = "_appClick";
        JSONObject json = new JSONObject();
        try {
            json.put("_type", "event");
            json.put("_ts", track.trackTime);
            json.put("_event_id", track.uuid);
            //         _appClick = 3
            json.put("_event_type", 3);
            BuildersKt.addCommonFields(json, track);
            // Put after addCommonFields, so this value replaces any _event_name that call may have
            // written.
            json.put("_event_name", "_appClick");
            JSONObject properties = EventPropertyBuilder.buildEventProperties(track);
            JSONObject new_props = EventPropertyBuilder.mergeProperties(properties, track.predefinedData, false);
            EventPropertyBuilder.putPropertiesObject(json, new_props);
            EventPropertyBuilder.addUserProperties(json, track);
        } catch (JSONException e) {
            sdkContext.getLogger().error(e);
            json = null;
        }
        if (json == null) {
            return null;
        }
        track.eventData = json;
        EventPropertyBuilder.markFirstTimeDone(track);
        sdkContext.getLogger().info("TorleLiaSDK.TrackerEventAppClick", track.eventData.toString());
        return track;
    }

    public AppClickTracker() {
        super(0);
    }
}
