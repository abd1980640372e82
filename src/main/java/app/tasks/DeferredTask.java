/*
 * Runs one of many small jobs, chosen by the int mode and fed by three untyped slots: target,
 * payload and extra. run() casts the slots to the types its case expects, so a creator must put
 * matching objects in matching slots, and a wrong type fails with ClassCastException only when the
 * task runs. Cases cover UI callbacks, fragment operations, billing failure, measurement events,
 * properties and app instance ids, upload job completion, app bar flings, crash report pacing and
 * reflective callbacks. Mode 2 chains into mode 1 by posting a new task to a Handler, and mode 18
 * reposts itself each animation frame until its scroller stops.
 */
package app.tasks;

import android.app.job.JobParameters;
import android.content.ContentValues;
import android.database.sqlite.SQLiteException;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.k_2;
import androidx.fragment.app.m1_2;

import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.internal.measurement.b0_2;
import com.google.android.gms.internal.measurement.f0_2;
import com.google.android.gms.internal.measurement.f2_2;
import com.google.android.gms.internal.measurement.g2_2;
import com.google.android.gms.internal.measurement.j2_2;
import com.google.android.gms.internal.measurement.k2_2;
import com.google.android.gms.internal.measurement.k3_2;
import com.google.android.gms.internal.measurement.u0_2;
import com.google.android.gms.internal.measurement.y_2;
import com.google.android.gms.measurement.internal.zzac;
import com.google.android.gms.measurement.internal.zzas;
import com.google.android.gms.measurement.internal.zzau;
import com.google.android.gms.measurement.internal.zzlk;
import com.google.android.gms.measurement.internal.zzq;
import com.google.android.material.appbar.AppBarLayout;

import core.FontCallback;
import app.core.TypedDelegate;

import app.task.AppMeasurement;
import measurement.ConsentType;
import app.task.EventChannels;
import measurement.EventConverter;
import measurement.EventDispatcher2;
import app.task.EventLogger;
import measurement.EventStore;
import measurement.JobCallback;
import app.task.LogSink;
import measurement.LoggedValue;
import measurement.MeasurementPrefs;
import measurement.MeasurementService;
import measurement.MeasurementServiceHandler;
import measurement.MeasurementUtils;
import measurement.ReferrerClient;
import measurement.ServiceClient;
import app.task.ServiceHolder;
import measurement.WorkerScheduler;

import billing.BillingConnection;
import billing.BillingListener;
import billing.BillingRequest;
import billing.BillingResults;
import billing.PurchaseConfig;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import connection.CallbackHost;
import connection.LifecycleFragment;

import views.ViewAnimations;

import checks.AnalyticsHolder;

import holders.ContentInfoLegacy;

import jobs.UploadJobHost;

import behavior.HeaderFlingBehavior;

import functions.ResultConsumer;

import transition.StringFormatter;

import sdk.BillingEvents;
import sdk.ViewUtils;

import pairs.ObjectPair;

import binder.ParcelProxy;

import shared.CrashReport;
import shared.SettingsStore;

import analytics.EventNames;

import crashreports.ReportQueue;

import async.CompletableTask;

import overlay.ViewAttacher;

import errors.Failures;

public final class DeferredTask implements Runnable {
    /**
     * Each slot's meaning depends on mode. Mode 1 reads target as a ResultConsumer and payload as
     * its argument, while mode 20 reads target as a CrashReport.
     */
    public final Object target;
    public final Object payload;
    // Additional context data needed for execution
    public final Object extra;
    // Task execution mode
    public int mode;

    /**
     * reportQueue lands in extra, report in target and task in payload. Mode 20 then routes run()
     * to retryWithDelay, which casts the slots back in exactly that arrangement.
     */
    public DeferredTask(ReportQueue reportQueue, CrashReport report, CompletableTask task) {
        this(reportQueue, report, task, 20);
    }

    /**
     * The first argument goes into extra, not target, so new DeferredTask(a, b, c, 1) yields
     * target b, payload c and extra a. Mode 2 relies on this when it posts its follow-up task.
     */
    public DeferredTask(Object owner, Object target, Object payload, int mode) {
        this.mode = mode;
        this.extra = owner;
        this.target = target;
        this.payload = payload;
    }

    // Takes target, payload and extra in that order; the last argument only selects this overload
    public DeferredTask(Object target, Object payload, Object extra, int mode, int variant) {
        this.mode = mode;
        this.target = target;
        this.payload = payload;
        this.extra = extra;
    }

    /**
     * Calls the Method in target reflectively on payload, passing two arguments: the String in
     * extra and null.
     */
    private void invokeCallback() {
        try {
            ((Method) target).invoke(payload, (String) extra, null);
        } catch (Exception exception) {
            // Any failure is caught and handed to ViewUtils.report with this fixed code instead of
            // leaving run(). That includes wrong argument types and exceptions thrown inside the
            // invoked method.
            int code = 20013;
            ViewUtils.report(code, "send appData to js failed! excetion :" + exception.toString(), null, "TorleLiaSDK.JsGetThroughH5Util", "webviewEvaluateJs()", 0);
        }

    }
    /**
     * Sends the report, resets the limiter counter to zero, then blocks the running thread for the
     * computed delay before returning.
     */
    private void retryWithDelay() {
        ReportQueue reporter = (ReportQueue) this.extra;
        CrashReport report = (CrashReport) this.target;
        CompletableTask task = (CompletableTask) this.payload;
        reporter.send(report, task);
        ((AtomicInteger) reporter.limiter.counter).set(0);
        ReportQueue delayCalculator = reporter;
        // The delay in ms is min(3600000, 60000 / ratePerMinute * backoffBase ^
        // backoffExponent()). For example, rate 10 gives 6000 ms; base 2 with exponent 3
        // multiplies by 8, giving 48000 ms, logged as "48.00 s". Since 60000.0 is a double, a rate
        // of zero gives Infinity, which the cap turns into one hour.
        double baseDelay = 60000.0 / delayCalculator.ratePerMinute;
        double multiplier = Math.pow(delayCalculator.backoffBase, delayCalculator.backoffExponent());
        double delayMs = Math.min(3600000.0, baseDelay * multiplier);
        // Locale.US keeps the decimal separator a dot whatever the device locale is.
        String delayKey = "Delay for: " + String.format(Locale.US, "%.2f", delayMs / 1000.0) + " s for report: " + report.reportId;
        // 3 is Log.DEBUG, so the message is only written when debug logging is enabled for that
        // tag.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", delayKey, null);
        }
        try {
            // An interrupt only shortens the wait. The exception is caught and run() returns
            // normally.
            Thread.sleep((long) delayMs);
        } catch (InterruptedException base) {
        }
    }
    /**
     * Logs that the last upload request was processed, then passes the JobParameters in extra to
     * jobFinished on the host's callback.
     */
    private final void notifyUploadFinished() {
        UploadJobHost service = (UploadJobHost) this.target;
        EventChannels logger = (EventChannels) this.payload;
        JobParameters params = (JobParameters) this.extra;
        // getClass() only dereferences service, so a null target throws NullPointerException
        // before anything is logged.
        service.getClass();
        logger.verbose.log("AppMeasurementJobService processed last upload request.");
        ((JobCallback) service.callback).jobFinished(params);
    }
    /**
     * Advances an app bar fling by one animation frame. Nothing happens when payload is null or
     * the behaviour's scroller is null.
     */
    private void continueFling() {
        View scrollView = (View) this.payload;
        if (scrollView != null) {
            HeaderFlingBehavior flingContext = (HeaderFlingBehavior) this.extra;
            OverScroller scroller = flingContext.scroller;
            if (scroller != null) {
                // computeScrollOffset() moves the scroller forward and stays true while the fling
                // runs. Each true result sets the offset to the new Y and reposts this same task,
                // so the loop ends only once it returns false.
                if (scroller.computeScrollOffset()) {
                    flingContext.setOffset((CoordinatorLayout) this.target, scrollView, flingContext.scroller.getCurrY());
                    ViewAnimations.postOnAnimation(scrollView, this);
                } else {
                    // On the finishing branch, extra must also be an AppBarLayout.BaseBehavior and
                    // payload an AppBarLayout; the moving branch did not need those concrete
                    // types.
                    CoordinatorLayout coordinator = (CoordinatorLayout) this.target;
                    AppBarLayout.BaseBehavior behavior = (AppBarLayout.BaseBehavior) flingContext;
                    behavior.getClass();
                    AppBarLayout appBar = (AppBarLayout) scrollView;
                    behavior.A(coordinator, appBar);
                    // Only when the bar's l flag is set is f, given y of the coordinator, passed
                    // on to e.
                    if (appBar.l) {
                        appBar.e(appBar.f(AppBarLayout.BaseBehavior.y(coordinator)));
                    }
                }
            }
        }
    }
// Handles deferred tasks based on operation mode (e.g., retry, notification, scrolling). Uses reflection for JS callbacks.
    @Override
    public final void run() {
        // mode is read once into a local, so changing the field while run() executes does not
        // change the chosen case.
        int i = mode;
        Object callResult = null;
        switch (i) {
            // Mode 0 hands the Typeface in payload to the delegate's FontCallback. A null callback
            // makes it a no-op.
            case 0:
                TypedDelegate fontDelegate = (TypedDelegate) target;
                Typeface typeface = (Typeface) payload;
                FontCallback listener = (FontCallback) fontDelegate.callback;
                if (listener != null) {
                    listener.onTypeface(typeface);
                    break;
                }
                break;
            // Mode 1 passes payload to the ResultConsumer in target. Mode 2 posts tasks of this
            // kind.
            case 1:
                ((ResultConsumer) target).accept(payload);
                break;
            // Mode 2 runs the Callable in target on the current thread, then posts a mode 1 task
            // to the Handler in extra. Through the 4-argument constructor, that task gets target =
            // callback and payload = callResult, so the handler's thread runs
            // callback.accept(callResult).
            case 2:
                try {
                    callResult = ((Callable) target).call();
                } catch (Exception unused) {
                }
                // If call() throws, callResult stays null and the consumer still receives null.
                ResultConsumer callback = (ResultConsumer) payload;
                ((Handler) extra).post(new DeferredTask(this, callback, callResult, 1));
                break;
            // Mode 3 treats target as the list of pending operations. The contains check means
            // work happens at most once per operation: a second run, or one after the operation
            // was removed elsewhere, does nothing.
            case 3:
                List pendingOperations = (List) target;
                m1_2 operation = (m1_2) payload;
                if (pendingOperations.contains(operation)) {
                    pendingOperations.remove(operation);
                    k_2 operationGroup = (k_2) extra;
                    operationGroup.getClass();
                    View view = operation.c.c0;
                    StringFormatter.apply(operation.a, view);
                }

                break;
            // Mode 4 calls n() on target, then logs the completed transition for the operation in
            // payload when s0_2.J(2) is true.
            case 4:
                ((androidx.fragment.app.j_2) target).n();
                if (androidx.fragment.app.s0_2.J(2)) {
                    Log.v("FragmentManager", "Transition for operation " + ((m1_2) payload) + "has completed");
                }
                break;
            // Mode 5 reports BillingResults.failedResult twice: once as an event on the
            // connection's logger, and once to the listener with the request's payload. It then
            // returns.
            case 5:
                BillingConnection billingConnection = (BillingConnection) target;
                BillingListener billingListener = (BillingListener) payload;
                BillingRequest billingRequest = (BillingRequest) extra;
                k3_2 billingLogger = billingConnection.logger;
                PurchaseConfig failedResult = BillingResults.failedResult;
                billingLogger.n(BillingEvents.create(24, 4, failedResult));
                billingListener.onResult(failedResult, billingRequest.getPayload());
                return;
            case 6:
                // Mode 6 needs extra to be a CallbackHost. The getClass() calls only dereference
                // it, so a null extra throws NullPointerException and nothing else happens.
                CallbackHost callbackHost = (CallbackHost) extra;
                callbackHost.getClass();
                callbackHost.getClass();
                callbackHost.getClass();
                callbackHost.getClass();
                callbackHost.getClass();
                break;
            // Mode 7 replays the callback's steps in ascending order up to the fragment's state.
            // For example, state 3 calls c with the saved bundle stored under the key in payload,
            // then f, then d; state 0 calls nothing.
            case 7:
                LifecycleFragment lifecycleFragment = (LifecycleFragment) extra;
                LifecycleCallback lifecycleCallback = (LifecycleCallback) target;
                if (lifecycleFragment.state > 0) {
                    Bundle savedState = lifecycleFragment.savedState;
                    // A null savedState hands c a null bundle instead of failing.
                    lifecycleCallback.c(savedState != null ? savedState.getBundle((String) payload) : null);
                }
                if (lifecycleFragment.state >= 2) {
                    lifecycleCallback.f();
                }
                if (lifecycleFragment.state >= 3) {
                    lifecycleCallback.d();
                }
                if (lifecycleFragment.state >= 4) {
                    lifecycleCallback.g();
                }
                if (lifecycleFragment.state >= 5) {
                    lifecycleCallback.getClass();
                }
                break;
            case 8:
                // Mode 8 uses an ObjectPair in extra, package name first and ReferrerClient
                // second, and the binder in target. A Bundle holding package_name is sent with
                // transaction code 1 and a Bundle is read back.
                ObjectPair referrerRequest = (ObjectPair) extra;
                ReferrerClient referrerClient = (ReferrerClient) referrerRequest.second;
                String packageName = (String) referrerRequest.first;
                b0_2 referrerService = (b0_2) target;
                AppMeasurement referrerRuntime = referrerClient.runtime;
                WorkerScheduler referrerScheduler = referrerRuntime.scheduler;
                AppMeasurement.checkActive(referrerScheduler);
                referrerScheduler.checkOnWorkerThread();
                Bundle referrerArgs = new Bundle();
                referrerArgs.putString("package_name", packageName);
                try {
                    ParcelProxy proxy = (com.google.android.gms.internal.measurement.z_2) referrerService;
                    Parcel data = proxy.obtainParcel();
                    y_2.c(data, referrerArgs);
                    Parcel reply = proxy.transact(data, 1);
                    Bundle response = (Bundle) y_2.a(reply, Bundle.CREATOR);
                    // The reply parcel is recycled right after its Bundle is read.
                    reply.recycle();
                    // A null reply is only logged, and no value is kept.
                    if (response == null) {
                        EventChannels nullResponseLogs = referrerRuntime.logs;
                        AppMeasurement.checkActive(nullResponseLogs);
                        nullResponseLogs.error.log("Install Referrer Service returned a null response");
                    }
                } catch (Exception referrerException) {
                    // Any exception from the transaction is logged with its message and does not
                    // stop the case.
                    EventChannels referrerLogs = referrerRuntime.logs;
                    AppMeasurement.checkActive(referrerLogs);
                    EventLogger referrerErrorLog = referrerLogs.error;
                    String message = referrerException.getMessage();
                    referrerErrorLog.logArg(message, "Exception occurred while retrieving the Install Referrer");
                }
                // Whether the request succeeded or not, the case ends by throwing
                // IllegalStateException, so mode 8 never returns normally.
                WorkerScheduler referrerScheduler2 = referrerRuntime.scheduler;
                AppMeasurement.checkActive(referrerScheduler2);
                referrerScheduler2.checkOnWorkerThread();
                throw new IllegalStateException("Unexpected call on client side");
            case 9:
                // Mode 9 stores default event parameters for the app id in payload, taking the
                // Bundle from extra. A null or empty Bundle stores an empty parameter set.
                MeasurementServiceHandler paramsHandler = (MeasurementServiceHandler) target;
                String appId = (String) payload;
                Bundle parameters = (Bundle) extra;
                EventStore store = paramsHandler.sink.store;
                LogSink.checkInitialized(store);
                store.checkOnWorkerThread();
                store.checkInitialized();
                AppMeasurement storeRuntime = (AppMeasurement) store.runtime;
                AnalyticsHolder.checkNotEmpty(appId);
                AnalyticsHolder.checkNotEmpty("dep");
                TextUtils.isEmpty("");
                zzas eventParams = null;
                if (parameters != null && !parameters.isEmpty()) {

                    // Working on a new Bundle leaves the caller's Bundle unchanged when entries
                    // are dropped or rewritten.
                    Bundle parametersCopy = new Bundle(parameters);
                    Iterator<String> keys = parametersCopy.keySet().iterator();
                    // Each key ends one of three ways. A null key is logged as an error and
                    // dropped; a value that normalizes to null is logged as a warning and dropped;
                    // any other value is replaced by its normalized form and kept.
                    while (keys.hasNext()) {
                        String key = keys.next();
                        if (key == null) {
                            EventChannels nameLogs = storeRuntime.logs;
                            AppMeasurement.checkActive(nameLogs);
                            nameLogs.error.log("Param name can't be null");
                        } else {
                            MeasurementUtils utils = storeRuntime.utils;
                            AppMeasurement.checkComponent(utils);
                            Object normalized = utils.normalizeValue(parametersCopy.get(key), key);
                            if (normalized == null) {

                                EventChannels valueLogs = storeRuntime.logs;
                                AppMeasurement.checkActive(valueLogs);
                                String paramName = storeRuntime.formatter.formatParamName(key);
                                valueLogs.warning.logArg(paramName, "Param value can't be null");
                            } else {
                                MeasurementUtils utils2 = storeRuntime.utils;
                                AppMeasurement.checkComponent(utils2);
                                utils2.putValue(parametersCopy, key, normalized);
                                // continue skips the removal below, so only rejected keys reach
                                // keys.remove().
                                continue;
                            }
                        }
                        // Removal goes through the iterator so the loop can carry on over the
                        // remaining keys.
                        keys.remove();
                    }

                    eventParams = new zzas(parametersCopy);
                }
                // Reached when parameters was null or empty.
                if (eventParams == null) {
                    eventParams = new zzas(new Bundle());
                }
                EventConverter paramsConverter = store.sink.converter;
                LogSink.checkInitialized(paramsConverter);
                f2_2 eventBuilder = g2_2.u();
                eventBuilder.f();
                g2_2.G(0L, (g2_2) eventBuilder.b);
                // Each surviving key becomes one parameter entry carrying its name and value. Each
                // value is null-checked again before conversion.
                for (String name : eventParams.a.keySet()) {
                    j2_2 paramBuilder = k2_2.u();
                    paramBuilder.i(name);
                    Object paramValue = eventParams.a.get(name);
                    AnalyticsHolder.checkNotNull(paramValue);
                    paramsConverter.putParameter(paramBuilder, paramValue);
                    eventBuilder.j(paramBuilder);
                }
                // These serialized bytes are what gets stored, and their length is logged next to
                // the formatted app id.
                byte[] serialized = ((g2_2) eventBuilder.d()).c();
                EventChannels saveLogs = ((AppMeasurement) store.runtime).logs;
                AppMeasurement.checkActive(saveLogs);
                EventLogger saveLog = saveLogs.verbose;
                String loggedAppId = ((AppMeasurement) store.runtime).formatter.formatAppId(appId);
                Integer size = Integer.valueOf(serialized.length);
                saveLog.logArgs(loggedAppId, size, "Saving default event parameters, appId, data size");
                ContentValues contentValues = new ContentValues();
                contentValues.put("app_id", appId);
                contentValues.put("parameters", serialized);
                try {
                    // 5 is SQLiteDatabase.CONFLICT_REPLACE, so a row that clashes with an existing
                    // one replaces it instead of failing. A result of -1 marks an insert error and
                    // is only logged.
                    if (store.getDatabase().insertWithOnConflict("default_event_params", null, contentValues, 5) == -1) {
                        EventChannels insertLogs = ((AppMeasurement) store.runtime).logs;
                        AppMeasurement.checkActive(insertLogs);
                        insertLogs.error.logArg(EventChannels.appIdValue(appId), "Failed to insert default event parameters (got -1). appId");
                    }
                } catch (SQLiteException sqliteException) {
                    // SQLite errors are logged with the app id and not rethrown, so run() returns
                    // normally.
                    EventChannels storeLogs = ((AppMeasurement) store.runtime).logs;
                    AppMeasurement.checkActive(storeLogs);
                    LoggedValue appIdValue = EventChannels.appIdValue(appId);
                    storeLogs.error.logArgs(appIdValue, sqliteException, "Error storing default event parameters. appId");
                }
                return;
            case 10:
                // Mode 10 first calls sink.prepare(). Then a null value from c.d() clears the
                // conditional property in target for payload, and any other value sets it.
                MeasurementServiceHandler conditionalHandler = (MeasurementServiceHandler) extra;
                conditionalHandler.sink.prepare();
                zzac conditionalProperty = (zzac) target;
                Object currentValue = conditionalProperty.c.d();
                zzq conditionalTarget = (zzq) payload;
                if (currentValue == null) {
                    conditionalHandler.sink.clearConditionalProperty(conditionalProperty, conditionalTarget);
                } else {
                    conditionalHandler.sink.setConditionalProperty(conditionalProperty, conditionalTarget);
                }
                return;
            case 11:
                // Mode 11 processes the event in target for the zzq in payload. If configs reports
                // a config for that app id, it first passes the event through the cached engine.
                MeasurementServiceHandler eventHandler = (MeasurementServiceHandler) extra;
                zzau event = (zzau) target;
                eventHandler.getClass();
                // A _cmp event whose _cis parameter is "referrer broadcast" or "referrer API"
                // becomes a copy named _cmpx with the other fields kept. Other _cmp events, and
                // ones without parameters, pass unchanged.
                if ("_cmp".equals(event.a)) {
                    zzas campaignParams = event.b;
                    if (campaignParams != null && campaignParams.a.size() != 0) {
                        String campaignSource = campaignParams.a.getString("_cis");
                        if ("referrer broadcast".equals(campaignSource) || "referrer API".equals(campaignSource)) {
                            EventLogger filterLog = eventHandler.sink.logs().debug;
                            String eventText = event.toString();
                            filterLog.logArg(eventText, "Event has been filtered ");
                            event = new zzau("_cmpx", event.b, event.c, event.d);
                        }
                    }
                }

                String eventName = event.a;
                zzq eventTarget = (zzq) payload;
                LogSink sink = eventHandler.sink;
                ServiceHolder configs = sink.configs;
                EventConverter eventConverter = sink.converter;
                LogSink.checkInitialized(configs);
                if (configs.hasConfig(eventTarget.a)) {
                    EventLogger configLog = sink.logs().verbose;
                    String configAppId = eventTarget.a;
                    configLog.logArg(configAppId, "EES config found for");
                    ServiceHolder configs2 = sink.configs;
                    LogSink.checkInitialized(configs2);
                    f0_2 engine = null;
                    // An empty app id leaves engine null, which is logged as not loaded.
                    if (!TextUtils.isEmpty(configAppId)) {
                        engine = (f0_2) configs2.configCache.get(configAppId);
                    }
                    if (engine != null) {
                        try {
                            if (false) {
                                throw (u0_2) null;
                            }
                            ContentInfoLegacy engineState = engine.c;
                            LogSink.checkInitialized(eventConverter);
                            HashMap eventParamMap = EventConverter.toParameterMap(event.b.d(), true);
                            // A name found in EventNames.sourceNames is swapped for its matching
                            // target name before reaching the engine; names without a mapping go
                            // through unchanged.
                            String mappedName = SettingsStore.mapName(eventName, EventNames.sourceNames, EventNames.targetNames);
                            String engineEventName = mappedName == null ? eventName : mappedName;
                            // When engine.b returns true, the event and every event the engine
                            // created are processed here. The case then returns, skipping the
                            // fallback at its end.
                            if (engine.b(new com.google.android.gms.internal.measurement.b_2(engineEventName, event.d, eventParamMap))) {
                                ContentInfoLegacy currentState = engine.c;
                                // If second and first of engine.c differ, this is logged as an
                                // edited event and the event is rebuilt from engineState.second.
                                // Otherwise the current event is kept.
                                if (!((com.google.android.gms.internal.measurement.b_2) currentState.second).equals((com.google.android.gms.internal.measurement.b_2) currentState.first)) {
                                    sink.logs().verbose.logArg(eventName, "EES edited event");
                                    LogSink.checkInitialized(eventConverter);
                                    event = EventConverter.toEvent((com.google.android.gms.internal.measurement.b_2) engineState.second);
                                }
                                sink.prepare();
                                sink.processEvent(event, eventTarget);
                                // Created events from the third list are converted and processed
                                // after the main event, in list order, for the same target.
                                if (!((List) engine.c.third).isEmpty()) {
                                    for (com.google.android.gms.internal.measurement.b_2 createdEvent : (List<com.google.android.gms.internal.measurement.b_2>) engineState.third) {
                                        EventLogger createdLog = sink.logs().verbose;
                                        String createdName = createdEvent.a;
                                        createdLog.logArg(createdName, "EES logging created event");
                                        LogSink.checkInitialized(eventConverter);
                                        zzau converted = EventConverter.toEvent(createdEvent);
                                        sink.prepare();
                                        sink.processEvent(converted, eventTarget);
                                    }
                                }
                                return;
                            }
                        } catch (u0_2 unused2) {

                            // The error is logged with eventTarget.b and the event name, and the
                            // event falls through to plain processing.
                            sink.logs().error.logArgs(eventTarget.b, eventName, "EES error. appId, eventName");
                        }
                        // Reached when b returned false or threw; the fallback below then
                        // processes the event without engine edits.
                        sink.logs().verbose.logArg(eventName, "EES was not applied to event");
                    } else {

                        sink.logs().verbose.logArg(configAppId, "EES not loaded for");
                    }
                }
                // With no config, no loaded engine, or an engine that declined or failed, the
                // event is processed exactly once here.
                sink.prepare();
                sink.processEvent(event, eventTarget);
                return;
            case 12:
                // Mode 12 calls sink.prepare(), then processes the event in target for the app id
                // String in payload.
                MeasurementServiceHandler appEventHandler = (MeasurementServiceHandler) extra;
                appEventHandler.sink.prepare();
                appEventHandler.sink.processEventForApp((zzau) target, (String) payload);
                return;
            case 13:
                // Mode 13 clears the user property by its b name when d() gives null. Otherwise it
                // sets the whole property. Both paths use the zzq in payload.
                MeasurementServiceHandler userPropertyHandler = (MeasurementServiceHandler) extra;
                userPropertyHandler.sink.prepare();
                zzlk userProperty = (zzlk) target;
                Object propertyValue = userProperty.d();
                zzq userPropertyTarget = (zzq) payload;
                if (propertyValue == null) {
                    userPropertyHandler.sink.clearUserProperty(userProperty.b, userPropertyTarget);
                } else {
                    userPropertyHandler.sink.setUserProperty(userProperty, userPropertyTarget);
                }
                return;
            case 14:
                // Mode 14 fills the AtomicReference in target with the app instance id, using the
                // ServiceClient in extra. The whole lookup holds the reference's monitor, which
                // notify() needs, and notify() runs on both the normal and the throwing path so a
                // waiter is woken either way.
                AtomicReference instanceIdRef = (AtomicReference) target;
                synchronized (instanceIdRef) {
                    try {
                        try {
                            if (false) {
                                throw new RemoteException();
                            }
                            MeasurementPrefs idPrefs = ((AppMeasurement) ((ServiceClient) extra).runtime).prefs;
                            AppMeasurement.checkComponent(idPrefs);
                            // With analytics storage consent: a missing service logs an error and
                            // leaves the reference as it was. Otherwise the reference gets the
                            // service's answer, and a non-null id is also saved to instanceIdStore
                            // and prefs.
                            if (idPrefs.getConsent().isGranted(ConsentType.ANALYTICS_STORAGE)) {
                                MeasurementService idService = ((ServiceClient) extra).service;
                                if (idService == null) {

                                    EventChannels missingServiceLogs = ((AppMeasurement) ((ServiceClient) extra).runtime).logs;
                                    AppMeasurement.checkActive(missingServiceLogs);
                                    missingServiceLogs.error.log("Failed to get app instance id");
                                } else {
                                    AnalyticsHolder.checkNotNull((zzq) payload);
                                    AtomicReference resultRef = (AtomicReference) target;
                                    zzq idTarget = (zzq) payload;
                                    resultRef.set(idService.getAppInstanceId(idTarget));
                                    String instanceId = (String) ((AtomicReference) target).get();
                                    if (instanceId != null) {
                                        EventDispatcher2 idStore = ((AppMeasurement) ((ServiceClient) extra).runtime).instanceIdStore;
                                        AppMeasurement.checkStore(idStore);
                                        idStore.appInstanceId.set(instanceId);
                                        MeasurementPrefs storedPrefs = ((AppMeasurement) ((ServiceClient) extra).runtime).prefs;
                                        AppMeasurement.checkComponent(storedPrefs);
                                        storedPrefs.instanceId.store(instanceId);
                                    }
                                    ((ServiceClient) extra).onServiceUsed();
                                }
                            } else {
                                // Without consent, the stored id, the saved pref and the reference
                                // are all set to null.
                                EventChannels consentLogs = ((AppMeasurement) ((ServiceClient) extra).runtime).logs;
                                AppMeasurement.checkActive(consentLogs);
                                consentLogs.info.log("Analytics storage consent denied; will not get app instance id");
                                EventDispatcher2 clearedStore = ((AppMeasurement) ((ServiceClient) extra).runtime).instanceIdStore;
                                AppMeasurement.checkStore(clearedStore);
                                clearedStore.appInstanceId.set(null);
                                MeasurementPrefs clearedPrefs = ((AppMeasurement) ((ServiceClient) extra).runtime).prefs;
                                AppMeasurement.checkComponent(clearedPrefs);
                                clearedPrefs.instanceId.store(null);
                                ((AtomicReference) target).set(null);
                            }
                        } catch (RemoteException remoteException) {

                            // A RemoteException is logged, and the reference keeps whatever it
                            // held before.
                            EventChannels failureLogs = ((AppMeasurement) ((ServiceClient) extra).runtime).logs;
                            AppMeasurement.checkActive(failureLogs);
                            failureLogs.error.logArg(remoteException, "Failed to get app instance id");
                        }
                        ((AtomicReference) target).notify();
                    } catch (Throwable th) {

                        ((AtomicReference) target).notify();
                        // The Throwable is rethrown after notify(), so the caller still sees the
                        // failure.
                        throw th;
                    }
                }
                return;
            case 15:
                // Mode 15 does the same lookup as mode 14. Here target holds the zzq and payload
                // the receiver, and the id goes out through deliverString, not a shared reference.
                String fetchedId = null;
                try {
                    if (false) {
                        throw new RemoteException();
                    }
                    MeasurementPrefs consentPrefs = ((AppMeasurement) ((ServiceClient) extra).runtime).prefs;
                    AppMeasurement.checkComponent(consentPrefs);
                    if (consentPrefs.getConsent().isGranted(ConsentType.ANALYTICS_STORAGE)) {
                        MeasurementService fetchService = ((ServiceClient) extra).service;
                        if (fetchService == null) {
                            EventChannels missingLogs = ((AppMeasurement) ((ServiceClient) extra).runtime).logs;
                            AppMeasurement.checkActive(missingLogs);
                            missingLogs.error.log("Failed to get app instance id");
                        } else {
                            AnalyticsHolder.checkNotNull((zzq) target);
                            fetchedId = fetchService.getAppInstanceId((zzq) target);
                            if (fetchedId != null) {
                                EventDispatcher2 fetchedStore = ((AppMeasurement) ((ServiceClient) extra).runtime).instanceIdStore;
                                AppMeasurement.checkStore(fetchedStore);
                                fetchedStore.appInstanceId.set(fetchedId);
                                MeasurementPrefs fetchedPrefs = ((AppMeasurement) ((ServiceClient) extra).runtime).prefs;
                                AppMeasurement.checkComponent(fetchedPrefs);
                                fetchedPrefs.instanceId.store(fetchedId);
                            }
                            ((ServiceClient) extra).onServiceUsed();
                        }
                    } else {
                        EventChannels deniedLogs = ((AppMeasurement) ((ServiceClient) extra).runtime).logs;
                        AppMeasurement.checkActive(deniedLogs);
                        deniedLogs.info.log("Analytics storage consent denied; will not get app instance id");
                        EventDispatcher2 deniedStore = ((AppMeasurement) ((ServiceClient) extra).runtime).instanceIdStore;
                        AppMeasurement.checkStore(deniedStore);
                        deniedStore.appInstanceId.set(null);
                        MeasurementPrefs deniedPrefs = ((AppMeasurement) ((ServiceClient) extra).runtime).prefs;
                        AppMeasurement.checkComponent(deniedPrefs);
                        deniedPrefs.instanceId.store(null);
                    }
                } catch (RemoteException remoteException) {
                    EventChannels fetchFailureLogs = ((AppMeasurement) ((ServiceClient) extra).runtime).logs;
                    AppMeasurement.checkActive(fetchFailureLogs);
                    fetchFailureLogs.error.logArg(remoteException, "Failed to get app instance id");
                } finally {
                    // finally delivers a result every time. That is the service's answer after a
                    // successful call, and null when consent is denied, the service is missing or
                    // the call failed.
                    MeasurementUtils resultUtils = ((AppMeasurement) ((ServiceClient) extra).runtime).utils;
                    AppMeasurement.checkComponent(resultUtils);
                    resultUtils.deliverString(fetchedId, (com.google.android.gms.internal.measurement.k0_2) payload);
                }
                return;
            case 16:
                // Mode 16 sends the Bundle in payload as default event parameters for the zzq in
                // target. A missing service or a RemoteException is only logged, with no retry.
                ServiceClient paramsClient = (ServiceClient) extra;
                MeasurementService paramsService = paramsClient.service;
                if (paramsService == null) {

                    EventChannels paramsMissingLogs = ((AppMeasurement) paramsClient.runtime).logs;
                    AppMeasurement.checkActive(paramsMissingLogs);
                    paramsMissingLogs.error.log("Failed to send default event parameters to service");
                } else {
                    try {
                        if (false) {
                            throw new RemoteException();
                        }
                        AnalyticsHolder.checkNotNull((zzq) target);
                        Bundle defaultParams = (Bundle) payload;
                        zzq paramsTarget = (zzq) target;
                        paramsService.setDefaultEventParameters(defaultParams, paramsTarget);
                    } catch (RemoteException remoteException) {

                        EventChannels paramsFailureLogs = ((AppMeasurement) paramsClient.runtime).logs;
                        AppMeasurement.checkActive(paramsFailureLogs);
                        paramsFailureLogs.error.logArg(remoteException, "Failed to send default event parameters to service");
                    }
                }
                return;
            // Mode 17 needs target as UploadJobHost, payload as EventChannels and extra as
            // JobParameters.
            case 17:
                notifyUploadFinished();
                break;
            // Mode 18 needs target as CoordinatorLayout, payload as the scrolling View and extra
            // as HeaderFlingBehavior.
            case 18:
                continueFling();
                break;
            // Mode 19 uses the ViewAttacher in extra to attach the View in target to the
            // FrameLayout in payload.
            case 19:
                ((ViewAttacher) extra).attach((View) target, (FrameLayout) payload);
                break;
            // Mode 20 blocks the running thread for the computed delay, so it should not run on a
            // thread that must stay responsive.
            case 20:
                retryWithDelay();
                break;
            case 21:
                // If Failures.fail ever returns, throw null raises NullPointerException, so mode
                // 21 never completes normally.
                Failures.fail(target);
                throw null;
            // Any mode outside 0 to 21, including negative values, falls through to the reflective
            // callback.
            default:
                invokeCallback();
                break;
        }
    }
}
