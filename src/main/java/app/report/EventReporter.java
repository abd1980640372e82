package app.report;

import analytics.util.ComposableLambdaFactory;
import app.webview.ChannelFactory;
import org.json.JSONArray;
import org.json.JSONObject;
import torlelia.core.EventStore;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Sends stored events to the report server (ComposableLambdaFactory.getServerUrl) as one JSON
 * array per POST, at most 50 a request. A sent batch is dropped only when the server answers
 * 2xx with a JSON body holding "status"; otherwise it stays for the next flush.
 */
public final class EventReporter {
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final EventStore store = new EventStore();

    public final void upload() {
        while (store.size() > 0) {
            JSONArray batch = store.head(50);
            if (!post(batch)) {
                return;
            }
            store.removeHead(batch.length());
        }
    }

    private boolean post(JSONArray batch) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(ComposableLambdaFactory.getServerUrl()).openConnection();
            connection.setConnectTimeout(60000);
            connection.setReadTimeout(60000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(batch.toString().replaceAll("\n", "").getBytes(StandardCharsets.UTF_8));
            }
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) {
                connection.disconnect();
                return false;
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                in.transferTo(body);
            }
            connection.disconnect();
            boolean ok = new JSONObject(body.toString("UTF-8")).has("status");
            ChannelFactory.sdkContext.getLogger().info("TorleLiaSDK.RecordLogService", ok ? "event report success!" : "data object no status");
            return ok;
        } catch (Exception e) {
            ChannelFactory.sdkContext.getLogger().error(e);
            return false;
        }
    }
}
