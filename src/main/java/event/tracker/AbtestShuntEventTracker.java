/*
 * Turns a tracked event into the payload for the "_abtesting_shunt" event. process renames the
 * event and fills a JSONObject with type, timestamp, id, event type and common fields. It then
 * merges event and predefined properties, adds user properties, stores the JSON on the event and
 * marks first-time handling done. If any JSON write fails, the error is reported and logged, and
 * null is returned in place of the event.
 */
package event.tracker;

import org.json.JSONException;
import org.json.JSONObject;

import analytics.util.EventPropertyBuilder;
import app.analytics.BuildersKt;
import app.webview.ChannelFactory;
import torlelia.core.SdkContext;
import pipeline.Tracker;
import diagnostics.ViewUtils;

public final class AbtestShuntEventTracker extends Tracker {
    @Override
    public final TrackEvent process(TrackEvent event) {
        SdkContext sdkContext = ChannelFactory.sdkContext;
        event.eventName = "_abtesting_shunt";
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("_type", "event");
            jSONObject.put("_ts", event.trackTime);
            jSONObject.put("_event_id", event.uuid);
            jSONObject.put("_event_type", 2);
            BuildersKt.addCommonFields(jSONObject, event);
            // Written after addCommonFields because put replaces an existing key, so this fixed
            // name wins over any name the common fields set.
            jSONObject.put("_event_name", "_abtesting_shunt");
            EventPropertyBuilder.putPropertiesObject(jSONObject, EventPropertyBuilder.mergeProperties(EventPropertyBuilder.buildEventProperties(event), event.predefinedData, false));
            EventPropertyBuilder.addUserProperties(jSONObject, event);
        } catch (JSONException e) {
            ViewUtils.reportError(20001, e.toString(), event, "TorleLiaSDK.TrackerEventAbtestShunt", "composeProperties()", 0);
            sdkContext.getLogger().error(e);
            jSONObject = null;
        }
        if (jSONObject == null) {
            return null;
        }
        event.eventData = jSONObject;
        EventPropertyBuilder.markFirstTimeDone(event);
        sdkContext.getLogger().info("TorleLiaSDK.TrackerEventAbtestShunt", event.eventData.toString());
        return event;
    }

    public AbtestShuntEventTracker() {
        super(0);
    }
}
