package analytics.util;

import android.text.TextUtils;

import com.dratedor.oversea.comic.api.ApiService;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The SDK's null and empty checks.
 */
public final class ComposableLambdaFactory {

    public static boolean isNotNull(Object value) {
        return value != null;
    }

    public static boolean isBlank(String value) {
        return value == null || value.trim().isEmpty();
    }

    public static boolean isNotEmpty(String value) {
        return !TextUtils.isEmpty(value);
    }

    /**
     * Where the SDK sends its reports: the torlelia.serverUrl setting, by default the app's own
     * backend address (comic.api.baseUrl, as RetrofitClient reads it).
     */
    public static String getServerUrl() {
        return System.getProperty("torlelia.serverUrl", System.getProperty("comic.api.baseUrl", ApiService.BASE_URL));
    }

    public static boolean hasContent(JSONObject json) {
        return json != null && json.length() > 0;
    }

    /** Copies every key of source into target, replacing values of the same name. */
    public static void mergeJson(JSONObject target, JSONObject source) throws JSONException {
        Iterator<String> keys = source.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            target.put(key, source.get(key));
        }
    }

    /** Compose's remembered composable lambda (composableLambdaInstance) around a page's content [block]. */
    public static androidx.compose.runtime.internal.ComposableLambda create(int key, Object block, boolean tracked) {
        return androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(key, tracked, block);
    }
}
