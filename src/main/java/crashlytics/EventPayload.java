package crashlytics;

/**
 * Copy of firebase-sessions' SessionEvent: one session event as EventEncoder writes it (its type,
 * the session facts and the app facts).
 */
public final class EventPayload {
    public final EventType eventType;
    public final Object sessionData;
    public final AppInfo applicationInfo;

    public EventPayload(EventType eventType, Object sessionData, AppInfo applicationInfo) {
        this.eventType = eventType;
        this.sessionData = sessionData;
        this.applicationInfo = applicationInfo;
    }
}
