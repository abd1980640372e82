/*
 * Builds the _appInstall payload, event type 1, and on the first run that reaches the check it
 * records the activation time. The payload is built like the other trackers' payloads, without
 * merging predefinedData. A JSONException reports code 20001 and returns null before any
 * preference is read or written. The one-time step is guarded by the is_track_appinstall flag and
 * the first_activation_time string in PreferenceStore, and it copies the track's time into the
 * JSON kept by SdCardCache.
 */
package event.tracker;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import analytics.util.EventPropertyBuilder;
import analytics.util.PreferenceStore;
import app.analytics.BuildersKt;
import app.webview.ChannelFactory;
import pipeline.Tracker;
import torlelia.core.SdkContext;
import diagnostics.ViewUtils;

/**
 * Build:
 *   event_name: _appInstall
 *   event_type: 1
 */
public final class AppInstallTracker extends Tracker {

    @Override
    public final TrackEvent process(TrackEvent track) {
        SdkContext sdkContext = ChannelFactory.sdkContext;
        track.eventName = "_appInstall";
        JSONObject json = new JSONObject();
        try {
            json.put("_type", "event");
            json.put("_ts", track.trackTime);
            json.put("_event_id", track.uuid);
            //         _appInstall = 1
            json.put("_event_type", 1);
            BuildersKt.addCommonFields(json, track);
            json.put("_event_name", "_appInstall");
            JSONObject properties = EventPropertyBuilder.buildEventProperties(track);
            EventPropertyBuilder.putPropertiesObject(json, properties);
            EventPropertyBuilder.addUserProperties(json, track);
        } catch (JSONException e) {
            ViewUtils.reportError(20001, e.toString(), track, "TorleLiaSDK.TrackerEventAppInstall", "composeProperties()", 0);
            sdkContext.getLogger().error(e);
            json = null;
        }
        if (json == null) {
            return null;
        }
        track.eventData = json;
        boolean isInstallTracked = PreferenceStore.getBoolean("is_track_appinstall", false);
        String installTime = PreferenceStore.getString("first_activation_time");
        // Runs only while no activation time is stored and the flag is still false. For example,
        // on a second install event the flag reads as true and the whole block is skipped.
        if (TextUtils.isEmpty(installTime) && !isInstallTracked) {
            // Set before the storage read, so an empty or unparsable stored record still leaves
            // the flag true, and this block never runs again.
            PreferenceStore.putBoolean("is_track_appinstall", true);
            //      尚未记录安装信息
            androidx.emoji2.text.SdCardCache storage = androidx.emoji2.text.SdCardCache.getInstance(sdkContext.context);
            String installInfo = storage.read();
            if (!TextUtils.isEmpty(installInfo)) {
                try {
                    JSONObject json2 = new JSONObject(installInfo);
                    json2.put("firstActivationTime", String.valueOf(track.trackTime));
                    androidx.emoji2.text.SdCardCache storage2 = androidx.emoji2.text.SdCardCache.getInstance(sdkContext.context);
                    storage2.write(json2.toString());
                    // Written only after the storage write succeeds, so first_activation_time
                    // stays empty if parsing the stored record throws.
                    PreferenceStore.putString("first_activation_time", String.valueOf(track.trackTime));
                } catch (JSONException e) {
                    sdkContext.getLogger().error(e);
                }
            }
        }
        EventPropertyBuilder.markFirstTimeDone(track);
        sdkContext.getLogger().info("TorleLiaSDK.TrackerEventAppInstall", track.eventData.toString());
        return track;
    }

    public AppInstallTracker() {
        super(0);
    }
}
