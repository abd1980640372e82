package report;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import database.EventDatabase;
import event.tracker.TrackEvent;
import records.EventRecord;
import torlelia.core.EventQueueHolder;

/**
 * Reports an event at once rather than with the next flush (message 10011: the SDK's own record
 * logs, and every event in debug mode): stores it and flushes.
 */
public class ReportDispatcher {
    public final Object handler;

    public ReportDispatcher() {
        HandlerThread thread = new HandlerThread("SE_REPORT_THREAD");
        thread.start();
        handler = new Handler(thread.getLooper()) {
            @Override
            public void handleMessage(Message message) {
                if (message.what == 10011 && message.obj instanceof TrackEvent) {
                    TrackEvent event = (TrackEvent) message.obj;
                    EventDatabase.instance.insert(new EventRecord(String.valueOf(event.eventData), event.uuid, 0,
                            System.currentTimeMillis(), event.trackTime, event.eventType.ordinal(), 100));
                    EventQueueHolder.checker.flushEvents();
                }
            }
        };
    }
}
