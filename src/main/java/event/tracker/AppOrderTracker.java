/*
 * Builds the _appOrder payload, event type 3, from header keys, common fields, properties merged
 * with predefinedData, and user properties. Any Exception is reported through ViewUtils as code
 * 20001 and logged, but processing continues. The track is returned with whatever keys were put
 * before the exception, and markFirstTimeDone and the info log run in either case.
 */
package event.tracker;

import org.json.JSONObject;

import analytics.util.EventPropertyBuilder;
import app.analytics.BuildersKt;
import app.webview.ChannelFactory;
import pipeline.Tracker;
import torlelia.core.SdkContext;
import diagnostics.ViewUtils;

/**
 * Build:
 *   event_name: _appOrder
 *   event_type: 3
 */
public final class AppOrderTracker extends Tracker {

    @Override
    public final TrackEvent process(TrackEvent track) {
        SdkContext sdkContext = ChannelFactory.sdkContext;
        track.eventName = "_appOrder";
        JSONObject json = new JSONObject();
        try {
            json.put("_type", "event");
            json.put("_ts", track.trackTime);
            json.put("_event_id", track.uuid);
            //         _appOrder = 3
            json.put("_event_type", 3);
            BuildersKt.addCommonFields(json, track);
            // Put after addCommonFields, so this value replaces any _event_name that call may have
            // written.
            json.put("_event_name", "_appOrder");
            JSONObject properties = EventPropertyBuilder.buildEventProperties(track);
            JSONObject new_props = EventPropertyBuilder.mergeProperties(properties, track.predefinedData, false);
            EventPropertyBuilder.putPropertiesObject(json, new_props);
            EventPropertyBuilder.addUserProperties(json, track);
        } catch (Exception e) {
            ViewUtils.reportError(20001, e.toString(), track, "TorleLiaSDK.TrackerEventAppOrder", "composeProperties()", 0);
            sdkContext.getLogger().error(e);
        }
        track.eventData = json;
        EventPropertyBuilder.markFirstTimeDone(track);
        sdkContext.getLogger().info("TorleLiaSDK.TrackerEventAppOrder", track.eventData.toString());
        return track;
    }

    public AppOrderTracker() {
        super(0);
    }
}
