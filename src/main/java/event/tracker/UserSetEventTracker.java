package event.tracker;

import org.json.JSONObject;

import analytics.util.EventPropertyBuilder;
import app.analytics.EventFieldWriter;
import channel.ChannelFactory;
import sdk.SdkContext;
import tracking.SessionTracker;

public final class UserSetEventTracker extends SessionTracker {
    @Override
    public final TrackEvent buildEvent(TrackEvent event) {
        SdkContext sdkContext = ChannelFactory.sdkContext;
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("_type", "userset");
            jSONObject.put("_ts", event.timestamp);
            jSONObject.put("_userset_type", null);
            EventFieldWriter.writeCommonFields(jSONObject, event);
            EventPropertyBuilder.addCustomProperties(jSONObject);
        } catch (Exception e) {
            sdkContext.getLogger().error(e);
            jSONObject = null;
        }
        if (jSONObject == null) {
            return null;
        }
        event.payload = jSONObject;
        sdkContext.getLogger().debug("TorleLiaSDK.TrackerEventUserSetEvent", event.payload.toString());
        return event;
    }

    public UserSetEventTracker() {
        super(0);
    }
}
