/*
 * Builds the _applicationClick payload, event type 2, in the shared order: header keys, common
 * fields, properties merged with predefinedData, then user properties. A JSONException is logged
 * without a ViewUtils report and the method returns null. On success the JSON is stored as
 * eventData, markFirstTimeDone runs and the payload is logged at info level.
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
 *   event_name: _applicationClick
 *   event_type: 2
 */
public final class ApplicationClickTracker extends Tracker {

    @Override
    public final TrackEvent process(TrackEvent track) {
        SdkContext sdkContext = ChannelFactory.sdkContext;
        track.eventName = "_applicationClick";
        JSONObject json = new JSONObject();
        try {
            json.put("_type", "event");
            json.put("_ts", track.trackTime);
            json.put("_event_id", track.uuid);
            //         _applicationClick = 2
            json.put("_event_type", 2);
            BuildersKt.addCommonFields(json, track);
            // Put after addCommonFields, so this value replaces any _event_name that call may have
            // written.
            json.put("_event_name", "_applicationClick");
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
        sdkContext.getLogger().info("TorleLiaSDK.TrackerEventApplicationClick", track.eventData.toString());
        return track;
    }

    public ApplicationClickTracker() {
        super(0);
    }
}
