/*
 * Builds a "userset" payload from an event. The payload holds the timestamp, common fields and
 * user properties, but no event name, event id or merged event properties.
 */
package event.tracker;

import org.json.JSONObject;

import analytics.util.EventPropertyBuilder;
import app.analytics.BuildersKt;
import app.webview.ChannelFactory;
import torlelia.core.SdkContext;
import pipeline.Tracker;

public final class UserSetEventTracker extends Tracker {
    @Override
    public final TrackEvent process(TrackEvent event) {
        SdkContext sdkContext = ChannelFactory.sdkContext;
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("_type", "userset");
            jSONObject.put("_ts", event.trackTime);
            jSONObject.put("_userset_type", null);
            BuildersKt.addCommonFields(jSONObject, event);
            EventPropertyBuilder.addUserProperties(jSONObject, event);
        } catch (Exception e) {
            sdkContext.getLogger().error(e);
            jSONObject = null;
        }
        if (jSONObject == null) {
            return null;
        }
        // No first-time marking is done here, unlike in the event trackers.
        event.eventData = jSONObject;
        sdkContext.getLogger().info("TorleLiaSDK.TrackerEventUserSetEvent", event.eventData.toString());
        return event;
    }

    public UserSetEventTracker() {
        super(0);
    }
}
