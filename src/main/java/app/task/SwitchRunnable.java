/*
 * Runs one of several unrelated jobs picked by type, reading target and arg as that job's inputs:
 * showing a toast, starting an install-referrer connection, reporting the current network type,
 * posting an automatic screen-view event, executing an API request and routing its result to a
 * callback, sending a debug model to the server, passing records to uploadRecords, evaluating
 * JavaScript in a WebView, and handing a chosen cashier item to a dialog's pay listener. Each case
 * casts target and arg to the types it expects, so a mismatched pair fails with ClassCastException
 * when run executes.
 */
package app.task;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.os.IBinder;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Toast;

import com.android.installreferrer.api.InstallReferrerClient;
import com.dratedor.oversea.comic.model.CashierDeskItem;
import com.dratedor.oversea.comic.view.dialog.CashierDeskDialog;

import java.io.IOException;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.SocketTimeoutException;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.report.EventReporter;
import connectivity.NetworkStats;
import debug.DebugModel;
import app.bridge.MultiTypeHandler;
import util.identity.ApiResponse;
import common.services.ActivityLifecycleHolder;
import common.services.ExcludeTracking;
import comic.api.service.HttpClient;
import comic.api.service.NetworkException;
import comic.api.service.RequestBuilder;
import comic.api.service.ResponseCallback;
import referrer.ReferrerState;
import report.SdkGlobals;
import diagnostics.ViewUtils;
import app.notification.ApiRequest;
import app.webview.ChannelFactory;
import torlelia.core.EventQueueHolder;
import torlelia.core.InstallReferrerCollector;
import torlelia.core.InstallReferrerListener;
import torlelia.core.NetworkChangeHolder;
import torlelia.core.PageViewTracker;
import torlelia.core.SdkContext;
import state.DeviceIds;
import event.tracker.TrackEventType;
import event.tracker.TrackEvent;
import analytics.util.ComposableLambdaFactory;
import analytics.util.PageUtils;
import analytics.util.PreferenceStore;

public final class SwitchRunnable implements Runnable {
    /**
     * Picks the case in run; it is not final, so it can be changed before the runnable executes.
     */
    public int type;
    /**
     * The roles of target and arg depend on type; in case 16 target is the message and arg the
     * Context, and in case 24 target is the script and arg the WebView.
     */
    public final Object target;
    public Object arg;


    public SwitchRunnable(int type, Object target, Object arg) {
        this.type = type;
        this.target = target;
        this.arg = arg;
    }

    // Same as above, but the argument comes first and the target second.
    public SwitchRunnable(Object arg, Object target, int type) {
        this.type = type;
        this.arg = arg;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 16:
                Context context = (Context) this.arg;
                // A null context skips the toast without error; duration 0 is Toast.LENGTH_SHORT.
                if (context != null) {
                    Toast.makeText(context, (String) this.target, 0).show();
                    return;
                }
                return;
            case 17:
                InstallReferrerCollector installReferrerCollector = (InstallReferrerCollector) this.target;
                Context referrerContext = (Context) this.arg;
                if (referrerContext != null) {
                    try {
                        // The start time is taken before connecting and handed to the listener
                        // together with the client.
                        long startTime = System.currentTimeMillis();
                        DeviceIds deviceIds = ChannelFactory.instance.getEventManager();
                        boolean savedReferrer = PreferenceStore.getBoolean("is_save_installreferrer", false);
                        // The stored flag is copied only when true, so a false preference never
                        // clears a true value already held by deviceIds.
                        if (savedReferrer) {
                            deviceIds.installReferrerSaved = savedReferrer;
                        }
                        InstallReferrerClient referrerClient = InstallReferrerClient.newBuilder(referrerContext).build();
                        // startConnection returns at once; the outcome arrives later through the
                        // InstallReferrerListener callbacks.
                        referrerClient.startConnection(new InstallReferrerListener(installReferrerCollector, referrerClient, startTime));
                        return;
                    } catch (Exception e) {
                        ViewUtils.reportError(20017, e.toString(), null, "TorleLiaSDK.DataCollationManager", "connectInstallReferrerClient()", 0);
                        return;
                    }
                } else {
                    return;
                }
            case 18:
                SdkContext networkContext = ChannelFactory.instance;
                NetworkChangeHolder networkChangeHolder = (NetworkChangeHolder) this.target;
                int previousType = networkChangeHolder.lastTransport;
                try {
                    // Transport 1 is NetworkCapabilities.TRANSPORT_WIFI and 0 is
                    // TRANSPORT_CELLULAR; Wi-Fi is checked first, so a network with both reports
                    // 9, and only the cellular branch stores its code in lastTransport.
                    if (((NetworkCapabilities) this.arg).hasTransport(1)) {
                        NetworkStats.reportNetworkType(9);
                    } else if (((NetworkCapabilities) this.arg).hasTransport(0)) {
                        // Map the telephony network type to the SDK's connection code.
                        int networkType;
                        // The radio type from getNetworkType is bucketed into the SDK's codes; for
                        // example 13 (NETWORK_TYPE_LTE) gives 4, 0 gives 1, and 19 or any value
                        // above 20 falls to default and gives -1.
                        switch (((TelephonyManager) networkContext.context.getSystemService("phone")).getNetworkType()) {
                            case 0:
                                networkType = 1;
                                break;
                            case 1:
                            case 2:
                            case 4:
                            case 7:
                            case 11:
                            case 16:
                                networkType = 2;
                                break;
                            case 3:
                            case 5:
                            case 6:
                            case 8:
                            case 9:
                            case 10:
                            case 12:
                            case 14:
                            case 15:
                            case 17:
                                networkType = 3;
                                break;
                            case 13:
                                networkType = 4;
                                break;
                            case 18:
                                networkType = 6;
                                break;
                            case 20:
                                networkType = 5;
                                break;
                            default:
                                networkType = -1;
                                break;
                        }
                        NetworkStats.reportNetworkType(networkType);
                        networkChangeHolder.lastTransport = networkType;
                        return;
                    } else {
                        // Networks with neither transport report nothing and leave lastTransport
                        // unchanged.
                        return;
                    }
                } catch (Exception e) {
                    // Any exception here, such as a SecurityException from getNetworkType, is
                    // logged rather than rethrown.
                    networkContext.getLogger().error("TorleLiaSDK.SENetworkChangeListener", e.toString());
                    return;
                }
                return;
            case 19:
                PageViewTracker pageViewTracker = (PageViewTracker) this.target;
                Activity activity = (Activity) this.arg;
                // No event is produced for a null activity or before the queue's sdkReady flag is
                // set.
                if (activity != null && EventQueueHolder.checker.sdkReady) {
                    TrackingPolicy trackingPolicy = ActivityLifecycleHolder.service;
                    // All four conditions must hold: tracking enabled, auto tracking on, the
                    // activity not excluded by the policy, and its class lacking the
                    // ExcludeTracking annotation.
                    if (trackingPolicy.isEnabled() && trackingPolicy.autoTrack && !trackingPolicy.isExcluded(activity)
                            && activity.getClass().getAnnotation(ExcludeTracking.class) == null) {
                        JSONObject properties = null;
                        // A JSONException is only logged; the event is still posted with whatever
                        // properties were added before it.
                        try {
                            properties = new JSONObject();
                            String pageTitle = PageUtils.getPageTitle(activity);
                            if (!TextUtils.isEmpty(pageTitle)) {
                                properties.put("_page_title", pageTitle);
                            }
                            String canonicalName = activity.getClass().getCanonicalName();
                            if (!TextUtils.isEmpty(canonicalName)) {
                                properties.put("_page_name", canonicalName);
                            }
                            ReferrerState referrerState = SdkGlobals.referrerState;
                            String referrerTitle = referrerState.title;
                            if (ComposableLambdaFactory.isNonEmpty(referrerTitle)) {
                                properties.put("_referrer_title", referrerTitle);
                            }
                            // The current title becomes the referrer title for the next screen:
                            // after a page titled Home, the next tracked page reports
                            // _referrer_title Home if isNonEmpty accepts it.
                            referrerState.title = pageTitle;
                            String referrerName = referrerState.name;
                            if (ComposableLambdaFactory.isNonEmpty(referrerName)) {
                                properties.put("_referrer_name", referrerName);
                            }
                            // The referrer name is cleared after use, so _referrer_name appears
                            // only if something sets it again before the next screen.
                            referrerState.name = "";
                        } catch (JSONException e) {
                            ChannelFactory.instance.getLogger().logThrowable(e);
                        }
                        // The event carries an empty name; its type marks it as a screen view.
                        EventQueueHolder.checker.postEvent(new TrackEvent(TrackEventType.TRACK_EVENT_TYPE_APPLICATION_APP_VIEW_SCREEN, "", properties, null));
                        return;
                    }
                    return;
                }
                return;
            case 20:
                SdkContext requestContext = ChannelFactory.instance;
                ApiRequest apiRequest = (ApiRequest) this.target;
                ApiResponse response;
                try {
                    response = apiRequest.executeRequest();
                } catch (SocketTimeoutException e) {
                    // Each failure path logs the error and calls onReportFailure with a response
                    // built from the exception message; this clause must precede the IOException
                    // one because SocketTimeoutException is a subclass of it.
                    requestContext.getLogger().logThrowable(e);
                    Object timeoutTag = apiRequest.tag;
                    ((ResponseCallback) this.arg).onReportFailure(ApiResponse.Companion.fromString(e.getMessage()));
                    return;
                } catch (IOException e) {
                    requestContext.getLogger().logThrowable(e);
                    // NetworkException failures pass a null message instead of the exception's
                    // text.
                    if (e instanceof NetworkException) {
                        Object networkTag = apiRequest.tag;
                        ((ResponseCallback) this.arg).onReportFailure(ApiResponse.Companion.fromString((String) null));
                        return;
                    }
                    Object ioTag = apiRequest.tag;
                    ((ResponseCallback) this.arg).onReportFailure(ApiResponse.Companion.fromString(e.getMessage()));
                    return;
                } catch (Throwable th) {
                    // Runtime exceptions and errors are caught too, so unchecked failures still
                    // reach the callback.
                    requestContext.getLogger().logStackTrace(th);
                    Object errorTag = apiRequest.tag;
                    ((ResponseCallback) this.arg).onReportFailure(ApiResponse.Companion.fromString(th.getMessage()));
                    return;
                }
                Object responseTag = apiRequest.tag;
                ResponseCallback responseCallback = (ResponseCallback) this.arg;
                // position holds the status code; only 200 to 299 counts as success, so 204 goes
                // to onReportResponse while 304 or 500 goes to onReportFailure.
                int statusCode = response.position;
                if (statusCode >= 200 && statusCode < 300) {
                    responseCallback.onReportResponse(response);
                } else {
                    responseCallback.onReportFailure(response);
                }
                return;
            case 21:
                EventReporter eventReporter = (EventReporter) this.target;
                DebugModel debugModel = (DebugModel) this.arg;
                // A null model, or a null result from attachSignature, ends the job without
                // sending.
                if (debugModel != null) {
                    SdkContext reportContext = ChannelFactory.instance;
                    DebugModel signedModel = eventReporter.attachSignature(debugModel);
                    if (signedModel == null) {
                        return;
                    }
                    JSONArray payload = new JSONArray();
                    // If signedContent is not a valid JSON object, the error is logged, the array
                    // stays empty and the length check below stops the send.
                    try {
                        payload.put(new JSONObject(signedModel.signedContent));
                    } catch (JSONException e) {
                        reportContext.getLogger().logThrowable(e);
                    }
                    reportContext.getLogger().error("TorleLiaSDK.Api", "report debugModel data:" + payload);
                    if (payload.length() <= 0) {
                        reportContext.getLogger().error("TorleLiaSDK.Api", "request body length must be > 0");
                        return;
                    }
                    String serverUrl = ComposableLambdaFactory.getServerUrl();
                    int timeoutSeconds = reportContext.getConfig().timeout;
                    RequestBuilder requestBuilder = new RequestBuilder();
                    requestBuilder.url = serverUrl;
                    // The configured timeout is in seconds: 15 becomes 15000 ms, while 0 or a
                    // negative value falls back to 60000 ms.
                    requestBuilder.setTimeout(timeoutSeconds > 0 ? timeoutSeconds * 1000 : 60000);
                    // Newline characters are stripped from the serialized array before it becomes
                    // the body.
                    requestBuilder.setBody(payload.toString().replaceAll("\n", ""));
                    // The send result is handled by a MultiTypeHandler built with code 25 and the
                    // same reporter.
                    HttpClient.getInstance().send(requestBuilder, new MultiTypeHandler(25, eventReporter));
                    return;
                }
                return;
            // target is an ApiResponse whose extra field holds the EventReporter; arg is the List
            // passed to uploadRecords with 0 as the first argument.
            case 22:
                ((EventReporter) ((ApiResponse) this.target).extra).uploadRecords(0, (List) this.arg);
                return;
            case 24:
                // The script result is ignored because no callback is given; any exception is
                // reported with code 20013 and swallowed.
                try {
                    ((WebView) this.arg).evaluateJavascript((String) this.target, null);
                    return;
                } catch (Exception e) {
                    ViewUtils.reportError(20013, "send appData to js failed! excetion :" + e.toString(), null, "TorleLiaSDK.JsGetThroughH5Util", "webviewEvaluateJs()", 0);
                    return;
                }
            case 25:
                Function1 payListener = ((CashierDeskDialog) this.arg).onPayListener;
                // Without a pay listener the selection is dropped; the listener's Unit result is
                // ignored.
                if (payListener != null) {
                    payListener.invoke((CashierDeskItem) this.target);
                    return;
                }
                return;
            // Types 0 to 15, 23 and anything above 25 reach here and throw, with the type named in
            // the message.
            default:
                throw new IllegalStateException("library kind " + this.type + " of the merged runnable: see SwitchRunnableLibraryCopies.java");
        }
    }
}
