/*
 * Builds the _delete payload with event type -1. It uses header keys, common fields, properties
 * built from the track without merging predefinedData, and user properties. A JSONException is
 * logged and returns null. Otherwise the payload becomes eventData, markFirstTimeDone runs and the
 * JSON is logged.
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
 *   event_name: _delete
 *   event_type: -1
 */
public final class DeleteTracker extends Tracker {

    @Override
    public final TrackEvent process(TrackEvent track) {
        SdkContext sdkContext = ChannelFactory.sdkContext;
        track.eventName = "_delete";
        JSONObject json = new JSONObject();
        try {
            json.put("_type", "event");
            json.put("_ts", track.trackTime);
            json.put("_event_id", track.uuid);
            //         _delete = -1
            json.put("_event_type", -1);
            BuildersKt.addCommonFields(json, track);
            // Put after addCommonFields, so this value replaces any _event_name that call may have
            // written.
            json.put("_event_name", "_delete");
            JSONObject properties = EventPropertyBuilder.buildEventProperties(track);
            EventPropertyBuilder.putPropertiesObject(json, properties);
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
        sdkContext.getLogger().info("TorleLiaSDK.TrackerEventDelete", track.eventData.toString());
        return track;
    }

    public DeleteTracker() {
        super(0);
    }
}
