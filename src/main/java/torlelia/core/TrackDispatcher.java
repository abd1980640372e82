package torlelia.core;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import app.report.ReporterAltHolder;
import event.tracker.TrackEvent;

/**
 * The event dispatcher on thread "director_thread_track" (the SDK-reporter role of the listed
 * ApiRequest(16)/MessageHandler): message 0 has the event type's tracker (event/tracker/*) build
 * the event's report JSON, and stores it with the reporter until a flush sends it.
 */
public final class TrackDispatcher extends Handler {

    public TrackDispatcher() {
        super(start());
    }

    private static android.os.Looper start() {
        HandlerThread thread = new HandlerThread("director_thread_track");
        thread.start();
        return thread.getLooper();
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == 0 && message.obj instanceof TrackEvent) {
            TrackEvent track = (TrackEvent) message.obj;
            // The event type's tracker builds the payload; a dropped (null) event is not stored.
            track = track.eventType.getTracker().process(track);
            if (track != null) {
                ReporterAltHolder.instance.store.add(track.eventData);
            }
        }
    }
}
