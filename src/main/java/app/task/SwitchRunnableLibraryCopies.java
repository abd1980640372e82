/*
 * Runs one of many unrelated jobs, chosen by type in run(), with target and arg holding that job's
 * objects; each case casts them to what it expects, so a mismatched pairing fails with
 * ClassCastException. The jobs cover building and starting upload components, setting an event
 * interceptor, task continuations and completion listeners, a callable feeding a task state,
 * text-field watcher removal and popup state, showing a toast, handing a binder to a connection's
 * queue, chaining a serial queue, action handlers, a draining loop that yields, and, for any other
 * type, posting one pending event. Only types 29 and 14 have constructors here.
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

/**
 * The library kinds of SwitchRunnable, split out of SwitchRunnable.java unchanged so its app and SDK kinds build;
 * left out of the build: 0-1 play-services-measurement (package-private AppMeasurementDynamiteService.zza and the
 * components it starts), 2-8 and 13 Play services' Task internals, 9-12 Material text field internals, 14 a toast
 * library's internals, 15 a PPS service connection, 23 a serial executor's queue, 26-28 kotlinx.coroutines
 * internals (undispatched resume, limited dispatcher), default EventBus's pending posts.
 */
final class SwitchRunnableLibraryCopies implements Runnable {
    /**
     * Any value without its own case, such as 29, runs the default branch, which expects arg to be
     * a PostQueue.
     */
    public int type;
    public Object target;
    public Object arg;

    /**
     * Type 29 has no case, so run() takes the default branch and polls this new queue.
     */
    public SwitchRunnableLibraryCopies(EventPoster eventPoster) {
        this.type = 29;
        this.target = eventPoster;
        this.arg = new PostQueue(12, 0);
    }

    /**
     * Type 14 shows a toast described by params for req.
     */
    public SwitchRunnableLibraryCopies(ToastRequest req, ToastParams params) {
        this.type = 14;
        this.target = req;
        this.arg = params;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                // The components are built in this fixed order and each is stored on logSink only
                // after its init call; a component created later may rely on those stored before
                // it.
                LogSink logSink = (LogSink) this.target;
                logSink.getDispatcher().assertInitialized();
                logSink.serviceHelper = new ServiceHelper(logSink);
                MeasurementManager measurementManager = new MeasurementManager(logSink);
                measurementManager.init();
                logSink.measurementManager = measurementManager;
                EventStore eventStore = logSink.getEventStore();
                ServiceHolder serviceHolder = logSink.serviceHolder;
                // serviceHolder must be non-null before it becomes the event store's config.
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
                // A count mismatch is only logged; start-up still goes on and initialized is set.
                if (logSink.initializedCount != logSink.expectedCount) {
                    logSink.getEventChannels().log.error(logSink.initializedCount, logSink.expectedCount, "Not all upload components initialized");
                }
                logSink.initialized = true;
                logSink.getDispatcher().assertInitialized();
                MeasurementManager startedManager = logSink.measurementManager;
                // The manager is started only after initialized is true.
                LogSink.checkInitialized(startedManager);
                startedManager.start();
                if (logSink.uploadScheduler.prefs.getLastUpload() == 0) {
                    PrefsStore prefs = logSink.uploadScheduler.prefs;
                    ((SystemClock2) logSink.getClock()).getClass();
                    // The cast and getClass above only check the clock's type and nullness; the
                    // time stored is System.currentTimeMillis. A stored 0 means no upload time
                    // yet, so the first run records now.
                    prefs.setLastUpload(System.currentTimeMillis());
                }
                logSink.startUp();
                return;
            case 1:
                // Rules for the interceptor: null clears it, the same one may be set again, and a
                // different non-null one may only replace null; otherwise checkState fails.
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
                // A canceled source task cancels the continuation's own task instead of calling
                // the function.
                if (task.isCanceled()) {
                    ((TaskContinuation) this.target).source.cancel();
                    return;
                }
                Object result;
                try {
                    result = ((TaskContinuation) this.target).function.apply(task);
                } catch (TaskExecutionException e) {
                    // A TaskExecutionException is unwrapped when its cause is an Exception;
                    // otherwise the wrapper itself is the failure.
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
                    // The function returns a further task, whose outcome is forwarded by listeners
                    // rather than set here.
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
                // A null task fails the continuation with NullPointerException instead of leaving
                // it pending.
                if (nextTask == null) {
                    ((TaskContinuation) this.target).fail(new NullPointerException("Continuation returned null"));
                } else {
                    TaskContinuation taskContinuation = (TaskContinuation) this.target;
                    // Registering the continuation for success, failure and cancel means whichever
                    // outcome the next task has reaches it, on the shared executor.
                    nextTask.addOnSuccessListener(TaskExecutorPool.sharedExecutor, taskContinuation);
                    nextTask.addOnFailureListener(TaskExecutorPool.sharedExecutor, taskContinuation);
                    nextTask.addOnCanceledListener(TaskExecutorPool.sharedExecutor, taskContinuation);
                }
                return;
            case 4:
                // The listener is read and called under the holder's lock, so a null listener is
                // skipped and nothing runs.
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
                        // A failed task must carry an exception; checkNotNull throws before
                        // onFailure otherwise.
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
                    // The holder's lock field also serves as the ResultContinuation whose then()
                    // receives the finished task's result.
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
                // The returned task's outcome is forwarded to the holder by the three listeners;
                // null fails the holder with NullPointerException.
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
                // The popup state is read once, passed to updatePopupState, then stored.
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
                // The result is handed to the dispatcher's static handler.
                ResultDispatcher.handleResult((ResultDispatcher) this.target, (ResultValue) this.arg);
                return;
            case 14:
                ToastRequest toastRequest = (ToastRequest) this.target;
                // A toast still shown for this request is canceled first; the weak reference may
                // already be cleared, leaving nothing to cancel.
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
                    // The second check inside the class lock keeps two callers from each creating
                    // a manager.
                    synchronized (ToastManager.class) {
                        if (ToastManager.instance == null) {
                            ToastManager.instance = new ToastManager(0);
                        }
                    }
                }
                Activity currentActivity = (Activity) ToastManager.instance.activity;
                int sdkInt = Build.VERSION.SDK_INT;
                ToastView toastView;
                // Choice order: overlay permission gives an overlay on the request's context; else
                // a live activity gives an overlay on it; else API 25 uses SystemToast; else below
                // API 29 with notifications off uses NotificationToast; else ActivityToast.
                // Example: API 28, no permission, no live activity, notifications off gives
                // NotificationToast.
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
                // The layout is skipped only for a view that is not a ToastPosition, on API 30 or
                // higher with a target of 30 or higher, when the lookup reports the change
                // enabled; a reflection failure counts as not enabled, so the layout is applied.
                if (!(toastView instanceof ToastPosition) && sdkInt >= 30
                        && toastRequest.context.getApplicationInfo().targetSdkVersion >= 30) {
                    boolean changeEnabled = true;
                    if (sdkInt >= 30) {
                        try {
                            Method isChangeEnabled = Class.forName("android.app.compat.CompatChanges")
                                    .getMethod("isChangeEnabled", long.class);
                            isChangeEnabled.setAccessible(true);
                            // The result goes through String.valueOf and parseBoolean, so a null
                            // return reads as false.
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
                // The weak reference lets the next request cancel this toast without keeping it
                // alive.
                toastRequest.viewRef = new WeakReference<>(toastView);
                // Duration and text are set whether or not the layout was applied.
                toastView.setDuration(((ToastParams) this.arg).duration);
                toastView.setText(((ToastParams) this.arg).text);
                toastView.show();
                return;
            case 15:
                try {
                    // The binder is offered to the connection's queue; any failure is only logged
                    // with its class name.
                    Log.d("PPSSerivceConnection", "onServiceConnected " + System.currentTimeMillis());
                    ((PpsServiceConnection) this.target).binders.offer((IBinder) this.arg);
                    return;
                } catch (Throwable th) {
                    Log.w("PPSSerivceConnection", "onServiceConnected  ".concat(th.getClass().getSimpleName()));
                    return;
                }
            case 23:
                try {
                    ((Runnable) this.arg).run();
                } catch (Exception e) {
                    // Ignored; the next queued task still runs.
                } finally {
                    RunnableQueue runnableQueue = (RunnableQueue) this.target;
                    synchronized (runnableQueue) {
                        // Under the queue's lock the waiting tail becomes the head and tail is
                        // cleared, so at most one follow-up waits and it runs next on the shared
                        // executor.
                        SwitchRunnable next = (SwitchRunnable) (runnableQueue.head = runnableQueue.tail);
                        runnableQueue.tail = null;
                        if (next != null) {
                            AnalyticsHolder.executor().execute(runnableQueue.head);
                        }
                    }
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
                // Each run posts exactly one pending event; an empty queue throws
                // IllegalStateException.
                PendingPost pendingPost = ((PostQueue) this.arg).poll();
                if (pendingPost == null) {
                    throw new IllegalStateException("No pending post available");
                }
                ((EventPoster) this.target).dispatch(pendingPost);
                return;
        }
    }
}
