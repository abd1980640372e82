package event.tracker;

import org.json.JSONException;
import org.json.JSONObject;

import analytics.util.EventPropertyBuilder;
import app.analytics.EventFieldWriter;
import channel.ChannelFactory;
import sdk.SdkContext;
import tracking.SessionTracker;
import util.ViewUtils;

public final class AppAttrEventTracker extends SessionTracker {
    @Override
    public final TrackEvent buildEvent(TrackEvent event) {
        SdkContext sdkContext = ChannelFactory.sdkContext;
        event.eventName = "_appAttr";
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("_type", "event");
            jSONObject.put("_ts", event.timestamp);
            jSONObject.put("_event_id", event.eventId);
            jSONObject.put("_event_type", 3);
            EventFieldWriter.writeCommonFields(jSONObject, event);
            jSONObject.put("_event_name", "_appAttr");
            EventPropertyBuilder.putPropertiesObject(jSONObject, EventPropertyBuilder.mergeProperties(EventPropertyBuilder.buildEventProperties(event), event.customProperties, false));
            EventPropertyBuilder.addUserProperties(jSONObject, event);
        } catch (JSONException e) {
            ViewUtils.reportError(20001, e.toString(), event, "SE.TrackerEventAppAttr", "composeProperties()", 0);
            sdkContext.getLogger().error(e);
            jSONObject = null;
        }
        if (jSONObject == null) {
            return null;
        }
        event.payload = jSONObject;
        EventPropertyBuilder.markFirstTimeDone(event);
        sdkContext.getLogger().debug("SE.TrackerEventAppAttr", event.payload.toString());
        return event;
    }

    public AppAttrEventTracker() {
        super(0);
    }
}
