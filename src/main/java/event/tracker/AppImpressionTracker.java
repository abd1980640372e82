/*
 * Builds the _appImp payload, event type 3, from header keys, common fields, properties merged
 * with predefinedData, and user properties, then attaches it to the track as eventData. On a
 * JSONException it reports code 20001 through ViewUtils, tagged with this tracker's label and the
 * method label composeProperties(), logs the error and returns null. On success it calls
 * markFirstTimeDone and logs the payload.
 */
package event.tracker;

import org.json.JSONException;
import org.json.JSONObject;

import analytics.util.EventPropertyBuilder;
import app.analytics.BuildersKt;
import app.webview.ChannelFactory;
import pipeline.Tracker;
import torlelia.core.SdkContext;
import diagnostics.ViewUtils;

/**
 * Build:
 *   event_name: _appImp
 *   event_type: 3
 */
public final class AppImpressionTracker extends Tracker {

    @Override
    public final TrackEvent process(TrackEvent track) {
        SdkContext sdkContext = ChannelFactory.sdkContext;
        track.eventName = "_appImp";
        JSONObject json = new JSONObject();
        try {
            json.put("_type", "event");
            json.put("_ts", track.trackTime);
            json.put("_event_id", track.uuid);
            //         _appImp = 3
            json.put("_event_type", 3);
            BuildersKt.addCommonFields(json, track);
            // Put after addCommonFields, so this value replaces any _event_name that call may have
            // written.
            json.put("_event_name", "_appImp");
            JSONObject properties = EventPropertyBuilder.buildEventProperties(track);
            JSONObject new_props = EventPropertyBuilder.mergeProperties(properties, track.predefinedData, false);
            EventPropertyBuilder.putPropertiesObject(json, new_props);
            EventPropertyBuilder.addUserProperties(json, track);
        } catch (JSONException e) {
            ViewUtils.reportError(20001, e.toString(), track, "TorleLiaSDK.TrackerEventAppImpression", "composeProperties()", 0);
            sdkContext.getLogger().error(e);
            json = null;
        }
        if (json == null) {
            return null;
        }
        track.eventData = json;
        EventPropertyBuilder.markFirstTimeDone(track);
        sdkContext.getLogger().info("TorleLiaSDK.TrackerEventAppImpression", track.eventData.toString());
        return track;
    }

    public AppImpressionTracker() {
        super(0);
    }
}
