/*
 * Pipeline stage that returns the track unchanged and builds no payload.
 */
package event.tracker;

import pipeline.Tracker;

public final class NoopTracker extends Tracker {

    public NoopTracker() {
        super(0);
    }

    @Override
    public final TrackEvent process(TrackEvent track) {
        return track;
    }
}
