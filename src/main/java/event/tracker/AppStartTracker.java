/*
 * Builds the _appStart payload, event type 1, from header keys, common fields, properties taken
 * straight from buildEventProperties without merging predefinedData, and user properties. A
 * JSONException reports code 20001 through ViewUtils, is logged and returns null. Otherwise the
 * JSON becomes eventData, markFirstTimeDone runs and the payload is logged.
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
 *   event_name: _appStart
 *   event_type: 1
 */
public final class AppStartTracker extends Tracker {

    @Override
    public final TrackEvent process(TrackEvent track) {
        SdkContext sdkContext = ChannelFactory.sdkContext;
        track.eventName = "_appStart";
        JSONObject json = new JSONObject();
        try {
            json.put("_type", "event");
            json.put("_ts", track.trackTime);
            json.put("_event_id", track.uuid);
            //         _appStart = 1
            json.put("_event_type", 1);
            BuildersKt.addCommonFields(json, track);
            // Put after addCommonFields, so this value replaces any _event_name that call may have
            // written.
            json.put("_event_name", "_appStart");
            JSONObject properties = EventPropertyBuilder.buildEventProperties(track);
            EventPropertyBuilder.putPropertiesObject(json, properties);
            EventPropertyBuilder.addUserProperties(json, track);
        } catch (JSONException e) {
            ViewUtils.reportError(20001, e.toString(), track, "TorleLiaSDK.TrackerEventAppStart", "composeProperties()", 0);
            sdkContext.getLogger().error(e);
            json = null;
        }
        if (json == null) {
            return null;
        }
        track.eventData = json;
        EventPropertyBuilder.markFirstTimeDone(track);
        sdkContext.getLogger().info("TorleLiaSDK.TrackerEventAppStart", track.eventData.toString());
        return track;
    }

    public AppStartTracker() {
        super(0);
    }
}
