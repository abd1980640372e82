package app.task;

import android.app.Activity;

import java.util.HashSet;

import torlelia.core.EventQueueHolder;

/**
 * The SDK's automatic page tracking: on while the SDK is ready and auto tracking is on; classes
 * in excluded (by name) and classes marked @ExcludeTracking are not tracked.
 */
public final class TrackingPolicy {
    public volatile boolean enabled = true;
    public volatile boolean autoTrack = true;
    public final HashSet<String> excluded = new HashSet<>();

    public final boolean isEnabled() {
        return enabled && autoTrack && EventQueueHolder.checker.sdkReady;
    }

    public final boolean isExcluded(Activity activity) {
        return excluded.contains(activity.getClass().getName());
    }
}
