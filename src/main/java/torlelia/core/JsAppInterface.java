package torlelia.core;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import analytics.util.ComposableLambdaFactory;
import analytics.util.PreferenceStore;
import app.util.EventJsonBuilder;
import app.util2.AppUtils;
import app.webview.ChannelFactory;
import app.analytics.SdkBridge;
import diagnostics.ViewUtils;

import java.net.URI;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsAppInterface {
    /**
     * Holds the last callback name that was accepted; it is set only after parsing succeeds.
     */
    public String jsFunctionName;

    public JsAppInterface() {
    }

    /**
     * Like every JavascriptInterface method, this runs on a WebView background thread, not the UI
     * thread. The input is checked in this order: non-empty, the expected prefix, then a funcName
     * entry.
     */
    @JavascriptInterface
    public void getSEAppData(String scheme) {
        String str2 = "";
        SdkContext sdkContext = ChannelFactory.instance;
        sdkContext.getLogger().info("TorleLiaSDK.SEJsAppInterface", "get Js scheme:" + scheme);
        if (TextUtils.isEmpty(scheme)) {
            sdkContext.getLogger().warn("TorleLiaSDK.SEJsAppInterface", "get Js scheme is null");
            ViewUtils.log(20010, "get Js scheme is null", null, "TorleLiaSDK.SEJsAppInterface", "getSEAppData()", 0);
            return;
        } else if (!scheme.startsWith("sesdk://interface/getSEAppData")) {
            sdkContext.getLogger().warn("TorleLiaSDK.SEJsAppInterface", "scheme is illegal");
            ViewUtils.log(20010, "scheme is illegal", null, "TorleLiaSDK.SEJsAppInterface", "getSEAppData()", 0);
            return;
        } else {
            String jsFunctionName = "";
            try {
                URI create = new URI(scheme);
                String query = create.getQuery();
                if (ComposableLambdaFactory.isNotNull(query)) {
                    for (String str3 : query.split("&")) {
                        // A pair counts only if it splits into exactly two parts, so funcName=a=b
                        // or a bare funcName is skipped. The first matching pair wins.
                        String[] split = str3.split("=");
                        if (split.length == 2 && split[0].equals("funcName")) {
                            jsFunctionName = split[1];
                            break;
                        }
                    }
                }
            } catch (Exception e) {
                sdkContext.getLogger().error(e);
            }
            // Catches a missing query, no valid funcName pair, or a parse failure above.
            if (TextUtils.isEmpty(jsFunctionName)) {
                sdkContext.getLogger().warn("TorleLiaSDK.SEJsAppInterface", "js function is null");
                ViewUtils.log(20010, "js function is null", null, "TorleLiaSDK.SEJsAppInterface", "getSEAppData()", 0);
                return;
            }
            this.jsFunctionName = jsFunctionName;
            ViewUtils.log(20011, EventJsonBuilder.format("get js request success! jsFunction :", jsFunctionName), null, "TorleLiaSDK.SEJsAppInterface", "getSEAppData()", 0);
            // Stays null if any put throws JSONException, which sends control to the failure log
            // at the end.
            JSONObject composeJsAppData = null;
            try {
                Context context = sdkContext.context;
                JSONObject jSONObject = new JSONObject();
                String str4 = sdkContext.appId;
                // Each identifier field is added only when it is non-empty, so the page must treat
                // every such key as optional.
                if (ComposableLambdaFactory.isNotEmpty(str4)) {
                    jSONObject.put("_appkey", str4);
                }
                String accountId = sdkContext.getAccountManager().getAccountId();
                if (ComposableLambdaFactory.isNotEmpty(accountId)) {
                    jSONObject.put("_account_id", accountId);
                }
                String visitorId = sdkContext.getAccountManager().getVisitorId();
                if (ComposableLambdaFactory.isNotEmpty(visitorId)) {
                    jSONObject.put("_visitor_id", visitorId);
                }
                String sessionId = sdkContext.sessionId;
                if (ComposableLambdaFactory.isNotEmpty(sessionId)) {
                    jSONObject.put("_session_id", sessionId);
                }
                // The returned DeviceIds is not used; the call only ensures one exists.
                sdkContext.getEventManager();
                String uuid = PreferenceStore.getString("UUID");
                if (ComposableLambdaFactory.isNotEmpty(uuid)) {
                    jSONObject.put("_uuid", uuid);
                }
                String adid = PreferenceStore.getString("adid");
                if (ComposableLambdaFactory.isNotEmpty(adid)) {
                    jSONObject.put("_gaid", adid);
                }
                String androidID = PreferenceStore.getString("android_id");
                if (ComposableLambdaFactory.isNotEmpty(androidID)) {
                    jSONObject.put("_android_id", androidID);
                }
                jSONObject.put("_package_type", 2);
                try {
                    // Any failure in this block is swallowed so the rest of the object is still
                    // built. For example, a missing distinctIdType makes the Integer unboxing
                    // throw.
                    HashMap distinctIDsFromAccount = ComposableLambdaFactory.getDistinctIds();
                    String str5 = (String) distinctIDsFromAccount.get("distinctId");
                    int i = (Integer) distinctIDsFromAccount.get("distinctIdType");
                    if (ComposableLambdaFactory.isNotEmpty(str5) && ComposableLambdaFactory.isNotNull(str5)) {
                        jSONObject.put("_distinct_id", str5.trim());
                        jSONObject.put("_distinct_id_type", i);
                    }
                } catch (Exception ignored) {
                }
                // _out is the current wall-clock time. _upt subtracts the time since boot, which
                // gives the wall-clock time at which the device booted. Example: now = 1,000,000
                // ms and 400,000 ms since boot give 600,000.
                jSONObject.put("_out", System.currentTimeMillis());
                jSONObject.put("_upt", System.currentTimeMillis() - SystemClock.elapsedRealtime());
                // Starts empty and serves as the blank manufacturer value. If reading the Build
                // fields below throws, it is also the _device_model value.
                String str8 = "";
                JSONObject kv = new JSONObject();
                kv.put("_language", Locale.getDefault().getLanguage());
                kv.put("_locale", ComposableLambdaFactory.getLocale());
                kv.put("_time_zone", ComposableLambdaFactory.getTimeZone());
                // Build.MANUFACTURER is null-checked and trimmed; a blank value leaves
                // _manufacturer out entirely.
                String str9 = Build.MANUFACTURER;
                if (str9 == null) {
                    str9 = str8;
                } else {
                    str9 = str9.trim();
                }
                if (ComposableLambdaFactory.isNotEmpty(str9)) {
                    kv.put("_manufacturer", str9);
                }
                kv.put("_platform", 1);
                kv.put("_os_version", Build.VERSION.RELEASE);
                kv.put("_screen_height", ComposableLambdaFactory.getScreenHeight(context));
                kv.put("_screen_width", ComposableLambdaFactory.getScreenWidth(context));
                try {
                    str8 = Build.BRAND + Build.MODEL;
                } catch (Exception unused) {
                }
                kv.put("_device_model", str8);
                // 1 for a non-tablet device, 2 when isTablet is true.
                kv.put("_device_type", !ComposableLambdaFactory.isTablet(context) ? 1 : 2);
                kv.put("_network_type", AppUtils.getNetworkType(context));
                kv.put("_app_version", ComposableLambdaFactory.getAppVersion(context));
                kv.put("_app_version_code", String.valueOf(ComposableLambdaFactory.getAppVersionCode(context)));
                kv.put("_package_name", ComposableLambdaFactory.getPackageName(context));
                kv.put("_app_name", ComposableLambdaFactory.getAppName(context));
                sdkContext.getAccountManager();
                // No channel is set on the account, so the app's channel is used
                kv.put("_channel", TextUtils.isEmpty(null) ? ComposableLambdaFactory.getChannel(context) : null);
                kv.put("_lib", 1);
                kv.put("_lib_version", "1.2.7.5");
                jSONObject.put("properties", kv);
                composeJsAppData = jSONObject;
            } catch (JSONException ignored) {}
            if (composeJsAppData != null) {
                str2 = composeJsAppData.toString();
            }
            // The JSON is passed as a single-quoted string literal, e.g. cb('{"_appkey":"k"}'), so
            // the page receives a string that it must parse.
            if (ComposableLambdaFactory.isNotEmpty(str2)) {
                String format = jsFunctionName + "('" + str2 + "')";
                if (ComposableLambdaFactory.isNotNull(format)) {
                    ViewUtils.log(20012, EventJsonBuilder.format("send appData to js success! jsCode :", format), null, "TorleLiaSDK.SEJsAppInterface", "webviewEvaluateJs()", 0);
                    SdkBridge.evaluateJs(format);
                    return;
                }
                return;
            }
            // Reached only when composing the data failed and str2 stayed empty.
            ViewUtils.log(20013, "send appData to js failed! app data compose failed!", null, "TorleLiaSDK.SEJsAppInterface", "getSEAppData()", 0);
        }
    }
}
