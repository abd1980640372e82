/*
 * Builds the _appPur payload, event type 3, from header keys, common fields, properties merged
 * with predefinedData, and user properties. Any Exception, not only a JSONException, reports code
 * 20001 through ViewUtils, is logged and makes the method return null, leaving eventData
 * untouched. On success the payload is attached, markFirstTimeDone runs and the JSON is logged.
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
 *   event_name: _appPur
 *   event_type: 3
 */
public final class AppPurchaseTracker extends Tracker {

    @Override
    public final TrackEvent process(TrackEvent track) {
        SdkContext sdkContext = ChannelFactory.sdkContext;
        track.eventName = "_appPur";
        JSONObject json = new JSONObject();
        try {
            json.put("_type", "event");
            json.put("_ts", track.trackTime);
            json.put("_event_id", track.uuid);
            //         _appPur = 3
            json.put("_event_type", 3);
            BuildersKt.addCommonFields(json, track);
            // Put after addCommonFields, so this value replaces any _event_name that call may have
            // written.
            json.put("_event_name", "_appPur");
            JSONObject properties = EventPropertyBuilder.buildEventProperties(track);
            JSONObject new_props = EventPropertyBuilder.mergeProperties(properties, track.predefinedData, false);
            EventPropertyBuilder.putPropertiesObject(json, new_props);
            EventPropertyBuilder.addUserProperties(json, track);
        } catch (Exception e) {
            ViewUtils.reportError(20001, e.toString(), track, "TorleLiaSDK.TrackerEventAppPurchase", "composeProperties()", 0);
            sdkContext.getLogger().error(e);
            json = null;
        }
        if (json == null) {
            return null;
        }
        track.eventData = json;
        EventPropertyBuilder.markFirstTimeDone(track);
        sdkContext.getLogger().info("TorleLiaSDK.TrackerEventAppPurchase", track.eventData.toString());
        return track;
    }

    public AppPurchaseTracker() {
        super(0);
    }
}
