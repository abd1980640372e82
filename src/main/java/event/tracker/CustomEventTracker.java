/*
 * Builds the payload for a caller-named custom event and keeps the eventName already on the track,
 * both on the track and as _event_name. Properties are merged with predefinedData passing true as
 * the third argument, where the built-in trackers pass false. Any Exception is only logged and
 * yields null. Success attaches the payload, calls markFirstTimeDone and logs it.
 */
package event.tracker;

import org.json.JSONObject;

import analytics.util.EventPropertyBuilder;
import app.analytics.BuildersKt;
import app.webview.ChannelFactory;
import pipeline.Tracker;
import torlelia.core.SdkContext;

public final class CustomEventTracker extends Tracker {

    @Override
    public final TrackEvent process(TrackEvent track) {
        SdkContext sdkContext = ChannelFactory.sdkContext;
        track.eventName = track.eventName;
        JSONObject json = new JSONObject();
        try {
            json.put("_type", "event");
            json.put("_ts", track.trackTime);
            json.put("_event_id", track.uuid);
            //        _customEvent = 4, sdkRCRequestCost = -1
            if (track.eventName.equals("sdkRCRequestCost")) {
                json.put("_event_type", -1);
            } else {
                json.put("_event_type", 4);
            }
            BuildersKt.addCommonFields(json, track);
            json.put("_event_name", track.eventName);
            JSONObject properties = EventPropertyBuilder.buildEventProperties(track);
            JSONObject new_props = EventPropertyBuilder.mergeProperties(properties, track.predefinedData, true);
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
        sdkContext.getLogger().info("TorleLiaSDK.TrackerEventCustomEvent", track.eventData.toString());
        return track;
    }

    public CustomEventTracker() {
        super(0);
    }
}
