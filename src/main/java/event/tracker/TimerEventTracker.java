/*
 * Builds the payload for a timer event. It keeps the eventName already on the track, always sends
 * event type 4, and merges properties with predefinedData passing false. Any Exception is logged
 * and returns null. Otherwise the JSON becomes eventData, markFirstTimeDone runs and the payload
 * is logged.
 */
package event.tracker;

import org.json.JSONObject;

import analytics.util.EventPropertyBuilder;
import app.analytics.BuildersKt;
import app.webview.ChannelFactory;
import pipeline.Tracker;
import torlelia.core.SdkContext;

public final class TimerEventTracker extends Tracker {


    @Override
    public final TrackEvent process(TrackEvent track) {
        SdkContext sdkContext = ChannelFactory.sdkContext;
        track.eventName = track.eventName;
        JSONObject json = new JSONObject();
        try {
            json.put("_type", "event");
            json.put("_ts", track.trackTime);
            json.put("_event_id", track.uuid);
            json.put("_event_type", 4);
            BuildersKt.addCommonFields(json, track);
            // A null eventName leaves _event_name absent, because JSONObject.put with a null value
            // removes the key.
            json.put("_event_name", track.eventName);
            JSONObject properties = EventPropertyBuilder.buildEventProperties(track);
            JSONObject new_props = EventPropertyBuilder.mergeProperties(properties, track.predefinedData, false);
            EventPropertyBuilder.putPropertiesObject(json, new_props);
            EventPropertyBuilder.addUserProperties(json, track);
        } catch (Exception e) {
            sdkContext.getLogger().error(e);
            json = null;
        }
        if (json == null) {
            return null;
        }
        track.eventData = json;
        EventPropertyBuilder.markFirstTimeDone(track);
        sdkContext.getLogger().info("TorleLiaSDK.TrackerEventTimerEvent", track.eventData.toString());
        return track;
    }

    public TimerEventTracker() {
        super(0);
    }
}
