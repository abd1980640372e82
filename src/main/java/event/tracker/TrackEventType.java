/*
 * Lists the eight kinds of SDK event. Each constant overrides getTracker and returns a new tracker
 * on every call, so callers never share a tracker instance. The SDK's self-reports are posted with
 * TRACK_EVENT_TYPE_SDK_RECORD, which maps to SdkRecordTracker.
 */
package event.tracker;

import pipeline.Tracker;

/**
 * The kinds of SDK event; EventTracker imports it as EventType.
 */
public enum TrackEventType implements TrackerProvider {
    TRACK_EVENT_TYPE_APPLICATION_INSTALL { public Tracker getTracker() { return new AppInstallTracker(); } },
    TRACK_EVENT_TYPE_APPLICATION_START { public Tracker getTracker() { return new AppStartTracker(); } },
    /**
     * The quit event is handled by AppEndTracker.
     */
    TRACK_EVENT_TYPE_APPLICATION_QUIT { public Tracker getTracker() { return new AppEndTracker(); } },
    TRACK_EVENT_TYPE_APPLICATION_APP_VIEW_SCREEN { public Tracker getTracker() { return new AppViewScreenTracker(); } },
    TRACK_EVENT_TYPE_APPLICATION_ORDER { public Tracker getTracker() { return new AppOrderTracker(); } },
    TRACK_EVENT_TYPE_APPLICATION_PURCHASE { public Tracker getTracker() { return new AppPurchaseTracker(); } },
    TRACK_EVENT_TYPE_CUSTOM_EVENT { public Tracker getTracker() { return new CustomEventTracker(); } },
    TRACK_EVENT_TYPE_SDK_RECORD { public Tracker getTracker() { return new SdkRecordTracker(); } }
}
