package torlelia.core;

import android.content.Context;
import android.net.ConnectivityManager;
import android.text.TextUtils;

import analytics.util.PreferenceStore;
import event.tracker.TrackEvent;
import event.tracker.TrackEventType;

import org.json.JSONObject;

import service.ServiceHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;

/**
 * The ids-and-start part of the SDK's post-init job (TaskRunnable kind 23, which stays out of
 * the build with TaskRunnable): keeps or makes the distinct id, marks the first day, queues the
 * install event once and the start event, flushes, then starts the AppEnd timer, the install refresh,
 * the network callback and the heartbeat on the SDK's timer.
 */
public final class SdkStartTask implements Runnable {
    public final SdkContext sdk;

    public SdkStartTask(SdkContext sdk) {
        this.sdk = sdk;
    }

    @Override
    public void run() {
        // A distinct_id already in prefs wins; otherwise a new one is made (type 0: generated).
        if (TextUtils.isEmpty(PreferenceStore.getString("distinct_id"))) {
            PreferenceStore.putString("distinct_id", sdk.getIdManager().newId());
            PreferenceStore.putString("distinct_id_type", "0");
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String today = format.format(new Date());
        String firstDayStart = PreferenceStore.getString("frist_day_start_time");
        EventQueue queue = EventQueueHolder.checker;
        if (PreferenceStore.getBoolean("is_frist_day", true) && TextUtils.isEmpty(firstDayStart)) {
            PreferenceStore.putBoolean("is_frist_day", true);
            PreferenceStore.putString("frist_day_start_time", today);
            PreferenceStore.putString("first_activation_time", String.valueOf(System.currentTimeMillis()));
            // The install event is queued only on the run that first stores frist_day_start_time.
            queue.postEvent(new TrackEvent(TrackEventType.TRACK_EVENT_TYPE_APPLICATION_INSTALL, "", null, null));
        } else if (!today.equals(firstDayStart)) {
            PreferenceStore.putBoolean("is_frist_day", false);
        }
        queue.postEvent(new TrackEvent(TrackEventType.TRACK_EVENT_TYPE_APPLICATION_START, "", null, null));
        queue.flushEvents();
        // The AppEnd timer goes on from the duration the last session stored (whole seconds).
        PageViewTracker tracker = sdk.lifecycleTracker;
        if (tracker != null) {
            try {
                JSONObject properties = new JSONObject(ServiceHolder.instance.getAppEndData()).optJSONObject("trackEventData").optJSONObject("properties");
                tracker.activityCount = properties.optInt("_duration", 0) / 1000;
            } catch (Exception e) {
                tracker.activityCount = 0;
            }
            tracker.sendDelayedMessage(1001, 0L);
        }
        if (!PreferenceStore.getBoolean("install_send", false)) {
            new InstallRefreshTask(new Timer());
        }
        // Network changes are reported from here on.
        try {
            ((ConnectivityManager) sdk.context.getSystemService(Context.CONNECTIVITY_SERVICE)).registerDefaultNetworkCallback(new NetworkChangeHolder());
        } catch (Exception e) {
            sdk.getLogger().error(e);
        }
        Timer timer = new Timer();
        sdk.heartbeat = new HeartbeatTask(timer);
        sdk.timer = timer;
        sdk.perfTracker.mark(1);
    }
}
