/*
 * Builds the sesdk_record_log payload, event type -1, using ViewUtils instead of BuildersKt for
 * its shared fields. The properties are a key-by-key copy of ViewUtils.buildRecordData.
 * custom_properties is a fresh object, filled from track.customData only when
 * ComposableLambdaFactory.hasContent accepts it. Both inner steps catch their own errors, so a
 * failure there leaves the event in place with fewer keys. Only a JSONException from the outer
 * puts returns null.
 */
package event.tracker;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import analytics.util.ComposableLambdaFactory;
import analytics.util.EventPropertyBuilder;
import app.webview.ChannelFactory;
import pipeline.Tracker;
import torlelia.core.SdkContext;
import diagnostics.ViewUtils;

/**
 * Build:
 *   event_name: sesdk_record_log
 *   event_type: -1
 */
public final class SdkRecordTracker extends Tracker {

    @Override
    public final TrackEvent process(TrackEvent track) {
        SdkContext sdkContext = ChannelFactory.sdkContext;
        JSONObject json = new JSONObject();
        try {
            json.put("_type", "event");
            json.put("_ts", track.trackTime);
            json.put("_event_id", track.uuid);
            json.put("_event_type", -1);
            json.put("_event_name", "sesdk_record_log");
            ViewUtils.addRecordHeader(json);
            JSONObject jsonObject2 = ViewUtils.buildRecordData(track);
            JSONObject json1 = new JSONObject();
            try {
                Iterator<String> keys = jsonObject2.keys();
                while (keys.hasNext()) {
                    String n = keys.next();
                    json1.put(n, jsonObject2.get(n));
                }
            } catch (JSONException e) {
                sdkContext.getLogger().error(e);
            }
            EventPropertyBuilder.putPropertiesObject(json, json1);
            JSONObject customProps = new JSONObject();
            try {
                JSONObject cJson = track.customData;
                if (ComposableLambdaFactory.hasContent(cJson)) {
                    ComposableLambdaFactory.mergeJson(customProps, cJson);
                }
                // Put even when customData has no content, so the key is present with an empty
                // object.
                json.put("custom_properties", customProps);
            } catch (Exception e) {
                sdkContext.getLogger().error(e);
            }
        } catch (JSONException e) {
            sdkContext.getLogger().error(e);
            json = null;
        }
        if (json == null) {
            return null;
        }
        track.eventData = json;
        // Set only after the payload is complete, so a failed build leaves the track's previous
        // eventName in place.
        track.eventName = "sesdk_record_log";
        EventPropertyBuilder.markFirstTimeDone(track);
        sdkContext.getLogger().info("TorleLiaSDK.TrackerEventSDKRecord", track.eventData.toString());
        return track;
    }

    public SdkRecordTracker() {
        super(0);
    }
}
