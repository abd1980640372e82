package pipeline;

import event.tracker.TrackEvent;

/**
 * Turns one TrackEvent into its report payload (eventName and eventData filled on the same
 * object). process returns the track, or null when the event is dropped.
 */
public abstract class Tracker {
    public final int flags;

    public Tracker(int flags) {
        this.flags = flags;
    }

    public abstract TrackEvent process(TrackEvent track);

    /**
     * Builds the payload without marking the first-time state; trackers that mark it override
     * this, the others build the same way as process.
     */
    public TrackEvent processNoMark(TrackEvent track) {
        return process(track);
    }
}
