package analytics.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.text.TextUtils;

import com.dratedor.oversea.comic.api.ApiService;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

import androidx.emoji2.text.SdCardCache;
import app.webview.ChannelFactory;
import torlelia.core.SdkContext;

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

    public static boolean isNonEmpty(String value) {
        return isNotEmpty(value);
    }

    /**
     * Where the SDK sends its reports: the torlelia.serverUrl setting, by default the app's own
     * backend address (comic.api.baseUrl, as RetrofitClient reads it).
     */
    public static String getServerUrl() {
        return System.getProperty("torlelia.serverUrl", System.getProperty("comic.api.baseUrl", ApiService.BASE_URL));
    }

    /** The SDK's distinct id and how it was made (distinct_id_type: 0 generated), as stored at start. */
    public static HashMap getDistinctIds() {
        HashMap ids = new HashMap();
        ids.put("distinctId", PreferenceStore.getString("distinct_id"));
        int type = PreferenceStore.getInt("distinct_id_type", -1);
        if (type >= 0) {
            ids.put("distinctIdType", type);
        }
        return ids;
    }

    /**
     * Makes a new distinct id (type 0: generated) and keeps it in the SDK prefs and in the install-info cache, where
     * a later install finds it again.
     */
    public static void generateDistinctId() throws JSONException {
        SdkContext sdk = ChannelFactory.instance;
        String distinctId = sdk.getIdManager().newId();
        PreferenceStore.putString("distinct_id", distinctId);
        PreferenceStore.putInt(0, "distinct_id_type");
        JSONObject info = new JSONObject();
        info.put("distinctId", Codec.encode(distinctId));
        info.put("distinctIdType", 0);
        SdCardCache.getInstance(sdk.context).write(info.toString());
    }

    public static String getLocale() {
        return Locale.getDefault().toString();
    }

    public static String getTimeZone() {
        return TimeZone.getDefault().getID();
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** A large or extra-large screen counts as a tablet. */
    public static boolean isTablet(Context context) {
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static String getAppVersion(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? "" : info.versionName;
    }

    public static long getAppVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? 0 : info.getLongVersionCode();
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    public static String getAppName(Context context) {
        return String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
    }

    /** The store the app was installed from; empty when unknown. */
    public static String getChannel(Context context) {
        String installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        return installer == null ? "" : installer;
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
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
