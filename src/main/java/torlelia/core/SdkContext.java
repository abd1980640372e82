/*
 * Central SDK state, reached elsewhere as ChannelFactory.instance. init checks the context, the
 * is_pre_init flag in PreferenceStore and the app key. On a failure it clears sdkReady and reports
 * 103, 101 or 102 when a callback was given. On success it builds the session ID, logger, managers
 * and dispatcher, sets sdkReady, registers a fresh PageViewTracker, and starts background setup.
 * The getters create their objects on demand, so they return non-null values even before init.
 */
package torlelia.core;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import account.AccountManager;
import analytics.util.ComposableLambdaFactory;
import analytics.util.PreferenceStore;
import androidx.activity.TaskRunnable;
import androidx.emoji2.text.IdManager;
import app.billing2.Logger;
import app.config.ReporterType;
import app.notification.ApiRequest;
import app.util2.Constants;
import display.BrightnessConstants;
import formatting.IntFormatter;
import perf.PerfTracker;
import provider.StorageProvider;
import state.DeviceIds;
import state.RemoteConfig;
import storage.StorageHolder;
import ui.TabTextProvider;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Timer;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class SdkContext {
    public int sdkState;

    @SuppressLint({"StaticFieldLeak"})
    public Context context;
    public boolean initialized = true;
    public ApiRequest eventDispatcher;
    public boolean paused = false;
    public Timer timer;
    public PreferenceStore cacheStore;
    public String sessionId;
    public IdManager idManager;
    public volatile DeviceIds eventManager;
    public String appId;
    public String cachePath;
    public Logger logger;
    public PerfTracker perfTracker;
    /**
     * Set only by an init that passes its checks; until then getConfig returns null.
     */
    public SdkConfig config;
    public TabTextProvider initCallback;
    public RemoteConfig remoteConfig;
    public IntFormatter workQueue;
    public AccountManager accountManager;
    public JsAppInterface jsInterface;
    public EventStore dataReporter;
    public ReporterType reporterType;
    /**
     * Replaced by a fresh tracker on each init that passes its checks.
     */
    public PageViewTracker lifecycleTracker;
    /** The SDK's report worker, made by the event dispatcher on first use. */
    public worker.ReportWorker reportWorker;
    public HeartbeatTask heartbeat;
    /** Whether the SDK's start began a new session (the last exit was longer ago than the session timeout). */
    public boolean newSession;
    /** Whether the event database is below 32 MiB and 10000 events, as the SDK's start measured it. */
    public boolean storageAvailable;
    public ua.DistinctIdListener distinctIdListener;
    private FirstDayWindow firstDayWindow;

    /**
     * The callback is stored even when init fails; reportError is static and receives only the
     * code.
     */
    public final void init(Context context, SdkConfig config, TabTextProvider callback) {
        if (ComposableLambdaFactory.isNotNull(callback)) {
            this.initCallback = callback;
        }
        if (context == null) {
            Log.e("TorleLiaSDK.Global", "context can not be null");
            EventQueueHolder.checker.sdkReady = false;
            if (ComposableLambdaFactory.isNotNull(callback)) {
                TabTextProvider.reportError(103);
            }
            return;
        }
        // The shared PreferenceStore is created once per process from the first context and
        // reused, so the is_pre_init check below reads that same store.
        if (cacheStore == null) {
            if (PreferenceStore.instance == null) {
                PreferenceStore.instance = new PreferenceStore(context);
            }
            cacheStore = PreferenceStore.instance;
        }
        if (!PreferenceStore.getBoolean("is_pre_init", false)) {
            Log.e("TorleLiaSDK.Global", "please preInit first !");
            EventQueueHolder.checker.sdkReady = false;
            if (ComposableLambdaFactory.isNotNull(callback)) {
                TabTextProvider.reportError(101);
            }
            return;
        }
        String appId = "YOUR_APP_KEY";
        if (TextUtils.isEmpty(appId)) {
            Log.e("TorleLiaSDK.Global", "advertiserID appID userId or token can not be empty");
            EventQueueHolder.checker.sdkReady = false;
            if (ComposableLambdaFactory.isNotNull(callback)) {
                TabTextProvider.reportError(102);
            }
            return;
        }
        this.appId = appId;
        this.config = config;
        // Replaced just below by the application context when the given context is not an
        // Application, so this field ends up holding an Application context rather than, say, an
        // Activity.
        this.context = context;
        // 32 hex characters: a random UUID with its hyphens removed. PageViewTracker replaces it
        // when a new session starts.
        sessionId = UUID.randomUUID().toString().replace("-", "");
        perfTracker = new PerfTracker(2);
        if (context instanceof Application) {
            this.context = context;
        } else {
            this.context = context.getApplicationContext();
        }
        File filesDir = context.getFilesDir();
        if (ComposableLambdaFactory.isNotNull(filesDir) && filesDir.exists()) {
            // Left null when the files directory is null or missing.
            cachePath = context.getFilesDir().getAbsolutePath() + "/solar_engine_cache";
        }
        int i = Constants.DEFAULT_VALUE;
        this.logger = new Logger(false);
        HashMap configParams = config.params;
        ConcurrentHashMap params = new ConcurrentHashMap();
        if (ComposableLambdaFactory.isNotNull(configParams)) {
            params.putAll(configParams);
        }
        workQueue = new IntFormatter(10);
        reporterType = config.reporterType;
        // Always a new DeviceIds, unlike the managers below, which are kept if an earlier init
        // already set them.
        eventManager = new DeviceIds();
        if (accountManager == null) {
            accountManager = new AccountManager();
        }
        if (idManager == null) {
            idManager = new IdManager();
        }
        if (jsInterface == null) {
            jsInterface = new JsAppInterface();
        }
        if (remoteConfig == null) {
            remoteConfig = new RemoteConfig();
        }
        eventDispatcher = new ApiRequest(16);
        new WeakReference(context);
        // Set before the lifecycle tracker is registered, so events posted from its callbacks pass
        // the ready check.
        EventQueueHolder.checker.sdkReady = true;
        Application application = (Application) context.getApplicationContext();
        if (ComposableLambdaFactory.isNotNull(application)) {
            // On a repeat init the old tracker is unregistered first, so only the newest tracker
            // receives callbacks.
            if (this.lifecycleTracker != null) {
                application.unregisterActivityLifecycleCallbacks(this.lifecycleTracker);
            }
            PageViewTracker tracker = new PageViewTracker();
            this.lifecycleTracker = tracker;
            application.registerActivityLifecycleCallbacks(tracker);
        }
        StorageHolder storageHolder = BrightnessConstants.storageHolder;
        // Locked on the holder, so other code that locks it sees the provider swap as a whole.
        synchronized (storageHolder) {
            storageHolder.provider = new StorageProvider(context);
        }
        // The TaskRunnable runs on its own thread, so init returns at once; the success log below
        // does not wait for that setup to finish.
        ExecutorService initExecutor = Executors.newSingleThreadExecutor();
        initExecutor.submit(new TaskRunnable(23, this));
        initExecutor.shutdown();
        Log.e("TorleLiaSDK.Global", "solar engine SDK init success!");
    }

    /**
     * Creates a DeviceIds if none exists; init always replaces it with a new one.
     */
    public final DeviceIds getEventManager() {
        if (this.eventManager == null) {
            this.eventManager = new DeviceIds();
        }
        return this.eventManager;
    }

    public final SdkConfig getConfig() {
        return config;
    }

    /**
     * Created on the first call and reused after that; init never touches it.
     */
    public final FirstDayWindow firstDayWindow() {
        if (this.firstDayWindow == null) {
            this.firstDayWindow = new FirstDayWindow();
        }
        return this.firstDayWindow;
    }

    /**
     * init replaces the logger, so a logger fetched before init is a different object from the one
     * used afterwards.
     */
    public final Logger getLogger() {
        if (this.logger == null) {
            this.logger = new Logger(false);
        }
        return this.logger;
    }

    public final RemoteConfig getRemoteConfig() {
        if (this.remoteConfig == null) {
            this.remoteConfig = new RemoteConfig();
        }
        return this.remoteConfig;
    }

    public final IdManager getIdManager() {
        if (this.idManager == null) {
            this.idManager = new IdManager();
        }
        return this.idManager;
    }

    /**
     * Kept across repeated init calls, because init creates one only when the field is null.
     */
    public final AccountManager getAccountManager() {
        if (this.accountManager == null) {
            this.accountManager = new AccountManager();
        }
        return this.accountManager;
    }
}
