package app.report;

import analytics.util.ComposableLambdaFactory;
import app.notification.ApiRequest;
import app.task.SwitchRunnable;
import app.webview.ChannelFactory;
import comic.api.service.RequestBuilder;
import database.EventDatabase;
import debug.DebugModel;
import org.json.JSONArray;
import org.json.JSONObject;
import records.EventRecord;
import util.identity.ApiResponse;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Sends the event database to the report server (ComposableLambdaFactory.getServerUrl), at most 50
 * events a request as one JSON array, through the SDK's request executor (SwitchRunnable kind 20).
 * The answer reaches the batch's ApiResponse (kind 7): a sent batch is cached and removed, and what
 * remains is sent next (SwitchRunnable kind 22); a failed one stays for the next report.
 */
public final class EventReporter {
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    /** Keys of the events the server took, so an event is not sent twice. */
    private final LinkedHashSet<String> sentKeys = new LinkedHashSet<>();

    public final void upload() {
        uploadRecords(0, EventDatabase.instance.queryAll());
    }

    public final void uploadRecords(int start, List records) {
        List<EventRecord> batch = new ArrayList<>();
        JSONArray body = new JSONArray();
        for (int i = start; i < records.size() && batch.size() < 50; i++) {
            EventRecord record = (EventRecord) records.get(i);
            batch.add(record);
            if (sentKeys.contains(record.eventKey)) {
                continue;
            }
            try {
                body.put(new JSONObject(record.data));
            } catch (Exception e) {
                ChannelFactory.sdkContext.getLogger().error(e);
            }
        }
        if (batch.isEmpty()) {
            return;
        }
        RequestBuilder request = new RequestBuilder();
        request.url = ComposableLambdaFactory.getServerUrl();
        request.setBody(body.toString().replaceAll("\n", ""));
        new SwitchRunnable(20, new ApiRequest(request), new ApiResponse(this, batch, 0)).run();
    }

    public final synchronized void cacheRecords(List records) {
        for (Object record : records) {
            sentKeys.add(((EventRecord) record).eventKey);
        }
        while (sentKeys.size() > 1000) {
            sentKeys.remove(sentKeys.iterator().next());
        }
    }

    public final void removeRecords(List records) {
        EventDatabase.instance.delete(records);
    }

    /** A failed batch stays in the event database, so the next report sends it again. */
    public static void scheduleRetry(EventReporter reporter, List records, int start) {
        int count = records == null ? 0 : records.size() - start;
        ChannelFactory.sdkContext.getLogger().warn("TorleLiaSDK.RecordLogService", count + " events kept for the next report");
    }

    /** The debug report's content, or null when there is none to send. */
    public final DebugModel attachSignature(DebugModel model) {
        return ComposableLambdaFactory.isNotEmpty(model.signedContent) ? model : null;
    }
}
