/*
 * Builds the _appEnd payload, event type 1, through composeProperties, which both entry points
 * share. process and processNoMark differ only in that processNoMark skips the markFirstTimeDone
 * call. Unlike most trackers, the properties come from buildEventProperties alone, without merging
 * predefinedData.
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

public final class AppEndTracker extends Tracker {

    @Override
    public final TrackEvent processNoMark(TrackEvent track) {
        track.eventName = "_appEnd";
        JSONObject json = composeProperties(track);
        if (json == null) {
            return null;
        }
        track.eventData = json;
        ChannelFactory.sdkContext.getLogger().info("TorleLiaSDK.TrackerEventAppEnd", track.eventData.toString());
        return track;
    }

    @Override
    public final TrackEvent process(TrackEvent track) {
        SdkContext sdkContext = ChannelFactory.sdkContext;
        track.eventName = "_appEnd";
        JSONObject json = composeProperties(track);
        if (json == null) {
            return null;
        }
        track.eventData = json;
        EventPropertyBuilder.markFirstTimeDone(track);
        sdkContext.getLogger().info("TorleLiaSDK.TrackerEventAppEnd", track.eventData.toString());
        return track;
    }

    /**
     * Returns the finished object. If any put throws a JSONException, it reports error code 20001
     * through ViewUtils with this tracker's log label, logs the error and returns null. Both
     * callers then return null themselves and leave eventData unchanged.
     */
    public final JSONObject composeProperties(TrackEvent track) {
        SdkContext sdkContext = ChannelFactory.sdkContext;
        JSONObject json = new JSONObject();
        try {
            json.put("_type", "event");
            json.put("_ts", track.trackTime);
            json.put("_event_id", track.uuid);
            json.put("_event_type", 1);
            BuildersKt.addCommonFields(json, track);
            json.put("_event_name", "_appEnd");
            JSONObject properties = EventPropertyBuilder.buildEventProperties(track);
            EventPropertyBuilder.putPropertiesObject(json, properties);
            EventPropertyBuilder.addUserProperties(json, track);
            return json;
        } catch (JSONException e) {
            ViewUtils.reportError(20001, e.toString(), track, "TorleLiaSDK.TrackerEventAppEnd", "composeProperties()", 0);
            sdkContext.getLogger().error(e);
            return null;
        }
    }

    public AppEndTracker() {
        super(0);
    }
}
