/*
 * Six reasons a flush can be triggered, explicit or automatic.
 */
package app.analytics;

public enum FlushReason {
    EXPLICIT,
    TIMER,
    SESSION_CHANGE,
    PERSISTED_EVENTS,
    EVENT_THRESHOLD,
    EAGER_FLUSHING_EVENT;

    private FlushReason() {
    }
}
