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
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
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

import action.ActionHandler;
import action.ActionParam;
import actionresult.ActionResult;
import app.report.EventReporter;
import clock.SystemClock2;
import common.AnalyticsHolder;
import common.RunnableQueue;
import connectivity.NetworkStats;
import coroutine.LogExecutor;
import debug.DebugModel;
import device.DeviceIds;
import dispatch.DrainingQueue;
import events.EventInterceptor;
import events.EventPoster;
import events.PendingPost;
import app.bridge.MultiTypeHandler;
import util.identity.ApiResponse;
import lifecycle.ActivityLifecycleHolder;
import lifecycle.ExcludeTracking;
import comic.api.service.HttpClient;
import comic.api.service.NetworkException;
import net.RequestBuilder;
import net.ResponseCallback;
import postqueue.PostQueue;
import pps.PpsServiceConnection;
import referrer.ReferrerState;
import report.SdkGlobals;
import report.ViewUtils;
import request.ApiRequest;
import results.ResultDispatcher;
import sdk.ChannelFactory;
import tasks.CancelListener;
import tasks.FailureListener;
import tasks.ResultContinuation;
import tasks.SuccessListener;
import tasks.TaskCompletionHolder;
import tasks.TaskContinuation;
import tasks.TaskExecutionException;
import tasks.TaskExecutorPool;
import tasks.TaskHandle;
import tasks.TaskState;
import textfield.AutoCompleteController;
import textfield.EditTextWatcherDelegate;
import textfield.InputTextWatcherDelegate;
import textfield.PopupController;
import textfield.TextWatcherHolder;
import toast.ActivityToast;
import toast.NotificationToast;
import toast.OverlayToast;
import toast.SystemToast;
import toast.ToastManager;
import toast.ToastParams;
import toast.ToastPosition;
import toast.ToastRequest;
import toastview.ToastLayout;
import toastview.ToastView;
import tracker.EventQueueHolder;
import tracker.InstallReferrerCollector;
import tracker.InstallReferrerListener;
import tracker.NetworkChangeHolder;
import tracker.PageViewTracker;
import tracker.SdkContext;
import event.tracker.EventType;
import event.tracker.TrackEvent;
import analytics.util.ComposableLambdaFactory;
import analytics.util.PageUtils;
import analytics.util.PreferenceStore;
import value.ResultValue;

public final class SwitchRunnable implements Runnable {
    public int type;
    public final Object target;
    public Object arg;

    public SwitchRunnable(EventPoster eventPoster) {
        this.type = 29;
        this.target = eventPoster;
        this.arg = new PostQueue(12, 0);
    }

    public SwitchRunnable(ToastRequest req, ToastParams params) {
        this(14, req, params);
    }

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
            case 0:
                LogSink logSink = (LogSink) this.target;
                logSink.getDispatcher().assertInitialized();
                logSink.serviceHelper = new ServiceHelper(logSink);
                MeasurementManager measurementManager = new MeasurementManager(logSink);
                measurementManager.init();
                logSink.measurementManager = measurementManager;
                EventStore eventStore = logSink.getEventStore();
                ServiceHolder serviceHolder = logSink.serviceHolder;
                AnalyticsHolder.checkNotNull(serviceHolder);
                eventStore.config = serviceHolder;
                UploadScheduler uploadScheduler = new UploadScheduler(logSink);
                uploadScheduler.init();
                logSink.uploadScheduler = uploadScheduler;
                SessionTracker sessionTracker = new SessionTracker(logSink);
                sessionTracker.init();
                logSink.sessionTracker = sessionTracker;
                ServiceBinder serviceBinder = new ServiceBinder(logSink, 1);
                serviceBinder.init();
                logSink.serviceBinder = serviceBinder;
                UploadCallback uploadCallback = new UploadCallback(logSink);
                uploadCallback.init();
                logSink.uploadCallback = uploadCallback;
                logSink.clientRegistry = new ClientRegistry(logSink);
                if (logSink.initializedCount != logSink.expectedCount) {
                    logSink.getEventChannels().log.error(logSink.initializedCount, logSink.expectedCount, "Not all upload components initialized");
                }
                logSink.initialized = true;
                logSink.getDispatcher().assertInitialized();
                MeasurementManager startedManager = logSink.measurementManager;
                LogSink.checkInitialized(startedManager);
                startedManager.start();
                if (logSink.uploadScheduler.prefs.getLastUpload() == 0) {
                    PrefsStore prefs = logSink.uploadScheduler.prefs;
                    ((SystemClock2) logSink.getClock()).getClass();
                    prefs.setLastUpload(System.currentTimeMillis());
                }
                logSink.startUp();
                return;
            case 1:
                EventDispatcher2 eventDispatcher = ((AppMeasurementDynamiteService) this.target).b.eventDispatcher;
                MeasurementHost.checkNotNull(eventDispatcher);
                EventInterceptor interceptor = (EventInterceptor) this.arg;
                eventDispatcher.assertInitialized();
                eventDispatcher.assertMainThread();
                if (interceptor != null) {
                    EventInterceptor currentInterceptor = eventDispatcher.interceptor;
                    if (interceptor != currentInterceptor) {
                        AnalyticsHolder.checkState(currentInterceptor == null, "EventInterceptor already set.");
                    }
                }
                eventDispatcher.interceptor = interceptor;
                return;
            case 2:
                TaskHandle task = (TaskHandle) this.arg;
                if (task.isCanceled()) {
                    ((TaskContinuation) this.target).source.cancel();
                    return;
                }
                Object result;
                try {
                    result = ((TaskContinuation) this.target).function.apply(task);
                } catch (TaskExecutionException e) {
                    if (e.getCause() instanceof Exception) {
                        ((TaskContinuation) this.target).source.setException((Exception) e.getCause());
                        return;
                    }
                    ((TaskContinuation) this.target).source.setException(e);
                    return;
                } catch (Exception e) {
                    ((TaskContinuation) this.target).source.setException(e);
                    return;
                }
                ((TaskContinuation) this.target).source.setResult(result);
                return;
            case 3:
                TaskHandle nextTask;
                try {
                    nextTask = (TaskHandle) ((TaskContinuation) this.target).function.apply((TaskHandle) this.arg);
                } catch (TaskExecutionException e) {
                    if (e.getCause() instanceof Exception) {
                        ((TaskContinuation) this.target).source.setException((Exception) e.getCause());
                        return;
                    }
                    ((TaskContinuation) this.target).source.setException(e);
                    return;
                } catch (Exception e) {
                    ((TaskContinuation) this.target).source.setException(e);
                    return;
                }
                if (nextTask == null) {
                    ((TaskContinuation) this.target).fail(new NullPointerException("Continuation returned null"));
                } else {
                    TaskContinuation taskContinuation = (TaskContinuation) this.target;
                    nextTask.addOnSuccessListener(TaskExecutorPool.sharedExecutor, taskContinuation);
                    nextTask.addOnFailureListener(TaskExecutorPool.sharedExecutor, taskContinuation);
                    nextTask.addOnCanceledListener(TaskExecutorPool.sharedExecutor, taskContinuation);
                }
                return;
            case 4:
                synchronized (((TaskCompletionHolder) this.target).lock) {
                    if (((TaskCompletionHolder) this.target).listener != null) {
                        ((CancelListener) ((TaskCompletionHolder) this.target).listener).onCanceled((TaskHandle) this.arg);
                    }
                }
                return;
            case 5:
                synchronized (((TaskCompletionHolder) this.target).lock) {
                    if (((TaskCompletionHolder) this.target).listener != null) {
                        FailureListener failureListener = (FailureListener) ((TaskCompletionHolder) this.target).listener;
                        TaskHandle failedTask = (TaskHandle) this.arg;
                        Exception failure = failedTask.getException();
                        AnalyticsHolder.checkNotNull(failure);
                        failureListener.onFailure(failure);
                    }
                }
                return;
            case 6:
                synchronized (((TaskCompletionHolder) this.target).lock) {
                    if (((TaskCompletionHolder) this.target).listener != null) {
                        ((SuccessListener) ((TaskCompletionHolder) this.target).listener).onSuccess(((TaskHandle) this.arg).getResult());
                    }
                }
                return;
            case 7:
                TaskHandle continuationTask;
                try {
                    continuationTask = ((ResultContinuation) ((TaskCompletionHolder) this.target).lock).then(((TaskHandle) this.arg).getResult());
                } catch (TaskExecutionException e) {
                    TaskCompletionHolder failedHolder = (TaskCompletionHolder) this.target;
                    if (e.getCause() instanceof Exception) {
                        failedHolder.setException((Exception) e.getCause());
                    } else {
                        failedHolder.setException(e);
                    }
                    return;
                } catch (CancellationException e) {
                    ((TaskCompletionHolder) this.target).cancel();
                    return;
                } catch (Exception e) {
                    ((TaskCompletionHolder) this.target).setException(e);
                    return;
                }
                if (continuationTask != null) {
                    TaskCompletionHolder taskCompletionHolder = (TaskCompletionHolder) this.target;
                    continuationTask.addOnSuccessListener(TaskExecutorPool.sharedExecutor, taskCompletionHolder);
                    continuationTask.addOnFailureListener(TaskExecutorPool.sharedExecutor, taskCompletionHolder);
                    continuationTask.addOnCanceledListener(TaskExecutorPool.sharedExecutor, taskCompletionHolder);
                    return;
                }
                ((TaskCompletionHolder) this.target).setException(new NullPointerException("Continuation returned null"));
                return;
            case 8:
                try {
                    ((TaskState) this.arg).setResult(((Callable) this.target).call());
                    return;
                } catch (Exception e) {
                    ((TaskState) this.arg).setException(e);
                    return;
                } catch (Throwable th) {
                    ((TaskState) this.arg).setException(new RuntimeException(th));
                    return;
                }
            case 9:
                ((EditText) this.arg).removeTextChangedListener(((EditTextWatcherDelegate) ((TextWatcherHolder) this.target).watcher).textWatcher);
                return;
            case 10:
                boolean isPopupShowing = ((AutoCompleteTextView) this.arg).isPopupShowing();
                ((AutoCompleteController) ((PopupController) this.target).autoComplete).updatePopupState(isPopupShowing);
                ((AutoCompleteController) ((PopupController) this.target).autoComplete).popupShowing = isPopupShowing;
                return;
            case 11:
                ((AutoCompleteTextView) this.arg).removeTextChangedListener(((AutoCompleteController) ((TextWatcherHolder) this.target).watcher).textWatcher);
                return;
            case 12:
                ((EditText) this.arg).removeTextChangedListener(((InputTextWatcherDelegate) ((TextWatcherHolder) this.target).watcher).textWatcher);
                return;
            case 13:
                ResultDispatcher.handleResult((ResultDispatcher) this.target, (ResultValue) this.arg);
                return;
            case 14:
                ToastRequest toastRequest = (ToastRequest) this.target;
                Reference previousRef = toastRequest.viewRef;
                ToastView previousView;
                if (previousRef != null) {
                    previousView = (ToastView) previousRef.get();
                } else {
                    previousView = null;
                }
                if (previousView != null) {
                    previousView.cancel();
                }
                ToastParams toastParams = (ToastParams) this.arg;
                if (ToastManager.instance == null) {
                    synchronized (ToastManager.class) {
                        if (ToastManager.instance == null) {
                            ToastManager.instance = new ToastManager(0);
                        }
                    }
                }
                Activity currentActivity = (Activity) ToastManager.instance.activity;
                int sdkInt = Build.VERSION.SDK_INT;
                ToastView toastView;
                if (Settings.canDrawOverlays(toastRequest.context)) {
                    toastView = new OverlayToast(toastRequest.context);
                } else if (currentActivity != null && !currentActivity.isFinishing() && !currentActivity.isDestroyed()) {
                    toastView = new OverlayToast(currentActivity);
                } else if (sdkInt == 25) {
                    toastView = new SystemToast(toastRequest.context);
                } else if (sdkInt < 29 && !toastRequest.context.getSystemService(NotificationManager.class).areNotificationsEnabled()) {
                    toastView = new NotificationToast(toastRequest.context);
                } else {
                    toastView = new ActivityToast(toastRequest.context);
                }
                // The custom layout is skipped when the platform compat change is enabled.
                boolean applyLayout = true;
                if (!(toastView instanceof ToastPosition) && sdkInt >= 30
                        && toastRequest.context.getApplicationInfo().targetSdkVersion >= 30) {
                    boolean changeEnabled = true;
                    if (sdkInt >= 30) {
                        try {
                            Method isChangeEnabled = Class.forName("android.app.compat.CompatChanges")
                                    .getMethod("isChangeEnabled", long.class);
                            isChangeEnabled.setAccessible(true);
                            changeEnabled = Boolean.parseBoolean(String.valueOf(isChangeEnabled.invoke(null,
                                    Long.valueOf(147798919L))));
                        } catch (ClassNotFoundException | InvocationTargetException | NoSuchMethodException
                                | IllegalAccessException e) {
                            e.printStackTrace();
                            changeEnabled = false;
                        }
                    }
                    applyLayout = !changeEnabled;
                }
                if (applyLayout) {
                    ToastLayout layout = toastParams.layout;
                    toastView.setView(layout.createView(toastRequest.context));
                    toastView.setGravity(layout.gravity(), layout.xOffset(), layout.yOffset());
                    toastView.setMargin(layout.horizontalMargin(), layout.verticalMargin());
                }
                toastRequest.viewRef = new WeakReference<>(toastView);
                toastView.setDuration(((ToastParams) this.arg).duration);
                toastView.setText(((ToastParams) this.arg).text);
                toastView.show();
                return;
            case 15:
                try {
                    Log.d("PPSSerivceConnection", "onServiceConnected " + System.currentTimeMillis());
                    ((PpsServiceConnection) this.target).binders.offer((IBinder) this.arg);
                    return;
                } catch (Throwable th) {
                    Log.w("PPSSerivceConnection", "onServiceConnected  ".concat(th.getClass().getSimpleName()));
                    return;
                }
            case 16:
                Context context = (Context) this.arg;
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
                        long startTime = System.currentTimeMillis();
                        DeviceIds deviceIds = ChannelFactory.instance.getDeviceIds();
                        boolean savedReferrer = PreferenceStore.getBoolean("is_save_installreferrer", false);
                        if (savedReferrer) {
                            deviceIds.installReferrerSaved = savedReferrer;
                        }
                        InstallReferrerClient referrerClient = InstallReferrerClient.newBuilder(referrerContext).build();
                        referrerClient.startConnection(new InstallReferrerListener(installReferrerCollector, referrerClient, startTime));
                        return;
                    } catch (Exception e) {
                        ViewUtils.reportError(20017, e.toString(), (String) null, "TorleLiaSDK.DataCollationManager", "connectInstallReferrerClient()", 0);
                        return;
                    }
                } else {
                    return;
                }
            case 18:
                SdkContext networkContext = ChannelFactory.instance;
                NetworkChangeHolder networkChangeHolder = (NetworkChangeHolder) this.target;
                int previousType = networkChangeHolder.networkType;
                try {
                    if (((NetworkCapabilities) this.arg).hasTransport(1)) {
                        NetworkStats.reportNetworkType(9);
                    } else if (((NetworkCapabilities) this.arg).hasTransport(0)) {
                        // Map the telephony network type to the SDK's connection code.
                        int networkType;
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
                        networkChangeHolder.networkType = networkType;
                        return;
                    } else {
                        return;
                    }
                } catch (Exception e) {
                    networkContext.getLogger().error("TorleLiaSDK.SENetworkChangeListener", e.toString());
                    return;
                }
                return;
            case 19:
                PageViewTracker pageViewTracker = (PageViewTracker) this.target;
                Activity activity = (Activity) this.arg;
                if (activity != null && EventQueueHolder.instance.enabled) {
                    TrackingPolicy trackingPolicy = ActivityLifecycleHolder.instance;
                    if (trackingPolicy.isEnabled() && trackingPolicy.autoTrack && !trackingPolicy.isExcluded(activity)
                            && activity.getClass().getAnnotation(ExcludeTracking.class) == null) {
                        JSONObject properties = null;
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
                            referrerState.title = pageTitle;
                            String referrerName = referrerState.name;
                            if (ComposableLambdaFactory.isNonEmpty(referrerName)) {
                                properties.put("_referrer_name", referrerName);
                            }
                            referrerState.name = "";
                        } catch (JSONException e) {
                            ChannelFactory.instance.getLogger().logThrowable(e);
                        }
                        EventQueueHolder.instance.enqueue(new TrackEvent(EventType.TRACK_EVENT_TYPE_APPLICATION_APP_VIEW_SCREEN, "", properties, (String) null));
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
                    response = apiRequest.execute();
                } catch (SocketTimeoutException e) {
                    requestContext.getLogger().logThrowable(e);
                    Object timeoutTag = apiRequest.tag;
                    ((ResponseCallback) this.arg).onFailure(ApiResponse.fromMessage(e.getMessage()));
                    return;
                } catch (IOException e) {
                    requestContext.getLogger().logThrowable(e);
                    if (e instanceof NetworkException) {
                        Object networkTag = apiRequest.tag;
                        ((ResponseCallback) this.arg).onFailure(ApiResponse.fromMessage((String) null));
                        return;
                    }
                    Object ioTag = apiRequest.tag;
                    ((ResponseCallback) this.arg).onFailure(ApiResponse.fromMessage(e.getMessage()));
                    return;
                } catch (Throwable th) {
                    requestContext.getLogger().logStackTrace(th);
                    Object errorTag = apiRequest.tag;
                    ((ResponseCallback) this.arg).onFailure(ApiResponse.fromMessage(th.getMessage()));
                    return;
                }
                Object responseTag = apiRequest.tag;
                ResponseCallback responseCallback = (ResponseCallback) this.arg;
                int statusCode = response.statusCode;
                if (statusCode >= 200 && statusCode < 300) {
                    responseCallback.onSuccess(response);
                } else {
                    responseCallback.onFailure(response);
                }
                return;
            case 21:
                EventReporter eventReporter = (EventReporter) this.target;
                DebugModel debugModel = (DebugModel) this.arg;
                if (debugModel != null) {
                    SdkContext reportContext = ChannelFactory.instance;
                    DebugModel signedModel = eventReporter.attachSignature(debugModel);
                    if (signedModel == null) {
                        return;
                    }
                    JSONArray payload = new JSONArray();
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
                    requestBuilder.setTimeout(timeoutSeconds > 0 ? timeoutSeconds * 1000 : 60000);
                    requestBuilder.setBody(payload.toString().replaceAll("\n", ""));
                    HttpClient.getInstance().send(requestBuilder, new MultiTypeHandler(25, eventReporter));
                    return;
                }
                return;
            case 22:
                ((EventReporter) ((ApiResponse) this.target).reporter).uploadRecords(0, (List) this.arg);
                return;
            case 23:
                try {
                    ((Runnable) this.arg).run();
                } catch (Exception e) {
                    // Ignored; the next queued task still runs.
                } finally {
                    RunnableQueue runnableQueue = (RunnableQueue) this.target;
                    synchronized (runnableQueue) {
                        SwitchRunnable next = (SwitchRunnable) (runnableQueue.head = runnableQueue.tail);
                        runnableQueue.tail = null;
                        if (next != null) {
                            AnalyticsHolder.executor().execute(runnableQueue.head);
                        }
                    }
                }
                return;
            case 24:
                try {
                    ((WebView) this.arg).evaluateJavascript((String) this.target, null);
                    return;
                } catch (Exception e) {
                    ViewUtils.reportError(20013, "send appData to js failed! excetion :" + e.toString(), (String) null, "TorleLiaSDK.JsGetThroughH5Util", "webviewEvaluateJs()", 0);
                    return;
                }
            case 25:
                Function1 payListener = ((CashierDeskDialog) this.arg).onPayListener;
                if (payListener != null) {
                    payListener.invoke((CashierDeskItem) this.target);
                    return;
                }
                return;
            case 26:
                ((ActionHandler) this.target).handle((ActionParam) this.arg, Unit.INSTANCE);
                return;
            case 27:
                ((ActionHandler) this.arg).handle((ActionResult) this.target, Unit.INSTANCE);
                return;
            case 28:
                // Runs queued tasks; after 16 of them it hands back to the dispatcher when it asks for that.
                int drained = 0;
                DrainingQueue drainingQueue;
                do {
                    try {
                        ((Runnable) this.arg).run();
                    } catch (Throwable th) {
                        SdkGlobals.logError(LogExecutor.instance, th);
                    }
                    drainingQueue = (DrainingQueue) this.target;
                    Runnable nextRunnable = drainingQueue.poll();
                    if (nextRunnable == null) {
                        return;
                    }
                    this.arg = nextRunnable;
                } while (++drained < 16 || !drainingQueue.dispatcher.shouldYield());
                drainingQueue.dispatcher.dispatch(drainingQueue, this);
                return;
            default:
                PendingPost pendingPost = ((PostQueue) this.arg).poll();
                if (pendingPost == null) {
                    throw new IllegalStateException("No pending post available");
                }
                ((EventPoster) this.target).dispatch(pendingPost);
                return;
        }
    }
}
