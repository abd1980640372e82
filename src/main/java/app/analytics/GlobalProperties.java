package app.analytics;

import org.json.JSONException;
import org.json.JSONObject;

import analytics.util.ComposableLambdaFactory;

/** Properties every event the SDK builds carries (the SDK's start puts _amazon_id here on Fire OS devices). */
public final class GlobalProperties {
    private static final JSONObject properties = new JSONObject();

    public static synchronized void put(String key, Object value) throws JSONException {
        properties.put(key, value);
    }

    public static synchronized void addTo(JSONObject eventProperties) throws JSONException {
        ComposableLambdaFactory.mergeJson(eventProperties, properties);
    }
}
