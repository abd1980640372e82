/*
 * Immutable holder wrapping one SessionTracker reference fixed at construction.
 */
package sdk.holder;

public final class EventHolder {
    public final SessionTracker event;

    public EventHolder(SessionTracker event) {
        this.event = event;
    }
}
