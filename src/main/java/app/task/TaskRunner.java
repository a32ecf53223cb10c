/*
 * Runs one of many small jobs chosen by the integer kind, using two untyped slots, target and
 * argument, which each kind casts to the types it needs. The jobs include one-time measurement
 * start-up and consent setup on a worker thread, trigger and install-referrer handling, a
 * sequential-executor worker loop and a bounded drain loop, task continuation and listener
 * callbacks, screen and service-connection updates, a swipe-dismiss settle loop and the
 * installation of a network breadcrumbs integration. run() switches on kind; from kind 11 upward
 * it calls the private helpers further down, and toString describes kinds 0 and 1. Kinds 1 and 3
 * overwrite argument while running, and kinds 4 and 27 post this same instance again, so one
 * instance carries its state from one run to the next.
 */
package app.task;

import common.Checks;

import executor.TaskExecutor;

import sequential.SequentialExecutor;

import helper.EditTextHelper;

import dispatch.ErrorReporter;
import dispatch.EventDispatcher;
import dispatch.Message;

import jobs.ServiceHolder;

import prefs.FontMetricsSource;

import measurement.AppId;
import measurement.AppIdentityHelper;
import measurement.AppMeasurementImpl;
import measurement.AppRequest;
import measurement.AppThread;
import measurement.BatchManager;
import measurement.Component;
import measurement.ConsentListener;
import measurement.ConsentSettings;
import measurement.ConsentStatus;
import measurement.ConsentType;
import measurement.DatabaseHelper;
import measurement.EventLogger;
import measurement.FareController;
import measurement.FlagKey;
import measurement.Flags;
import measurement.InstallTimeStore;
import measurement.JobFinisher;
import measurement.JobSchedulerHelper;
import measurement.LogSink;
import measurement.MarkerItem;
import measurement.MeasurementApp;
import measurement.MeasurementConfig;
import measurement.MeasurementServiceApi;
import measurement.PackageUtils;
import measurement.PreferenceHelper;
import measurement.ReceiverImpl;
import measurement.ReferrerTask;
import measurement.RequestHost;
import measurement.ScheduledTask;
import measurement.ScreenInfo;
import measurement.ServiceAdapter;
import measurement.ServiceBinding;
import measurement.ServiceFactory;
import measurement.ServiceParams;
import measurement.ServiceTask;
import measurement.SessionHandle;
import measurement.SessionRunnable;
import measurement.TimeoutTracker;
import measurement.TriggerRegistration;
import measurement.UploadCoordinator;
import measurement.Uploader;
import measurement.Utils;
import measurement.XTrip;

import tasks.CompleteListener;
import tasks.ContinuationWrapper;
import tasks.FailureListener;
import tasks.Invoice;
import tasks.ProgressHost;
import tasks.ScrollCaptureHost;
import tasks.SuccessContinuation;
import tasks.SuccessListener;
import tasks.Task;
import tasks.TaskCompletionSource;
import tasks.Tasks;

import drain.DrainQueue;
import drain.Drainer;

import platform.SecurityChecker;
import platform.TripListActions;

import registry.ReceiptCategory;

import contexts.LogTags;

import futures.FutureAwaiter;

import views.ViewStates;

import drag.DragHelper;

import base.MeasurementBase;

import receivers.ReceiverRegistrar;

import threads.ThreadChecks;

import strings.ObjectDescriber;

import holder.ValueHolder;

import binder.BaseProxy;

import android.app.Service;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;

import com.google.android.gms.internal.measurement.G_2;
import com.google.android.gms.internal.measurement.I3_2;
import com.google.android.gms.internal.measurement.J_2;
import com.google.android.gms.internal.measurement.L;
import com.google.android.gms.internal.measurement.V_2;
import com.google.android.gms.internal.measurement.c0_2;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.net.CronetProviderInstaller;
import com.google.android.material.behavior.SwipeDismissBehavior;

import io.sentry.SentryLevel;
import io.sentry.SentryOptions;
import io.sentry.Y0_2;
import io.sentry.m_2;
import io.sentry.android.core.NetworkBreadcrumbsIntegration;
import io.sentry.android.core.P_2;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.WeakHashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Level;

public final class TaskRunner implements Runnable {
    // selects which task run() performs
    public final int kind;
    /**
     * The object a kind works on. Its type depends on kind: a SequentialExecutor for kind 1, a
     * DrainQueue for kind 3, and a TaskCompletionSource for kinds 22 to 25.
     */
    public Object target;
    /**
     * The second input, typed by kind. Kind 1 also stores the runnable it is running here so
     * toString can show it, and kind 3 replaces it with each next task it drains.
     */
    public Object argument;

    /**
     * Sets only kind. target and argument stay null until they are assigned through the public
     * fields.
     */
    public TaskRunner(int kind) {
        this.kind = kind;
    }

    public TaskRunner(int kind, Object target, Object argument, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Fills the same fields as the four-argument form but takes the argument first. Both slots are
     * Object, so the compiler cannot catch swapped arguments.
     */
    public TaskRunner(Object argument, int kind, Object target) {
        this.kind = kind;
        this.argument = argument;
        this.target = target;
    }

    // kind 5 (install referrer)
    public TaskRunner(ReferrerTask target, J_2 argument, ReferrerTask unused) {
        // Kind 5 reads target as the ReferrerTask that holds the controller and the package name,
        // and reads argument as the bound referrer service.
        this.kind = 5;
        this.argument = argument;
        this.target = target;
    }

    // kind 1 (SequentialExecutor)
    public TaskRunner(SequentialExecutor target) {
        // argument stays null until drainQueue stores the runnable it is running.
        this.kind = 1;
        this.target = target;
    }

    // SwipeDismissBehavior kind 27 (target = behavior, argument = view)
    public TaskRunner(SwipeDismissBehavior target, View argument, boolean flag) {
        // On each pass, run() posts this same instance back to the view for the next animation
        // frame while the drag helper keeps settling.
        this.kind = 27;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Runs the job chosen by kind. Each case casts target and argument to the types it expects, so
     * a mismatch fails with a ClassCastException only when the job runs, not when it is built.
     */
    @Override
    public void run() {
        switch (kind) {
            // Kind 0 finishes a trigger-URI registration once its future is done. target is the
            // helper tracking the registration and argument is the future.
            case 0: {
                EditTextHelper kind5_helper = (EditTextHelper) target;
                TriggerFuture future = (TriggerFuture) argument;
                // Any failure from the future goes to onFailure. An ExecutionException is
                // unwrapped to its cause, runtime exceptions and errors are passed on as they are,
                // and both failure paths return before any measurement state changes.
                try {
                    FutureAwaiter.getDone(future);
                } catch (ExecutionException exc1) {
                    kind5_helper.onFailure(exc1.getCause());
                    return;
                } catch (RuntimeException | Error exc2) {
                    kind5_helper.onFailure(exc2);
                    return;
                }
                AppMeasurementImpl measurementImpl = (AppMeasurementImpl) kind5_helper.measurement;
                // The success path checks that it is on the worker thread before it touches
                // measurement state.
                measurementImpl.checkOnWorkerThread();
                kind5_helper.markDone();
                // The registration flags are updated before processTriggerQueue runs, so the queue
                // sees this registration as finished.
                measurementImpl.registering = false;
                measurementImpl.registrationState = 1;
                EventLogger eventLogger = measurementImpl.logger();
                TriggerRegistration triggerRegistration = (TriggerRegistration) kind5_helper.registration;
                eventLogger.debug.logArg("Successfully registered trigger URI", triggerRegistration.uri);
                measurementImpl.processTriggerQueue();
                return;
            }
            // Kind 1 is the worker for a SequentialExecutor: drainQueue runs queued runnables
            // until the queue is empty.
            case 1:
                try {
                    drainQueue();
                } catch (Error exc) {
                    // An Error leaves drainQueue without resetting the state. The state is
                    // therefore set back to 1 (shown as IDLE by toString) under the queue lock
                    // before the Error is rethrown. Without this the state would stay at 4
                    // (RUNNING), and every later worker would break out of drainQueue at once.
                    SequentialExecutor sequentialExecutor = (SequentialExecutor) target;
                    synchronized (sequentialExecutor.queue) {
                        sequentialExecutor.state = 1;
                    }
                    throw exc;
                }
                break;

            // Kind 2 hands the message to the dispatcher on whatever thread runs this job.
            case 2: {
                EventDispatcher eventDispatcher = (EventDispatcher) target;
                Message message = (Message) argument;
                eventDispatcher.handle(message);
                break;
            }

            // Kind 3 runs argument, then keeps taking tasks from the DrainQueue in target until
            // that queue is empty.
            case 3: {
                DrainQueue initialRunnable;
                int iterations = 0;
                // The first 16 tasks always run inline. After that the loop continues only while
                // Drainer.isDispatchNeeded is false. Example: after the 16th task, with more work
                // queued and dispatch needed, the loop exits. This same runner, whose argument
                // already holds the next task, is then dispatched to run later.
                do {
                    try {
                        ((Runnable) argument).run();
                    } catch (Throwable thr) {
                        // A failing task is reported and the loop goes on, so one bad task does
                        // not leave the rest of the queue stuck.
                        ErrorReporter.handleException(LogTags.TAG, thr);
                    }
                    initialRunnable = (DrainQueue) target;
                    // A null next task ends the run without dispatching anything.
                    Runnable current = initialRunnable.nextTask();
                    if (current == null) {
                        return;
                    }
                    argument = current;
                } while (++iterations < 16 || !Drainer.isDispatchNeeded(initialRunnable.owner, initialRunnable));
                // after 16 tasks in a row, hand the rest back to the dispatcher
                Drainer.dispatch(initialRunnable.owner, initialRunnable, this);
                return;
            }

            // Kind 4 runs the upload coordinator's pending flush off the main thread.
            case 4: {
                Component component = (Component) argument;
                component.prepare();
                // On the main thread the job only prepares the component and posts itself to the
                // component's thread, where the second pass does the work. prepare therefore runs
                // on both passes.
                if (ThreadChecks.isMainThread()) {
                    component.thread().post(this);
                } else {
                    UploadCoordinator coordinator = (UploadCoordinator) target;
                    // pendingTime is read and zeroed together, so flush runs only when a time was
                    // pending. A later run with no new pending time finds 0 and does nothing.
                    boolean pending = coordinator.pendingTime != 0L;
                    coordinator.pendingTime = 0L;
                    if (pending) {
                        ((UploadCoordinator) target).flush();
                    }
                }
                return;
            }

            // Kind 5 asks the install referrer service about this package, on the measurement
            // worker thread.
            case 5: {
                ReferrerTask referrerTask = (ReferrerTask) target;
                FareController fareController = referrerTask.controller;
                MeasurementApp measurementApp = fareController.app;
                AppThread appThread = measurementApp.thread;
                MeasurementApp.ensureInitialized(appThread);
                appThread.checkOnWorkerThread();
                J_2 service = (J_2) argument;
                EventLogger logger = measurementApp.logger;
                Bundle bundle = new Bundle();
                // The request bundle carries only the package name, under the key package_name.
                bundle.putString("package_name", referrerTask.packageName);
                try {
                    // The bundle is written into the request parcel and sent with transaction code
                    // 1. The reply parcel is read as a Bundle and then recycled.
                    BaseProxy proxy = (L) service;
                    Parcel headerParcel = proxy.obtainData();
                    G_2.c(headerParcel, bundle);
                    Parcel responseParcel = proxy.transact(headerParcel, 1);
                    Bundle referrerBundle = (Bundle) G_2.a(responseParcel, Bundle.CREATOR);
                    responseParcel.recycle();
                    // A null reply and any exception are only logged here. Neither one stops the
                    // thread check that follows.
                    if (referrerBundle == null) {
                        MeasurementApp.ensureInitialized(logger);
                        logger.error.log("Install Referrer Service returned a null response");
                    }
                } catch (Exception e) {
                    MeasurementApp.ensureInitialized(logger);
                    String message = e.getMessage();
                    logger.error.logArg("Exception occurred while retrieving the Install Referrer", message);
                }
                AppThread refThread = fareController.app.thread;
                MeasurementApp.ensureInitialized(refThread);
                refThread.checkOnWorkerThread();
                throw new IllegalStateException("Unexpected call on client side");
            }

            // Kind 6 is the one-time start-up of the measurement app; target is the app and
            // argument is the service parameters. It builds and initializes the components, reads
            // app identity and settings, sets up consent, checks whether the app ids changed and
            // schedules trigger fetching. It must run on the worker thread, and any component that
            // was already initialized throws IllegalStateException.
            case 6: {
                MeasurementApp app = (MeasurementApp) target;
                AppThread checkThread = app.thread;
                MeasurementApp.ensureInitialized(checkThread);
                checkThread.checkOnWorkerThread();
                // Each new component is created, initialized and stored on the app first, so the
                // later steps can reach it through the app's fields.
                BatchManager batchManager = new BatchManager(app);
                batchManager.start();
                app.batchManager = batchManager;
                ServiceParams params = (ServiceParams) argument;
                long appInstallBeginTimestamp = params.installBeginTime;
                AppIdentityHelper identityHelper = new AppIdentityHelper(app);
                // The identity helper starts with no start time and no current value, and takes
                // the install-begin timestamp from the service parameters.
                identityHelper.startTime = 0L;
                identityHelper.currentValue = null;
                identityHelper.installBeginTimestamp = appInstallBeginTimestamp;
                identityHelper.initialize();
                app.identity = identityHelper;
                XTrip xTrip = new XTrip(app);
                xTrip.initialize();
                app.xTrip = xTrip;
                ServiceAdapter serviceAdapter = new ServiceAdapter(app);
                serviceAdapter.initialize();
                app.serviceAdapter = serviceAdapter;
                Utils utils = app.utils;
                // Utils, preferences, identity and the job scheduler all follow the same pattern:
                // refuse a second initialization, set up, increment initializedComponents, then
                // set initialized. The count checked further down therefore reflects each
                // completed setup.
                if (utils.initialized) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                utils.checkOnWorkerThread();
                Random random = new SecureRandom();
                long rndId = random.nextLong();
                // SecureRandom is asked at most twice for a non-zero seed. If both draws return 0,
                // a warning is logged and the 0 is stored anyway.
                if (rndId == 0L) {
                    rndId = random.nextLong();
                    if (rndId == 0L) {
                        utils.logger().warning.log("Utils falling back to Random for random id");
                    }
                }
                utils.randomSeed.set(rndId);
                ((MeasurementApp) utils.app).initializedComponents.incrementAndGet();
                utils.initialized = true;
                PreferenceHelper preferences = app.preferences;
                if (preferences.initialized) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                // Opens the measurement preference file in private mode (0).
                preferences.sharedPreferences = ((MeasurementApp) preferences.app).context
                        .getSharedPreferences("com.google.android.gms.measurement.prefs", 0);
                // has_been_opened reads false only on the very first start. It is written as true
                // right away, so every later start sees it set.
                preferences.hasBeenOpened = preferences.sharedPreferences.getBoolean("has_been_opened", false);
                if (!preferences.hasBeenOpened) {
                    SharedPreferences.Editor openedEditor = preferences.sharedPreferences.edit();
                    openedEditor.putBoolean("has_been_opened", true);
                    openedEditor.apply();
                }
                // A negative fetch-timeout flag is clamped to 0 before it is given to the timeout
                // tracker.
                long maxFetchTimeMillis = Math.max(0L, ((Long) Flags.fetchTimeout.get(null)).longValue());
                preferences.timeoutTracker = new TimeoutTracker(preferences, maxFetchTimeMillis);
                ((MeasurementApp) preferences.app).initializedComponents.incrementAndGet();
                preferences.initialized = true;
                AppIdentityHelper appIdentity = app.identity;
                if (appIdentity.initialized) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                MeasurementApp appContext = (MeasurementApp) appIdentity.app;
                Context ctx = appContext.context;
                String appPackage = appContext.resourcePackage;
                String packageName = ctx.getPackageName();
                Context pmContext = appContext.context;
                PackageManager pm = pmContext.getPackageManager();
                // These defaults are kept when the package manager is missing or a lookup fails.
                // Integer.MIN_VALUE marks an unknown version code.
                String defaultAppId = "";
                String installerPackageName = "unknown";
                String appVersionName = "Unknown";
                int appVersionCode = Integer.MIN_VALUE;
                String appName = "Unknown";
                if (pm != null) {
                    try {
                        // If this lookup throws, the installer keeps the value unknown.
                        installerPackageName = pm.getInstallerPackageName(packageName);
                    } catch (IllegalArgumentException iae) {
                        EventLogger eventLogger2 = appIdentity.logger();
                        AppId appIdError = EventLogger.appIdFor(packageName);
                        eventLogger2.error.logArg("Error retrieving app installer package name. appId", appIdError);
                    }
                    // A null installer becomes manual_install, and the com.android.vending
                    // installer becomes an empty string. Any other installer name is kept as
                    // returned.
                    if (installerPackageName == null) {
                        installerPackageName = "manual_install";
                    } else if ("com.android.vending".equals(installerPackageName)) {
                        installerPackageName = "";
                    }
                    try {
                        // The label, version name and version code come from the package info, and
                        // an empty label keeps Unknown. A missing package resets the code to
                        // Integer.MIN_VALUE and logs the app name found so far.
                        PackageInfo pkgInfo = pm.getPackageInfo(pmContext.getPackageName(), 0);
                        if (pkgInfo != null) {
                            CharSequence labelCs = pm.getApplicationLabel(pkgInfo.applicationInfo);
                            appName = !TextUtils.isEmpty(labelCs) ? labelCs.toString() : "Unknown";
                            appVersionName = pkgInfo.versionName;
                            appVersionCode = pkgInfo.versionCode;
                        }
                    } catch (PackageManager.NameNotFoundException nnf) {
                        EventLogger eventLogger3 = appIdentity.logger();
                        AppId appIdError2 = EventLogger.appIdFor(packageName);
                        eventLogger3.error.logArgs(appIdError2, appName, "Error retrieving package info. appId, appName");
                        appVersionCode = Integer.MIN_VALUE;
                    }
                } else {
                    EventLogger eventLoggerErr = appIdentity.logger();
                    AppId se = EventLogger.appIdFor(packageName);
                    eventLoggerErr.error.logArg("PackageManager is null, app identity information might be inaccurate. appId", se);
                }
                appIdentity.packageName = packageName;
                appIdentity.installerPackage = installerPackageName;
                appIdentity.versionName = appVersionName;
                appIdentity.versionCode = appVersionCode;
                appIdentity.appName = appName;
                appIdentity.lastUpdated = 0L;
                // An app id passed in directly counts only when the origin is am. In that case it
                // seeds admobAppId below.
                String appInstanceIdStr = appContext.passedAppId;
                boolean originIsAmAndEnabled = !TextUtils.isEmpty(appInstanceIdStr) && "am".equals(appContext.origin);
                int appState = appContext.measurementState();
                EventLogger loggerState;
                // Logs why collection is on or off. A state with no matching case also logs an
                // internal error. Only state 0 counts as enabled below.
                switch (appState) {
                    case 0:
                        loggerState = appIdentity.logger();
                        loggerState.verbose.log("App measurement collection enabled");
                        break;
                    case 1:
                        loggerState = appIdentity.logger();
                        loggerState.info.log("App measurement deactivated via the manifest");
                        break;
                    case 8:
                        loggerState = appIdentity.logger();
                        loggerState.info.log("App measurement disabled due to denied storage consent");
                        break;
                    case 7:
                        loggerState = appIdentity.logger();
                        loggerState.info.log("App measurement disabled via the global data collection setting");
                        break;
                    case 4:
                        loggerState = appIdentity.logger();
                        loggerState.info.log("App measurement disabled via the manifest");
                        break;
                    case 3:
                        loggerState = appIdentity.logger();
                        loggerState.info.log("App measurement disabled by setAnalyticsCollectionEnabled(false)");
                        break;
                    case 6:
                        loggerState = appIdentity.logger();
                        loggerState.notice.log("App measurement deactivated via resources. This method is being deprecated. Please refer to https://firebase.google.com/support/guides/disable-analytics");
                        break;
                    default:
                        loggerState = appIdentity.logger();
                        loggerState.info.log("App measurement disabled");
                        EventLogger fallback = appIdentity.logger();
                        fallback.internalError.log("Invalid scion state in identity");
                        break;
                }
                boolean appMeasurementEnabled = appState == 0;
                appIdentity.googleAppId = "";
                appIdentity.admobAppId = "";
                if (originIsAmAndEnabled) {
                    appIdentity.admobAppId = appInstanceIdStr;
                }
                try {
                    Checks.checkNotNull(pmContext);
                    Resources resources = pmContext.getResources();
                    // google_app_id is looked up as a string resource in appPackage, or, when that
                    // is empty, in the package given by PackageUtils.resourcePackageName. A
                    // missing id or resource gives null.
                    int resId = resources.getIdentifier("google_app_id", "string",
                            !TextUtils.isEmpty(appPackage) ? appPackage : PackageUtils.resourcePackageName(pmContext));
                    String resolved;
                    if (resId != 0) {
                        try {
                            resolved = resources.getString(resId);
                        } catch (Resources.NotFoundException notFoundException) {
                            resolved = null;
                        }
                    } else {
                        resolved = null;
                    }
                    // An empty or null result leaves googleAppId at defaultAppId.
                    appIdentity.googleAppId = !TextUtils.isEmpty(resolved) ? resolved : defaultAppId;
                    // admobAppId is read from resources only when a google app id was found, and
                    // it then replaces the passed-in value, even with null. Otherwise the value
                    // taken from the am origin stays.
                    if (!TextUtils.isEmpty(resolved)) {
                        Checks.checkNotNull(pmContext);
                        Resources resources2 = pmContext.getResources();
                        int idResId2 = resources2.getIdentifier("admob_app_id", "string",
                                TextUtils.isEmpty(appPackage) ? PackageUtils.resourcePackageName(pmContext) : appPackage);
                        String resolved2;
                        if (idResId2 != 0) {
                            try {
                                resolved2 = resources2.getString(idResId2);
                            } catch (Resources.NotFoundException notFoundException2) {
                                resolved2 = null;
                            }
                        } else {
                            resolved2 = null;
                        }
                        appIdentity.admobAppId = resolved2;
                    }
                    if (appMeasurementEnabled) {
                        EventLogger loggerEnabled = appIdentity.logger();
                        String tag;
                        // The log line shows the google app id, or the admob id when the google id
                        // is empty.
                        if (TextUtils.isEmpty(appIdentity.googleAppId)) {
                            tag = appIdentity.admobAppId;
                        } else {
                            tag = appIdentity.googleAppId;
                        }
                        loggerEnabled.verbose.logArgs(appIdentity.packageName, tag, "App measurement enabled for app package, google app id");
                    }
                } catch (IllegalStateException e) {
                    // An IllegalStateException during the resource lookup is logged, and start-up
                    // continues with whatever ids were set so far.
                    EventLogger loggerGoogleAppId = appIdentity.logger();
                    AppId googleAppId = EventLogger.appIdFor(packageName);
                    loggerGoogleAppId.error.logArgs(googleAppId, e, "Fetching Google App Id failed with exception. appId");
                }
                List safelistedEvents = null;
                appIdentity.safelistedEvents = null;
                MeasurementConfig settingsConfig = appContext.config;
                settingsConfig.getClass();
                Checks.checkNotEmpty("analytics.safelisted_events");
                // The metadata key analytics.safelisted_events holds the resource id of a string
                // array. Without metadata or without the key, no list is read.
                BaseBundle base = settingsConfig.metadata();
                Integer arrayRes = null;
                if (base == null) {
                    settingsConfig.logger().error.log("Failed to load metadata: Metadata bundle is null");
                } else if (base.containsKey("analytics.safelisted_events")) {
                    arrayRes = base.getInt("analytics.safelisted_events");
                }
                if (arrayRes != null) {
                    try {
                        Resources resourcesData = ((MeasurementApp) settingsConfig.app).context.getResources();
                        String[] strings = resourcesData.getStringArray(arrayRes.intValue());
                        if (strings != null) safelistedEvents = Arrays.asList(strings);
                    } catch (Resources.NotFoundException notFoundEx) {
                        settingsConfig.logger().error.logArg("Failed to load string array from metadata: resource not found", notFoundEx);
                    }
                }
                // An empty list is ignored, and one invalid event name drops the whole list.
                // safelistedEvents therefore ends up either as a list of all-valid names or null.
                // For example, with the list [a, b], if b fails isValidEventName the field stays
                // null.
                if (safelistedEvents != null) {
                    if (safelistedEvents.isEmpty()) {
                        EventLogger safelistLogger = appIdentity.logger();
                        safelistLogger.notice.log("Safelisted event list is empty. Ignoring");
                    } else {
                        Iterator<String> it = safelistedEvents.iterator();
                        boolean addSafelist = true;
                        while (it.hasNext()) {
                            String eventName = it.next();
                            if (!appIdentity.utils().isValidEventName("safelisted event", eventName)) {
                                addSafelist = false;
                                break;
                            }
                        }
                        if (addSafelist) {
                            appIdentity.safelistedEvents = safelistedEvents;
                        }
                    }
                }
                // adServicesFlag is 1 only when a package manager exists and the ad services check
                // returns true.
                if (pm != null) {
                    boolean adServicesExists = TripListActions.hasAdServices(pmContext);
                    int adServicesFlag = adServicesExists ? 1 : 0;
                    appIdentity.adServicesFlag = adServicesFlag;
                } else {
                    appIdentity.adServicesFlag = 0;
                }
                ((MeasurementApp) appIdentity.app).initializedComponents.incrementAndGet();
                appIdentity.initialized = true;
                // The job scheduler helper is initialized through initialize() first and then
                // passes the same double-initialization guard. It keeps the system jobscheduler
                // service.
                JobSchedulerHelper jobScheduler = new JobSchedulerHelper(app);
                jobScheduler.initialize();
                app.jobScheduler = jobScheduler;
                if (jobScheduler.initialized) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                jobScheduler.scheduler = (JobScheduler) ((MeasurementApp) jobScheduler.app).context.getSystemService("jobscheduler");
                MeasurementApp jobApp = (MeasurementApp) jobScheduler.app;
                jobApp.initializedComponents.incrementAndGet();
                jobScheduler.initialized = true;
                EventLogger mainLogger = app.logger;
                MeasurementApp.ensureInitialized(mainLogger);
                Long sdkVersion = 118003L;
                LogSink mainLoggerSink = mainLogger.info;
                mainLoggerSink.logArg("App measurement initialized, version", sdkVersion);
                MeasurementApp.ensureInitialized(mainLogger);
                mainLoggerSink.log("To enable debug logging run: adb shell setprop log.tag.FA VERBOSE");
                String appPackageName = identityHelper.appPackageName();
                boolean appInstanceEmpty = TextUtils.isEmpty(app.passedAppId);
                MeasurementConfig mainConfig = app.config;
                // The faster-debug hints are logged only when no app id was passed in. Which hint
                // appears depends on whether this package is the configured debug app.
                if (appInstanceEmpty) {
                    if (utils.isFasterDebugApp(appPackageName, mainConfig.debugApp)) {
                        MeasurementApp.ensureInitialized(mainLogger);
                        mainLoggerSink.log("Faster debug mode event logging enabled. To disable, run:\n  adb shell setprop debug.firebase.analytics.app .none.");
                    } else {
                        MeasurementApp.ensureInitialized(mainLogger);
                        mainLoggerSink.log("To enable faster debug mode event logging run:\n  adb shell setprop debug.firebase.analytics.app "
                                + appPackageName);
                    }
                }
                MeasurementApp.ensureInitialized(mainLogger);
                mainLogger.debug.log("Debug-level message logging enabled");
                // Comparing componentCount with initializedComponents catches components that
                // never finished setup. A mismatch is only logged, and start-up continues.
                int utilInts = app.componentCount;
                AtomicInteger atom = app.initializedComponents;
                if (utilInts != atom.get()) {
                    MeasurementApp.ensureInitialized(mainLogger);
                    Integer expectedCount = app.componentCount;
                    Integer actualCount = atom.get();
                    mainLogger.error.logArgs(expectedCount, actualCount, "Not all components initialized");
                }
                // The app counts as started from here on, before the consent and upload steps run.
                app.started = true;
                c0_2 startupData = params.startupData;
                AppThread mt = app.thread;
                MeasurementApp.ensureInitialized(mt);
                mt.checkOnWorkerThread();
                FlagKey batchFlag = Flags.batchUploads;
                // Batch uploads need both the flag and an upload scheduler in mode 2.
                boolean targetFlagEnabled = mainConfig.isEnabled(null, batchFlag) && app.uploadScheduler().getMode() == 2;
                I3_2.a();
                boolean registerReceiver = false;
                // One receiver is registered when the trigger-URI flag is on and triggerMode is 1,
                // or when batch uploads are on. It always listens for TRIGGERS_AVAILABLE, and also
                // for BATCHES_AVAILABLE when the batch flag is on.
                if (mainConfig.isEnabled(null, Flags.triggerUris)) {
                    MeasurementApp.ensureHelperInitialized(utils);
                    utils.checkOnWorkerThread();
                    if (utils.triggerMode() == 1L) {
                        registerReceiver = true;
                    }
                }
                if (registerReceiver || targetFlagEnabled) {
                    MeasurementApp.ensureHelperInitialized(utils);
                    utils.checkOnWorkerThread();
                    IntentFilter intentFilters = new IntentFilter();
                    intentFilters.addAction("com.google.android.gms.measurement.TRIGGERS_AVAILABLE");
                    MeasurementApp utilsApp = (MeasurementApp) utils.app;
                    if (utilsApp.config.isEnabled(null, batchFlag)) {
                        intentFilters.addAction("com.google.android.gms.measurement.BATCHES_AVAILABLE");
                    }
                    ReceiverImpl receiverImpl = new ReceiverImpl(utilsApp);
                    ReceiverRegistrar.register(utilsApp.context, receiverImpl, intentFilters);
                    utils.logger().debug.log("Registered app receiver");
                }
                // Batch uploads are then scheduled with the value of the batchInterval flag.
                if (targetFlagEnabled) {
                    app.uploadScheduler().schedule((Long) Flags.batchInterval.get(null));
                }
                MeasurementApp.ensureHelperInitialized(preferences);
                // Consent starts from the stored settings and the manifest defaults for ad storage
                // and analytics storage. The result is applied once, after the branches below.
                ConsentSettings currentConsent = preferences.consentSettings();
                ConsentStatus adStatus = mainConfig.consentDefault("google_analytics_default_allow_ad_storage", false);
                ConsentStatus analyticsStatus = mainConfig.consentDefault("google_analytics_default_allow_analytics_storage", false);
                ConsentStatus defaultStatus = ConsentStatus.UNINITIALIZED;
                ConsentType analyticsType = ConsentType.ANALYTICS_STORAGE;
                AppMeasurementImpl amImpl = app.measurementImpl;
                boolean defaultsNotSet = (adStatus == defaultStatus && analyticsStatus == defaultStatus);
                ConsentSettings allowed = null;
                // The manifest defaults are used, with source -10, only when at least one of them
                // is set and ConsentSettings.allows(-10, stored consent_source) holds.
                // consent_source reads as 100 when unset. Otherwise consent may be reset or taken
                // from the startup bundle.
                if (defaultsNotSet || !ConsentSettings.allows(-10, preferences.prefs().getInt("consent_source", 100))) {
                    boolean handled = false;
                    // With a google app id and a current source of 0, 10, 30 or 40, consent is set
                    // to an empty settings object with source -10. allowed then stays null.
                    if (!TextUtils.isEmpty(app.identity().gmpAppId())) {
                        int settingsId = currentConsent.source;
                        if (settingsId == 0 || settingsId == 30 || settingsId == 10 || settingsId == 30 || settingsId == 30 || settingsId == 40) {
                            MeasurementApp.ensureComponentInitialized(amImpl);
                            amImpl.setConsent(new ConsentSettings(-10), false);
                            handled = true;
                        }
                    }
                    // Without a google app id, the startup bundle is parsed with source 30 when
                    // allows(30, stored source) holds. A result whose statuses are all
                    // UNINITIALIZED is discarded.
                    if (!handled && TextUtils.isEmpty(app.identity().gmpAppId()) && startupData != null) {
                        Bundle array = startupData.t;
                        if (array != null && ConsentSettings.allows(30, preferences.prefs().getInt("consent_source", 100))) {
                            allowed = ConsentSettings.fromBundle(array, 30);
                            boolean allDefault = true;
                            Iterator<ConsentStatus> iterator = allowed.statuses.values().iterator();
                            while (iterator.hasNext()) {
                                if (iterator.next() != defaultStatus) {
                                    allDefault = false;
                                    break;
                                }
                            }
                            if (allDefault) {
                                allowed = null;
                            }
                        }
                    }
                } else {
                    // Both manifest values, whether set or not, go into the map with source -10.
                    EnumMap categoryMap = new EnumMap<>(ConsentType.class);
                    categoryMap.put(ConsentType.AD_STORAGE, adStatus);
                    categoryMap.put(analyticsType, analyticsStatus);
                    allowed = new ConsentSettings(categoryMap, -10);
                }
                // The chosen settings are stored with setConsent and also become the settings
                // applied next. When nothing was chosen, the stored settings are applied
                // unchanged.
                if (allowed != null) {
                    MeasurementApp.ensureComponentInitialized(amImpl);
                    amImpl.setConsent(allowed, true);
                    currentConsent = allowed;
                }
                MeasurementApp.ensureComponentInitialized(amImpl);
                amImpl.applyConsent(currentConsent);
                preferences.checkOnWorkerThread();
                // DMA consent follows the same precedence scheme, using the source stored in
                // dma_consent_settings.
                String dmaSerialized = preferences.prefs().getString("dma_consent_settings", null);
                int dmaInt = RequestHost.parse(dmaSerialized).precedence;
                // The ad personalization default is only logged here; it is not applied.
                ConsentStatus adPersonStatus = mainConfig.consentDefault("google_analytics_default_allow_ad_personalization_signals", true);
                if (adPersonStatus != defaultStatus) {
                    MeasurementApp.ensureInitialized(mainLogger);
                    mainLogger.verbose.logArg("Default ad personalization consent from Manifest", adPersonStatus);
                }
                ConsentStatus adUserDataStatus = mainConfig.consentDefault("google_analytics_default_allow_ad_user_data", true);
                MeasurementApp implApp = (MeasurementApp) amImpl.app;
                // The first choice is a manifest ad-user-data value, when allows(-10, stored DMA
                // source) holds. The second is an all-null DMA setting with source -10, when there
                // is a google app id and the stored source is 0 or 30. Otherwise the startup
                // bundle may supply the values.
                if (adUserDataStatus != defaultStatus && ConsentSettings.allows(-10, dmaInt)) {
                    MeasurementApp.ensureComponentInitialized(amImpl);
                    EnumMap userDataMap = new EnumMap<>(ConsentType.class);
                    userDataMap.put(ConsentType.AD_USER_DATA, adUserDataStatus);
                    amImpl.setDmaConsent(new RequestHost(userDataMap, -10, null, null), true);
                } else if (!TextUtils.isEmpty(app.identity().gmpAppId()) && (dmaInt == 0 || dmaInt == 30)) {
                    MeasurementApp.ensureComponentInitialized(amImpl);
                    amImpl.setDmaConsent(new RequestHost((Boolean) null, -10, (Boolean) null, (String) null), true);
                } else {
                    // Startup DMA values are applied with source 30, and only if at least one
                    // status is not UNINITIALIZED.
                    if (TextUtils.isEmpty(app.identity().gmpAppId()) && startupData != null) {
                        Bundle startupBundle = startupData.t;
                        if (startupBundle != null && ConsentSettings.allows(30, dmaInt)) {
                            RequestHost fromStartup = RequestHost.fromBundle(startupBundle, 30);
                            Iterator<ConsentStatus> iterator = fromStartup.statuses.values().iterator();
                            while (iterator.hasNext()) {
                                if (iterator.next() != defaultStatus) {
                                    MeasurementApp.ensureComponentInitialized(amImpl);
                                    amImpl.setDmaConsent(fromStartup, true);
                                    break;
                                }
                            }
                        }
                    }
                    // allow_personalized_ads is set as a user property from the startup bundle
                    // only when the preference has no value yet. It is stamped with the current
                    // wall-clock time.
                    if (TextUtils.isEmpty(app.identity().gmpAppId()) && startupData != null) {
                        Bundle startupBundle = startupData.t;
                        if (startupBundle != null && preferences.allowPersonalizedAds.get() == null) {
                            Boolean personalized = RequestHost.personalizedAds(startupBundle);
                            if (personalized != null) {
                                MeasurementApp.ensureComponentInitialized(amImpl);
                                String value = personalized.toString();
                                implApp.clock.getClass();
                                long currentTimeMillis = System.currentTimeMillis();
                                amImpl.setUserProperty(startupData.r, "allow_personalized_ads", value, false, currentTimeMillis);
                            }
                        }
                    }
                }
                Boolean tcfEnabled = mainConfig.booleanMetadata("google_analytics_tcf_data_enabled");
                // TCF handling is on unless the metadata flag is explicitly false; a missing flag
                // counts as on.
                if (tcfEnabled == null ? true : tcfEnabled.booleanValue()) {
                    MeasurementApp.ensureInitialized(mainLogger);
                    mainLogger.debug.log("TCF client enabled.");
                    MeasurementApp.ensureComponentInitialized(amImpl);
                    amImpl.checkOnWorkerThread();
                    amImpl.logger().debug.log("Register tcfPrefChangeListener.");
                    // The listener and its scheduled task are created only once, so a repeat call
                    // reuses them and only registers the listener again.
                    if (amImpl.tcfListener == null) {
                        amImpl.tcfTask = new ScheduledTask(amImpl, implApp, 2);
                        ConsentListener listener = new ConsentListener();
                        listener.owner = amImpl;
                        amImpl.tcfListener = listener;
                    }
                    amImpl.preferences().defaultPrefs().registerOnSharedPreferenceChangeListener(amImpl.tcfListener);
                    MeasurementApp.ensureComponentInitialized(amImpl);
                    amImpl.updateTcf();
                }
                InstallTimeStore firstOpen = preferences.firstOpenTime;
                long storedFirstOpen = firstOpen.get();
                long firstOpenTime = app.firstOpenTime;
                // The first open time is persisted only when none has been stored yet (0).
                if (storedFirstOpen == 0L) {
                    MeasurementApp.ensureInitialized(mainLogger);
                    Long boxedFirstOpen = firstOpenTime;
                    mainLogger.verbose.logArg("Persisting first open", boxedFirstOpen);
                    firstOpen.set(firstOpenTime);
                }
                MeasurementApp.ensureComponentInitialized(amImpl);
                FareController referrer = amImpl.installReferrer;
                // When the install referrer service is present and ready, the pending referrer
                // preference is cleared.
                if (referrer.hasService() && referrer.isReady()) {
                    PreferenceHelper referrerPrefs = referrer.app.preferences;
                    MeasurementApp.ensureHelperInitialized(referrerPrefs);
                    referrerPrefs.referrerPending.set(null);
                }
                // When upload is not possible, only diagnostics are logged, and only if collection
                // is enabled. The app-id and collection steps in the else branch are skipped, but
                // trigger scheduling below still runs.
                if (!app.isUploadPossible()) {
                    if (app.isEnabled()) {
                        MeasurementApp.ensureHelperInitialized(utils);
                        if (!utils.hasPermission("android.permission.INTERNET")) {
                            MeasurementApp.ensureInitialized(mainLogger);
                            mainLogger.error.log("App is missing INTERNET permission");
                        }
                        if (!utils.hasPermission("android.permission.ACCESS_NETWORK_STATE")) {
                            MeasurementApp.ensureInitialized(mainLogger);
                            mainLogger.error.log("App is missing ACCESS_NETWORK_STATE permission");
                        }
                        Context appCtx = app.context;
                        // Receiver and service registration are checked only for apps that are not
                        // instant apps and not running service-side.
                        if (!SecurityChecker.forContext(appCtx).isInstantApp() && !mainConfig.isServiceSide()) {
                            if (!Utils.isReceiverEnabled(appCtx)) {
                                MeasurementApp.ensureInitialized(mainLogger);
                                mainLogger.error.log("AppMeasurementReceiver not registered/enabled");
                            }
                            if (!Utils.isServiceEnabled(appCtx)) {
                                MeasurementApp.ensureInitialized(mainLogger);
                                mainLogger.error.log("AppMeasurementService not registered/enabled");
                            }
                        }
                        MeasurementApp.ensureInitialized(mainLogger);
                        mainLogger.error.log("Uploading is not possible. App measurement disabled");
                    }
                } else {
                    // App-id bookkeeping runs when there is either a google app id or an admob app
                    // id.
                    boolean noGoogleAppId = TextUtils.isEmpty(app.identity().gmpAppId());
                    FontMetricsSource instanceIdPref = preferences.appInstanceId;
                    boolean checkAppIds = true;
                    if (noGoogleAppId) {
                        AppIdentityHelper idHelper = app.identity();
                        idHelper.checkInitialized();
                        if (TextUtils.isEmpty(idHelper.admobAppId)) {
                            checkAppIds = false;
                        }
                    }
                    if (checkAppIds) {
                        app.ensureReady();
                        String gmpAppId = app.identity().gmpAppId();
                        preferences.checkOnWorkerThread();
                        String storedGmpAppId = preferences.prefs().getString("gmp_app_id", null);
                        AppIdentityHelper idHelper2 = app.identity();
                        idHelper2.checkInitialized();
                        String admobAppId = idHelper2.admobAppId;
                        preferences.checkOnWorkerThread();
                        // When the stored ids differ from the current ones, all preferences are
                        // wiped except measurement_enabled, which is read first and written back.
                        // After that, local storage is cleared, the service is reconnected, the
                        // first open time is written again and the app instance id is dropped.
                        if (Utils.appIdsChanged(gmpAppId, storedGmpAppId, admobAppId, preferences.prefs().getString("admob_app_id", null))) {
                            MeasurementApp.ensureInitialized(mainLogger);
                            mainLogger.info.log("Rechecking which service to use due to a GMP App Id change");
                            preferences.checkOnWorkerThread();
                            preferences.checkOnWorkerThread();
                            Boolean measurementEnabled;
                            if (preferences.prefs().contains("measurement_enabled")) {
                                measurementEnabled = preferences.prefs().getBoolean("measurement_enabled", true);
                            } else {
                                measurementEnabled = null;
                            }
                            SharedPreferences.Editor clearEditor = preferences.prefs().edit();
                            clearEditor.clear();
                            clearEditor.apply();
                            if (measurementEnabled != null) {
                                preferences.checkOnWorkerThread();
                                SharedPreferences.Editor enabledEditor = preferences.prefs().edit();
                                enabledEditor.putBoolean("measurement_enabled", measurementEnabled);
                                enabledEditor.apply();
                            }
                            app.storage().clear();
                            app.serviceAdapter.disconnect();
                            app.serviceAdapter.connectIfNeeded();
                            firstOpen.set(firstOpenTime);
                            instanceIdPref.set(null);
                        }
                        // The current ids are stored on every start, so the next start compares
                        // against them.
                        String newGmpAppId = app.identity().gmpAppId();
                        preferences.checkOnWorkerThread();
                        SharedPreferences.Editor gmpEditor = preferences.prefs().edit();
                        gmpEditor.putString("gmp_app_id", newGmpAppId);
                        gmpEditor.apply();
                        AppIdentityHelper idHelper3 = app.identity();
                        idHelper3.checkInitialized();
                        String newAdmobAppId = idHelper3.admobAppId;
                        preferences.checkOnWorkerThread();
                        SharedPreferences.Editor admobEditor = preferences.prefs().edit();
                        admobEditor.putString("admob_app_id", newAdmobAppId);
                        admobEditor.apply();
                    }
                    // Without analytics storage consent, the stored app instance id is dropped
                    // before restoreState reads it.
                    if (!preferences.consentSettings().isGranted(analyticsType)) {
                        instanceIdPref.set(null);
                    }
                    MeasurementApp.ensureComponentInitialized(amImpl);
                    amImpl.restoreState(instanceIdPref.get());
                    MeasurementApp.ensureHelperInitialized(utils);
                    // If the remote config class cannot be loaded, any leftover feature rollouts
                    // are cleared and a warning is logged.
                    try {
                        ((MeasurementApp) utils.app).context.getClassLoader()
                                .loadClass("com.google.firebase.remoteconfig.FirebaseRemoteConfig");
                    } catch (ClassNotFoundException e) {
                        FontMetricsSource rollouts = preferences.featureRollouts;
                        if (!TextUtils.isEmpty(rollouts.get())) {
                            MeasurementApp.ensureInitialized(mainLogger);
                            mainLogger.warning.log("Remote config removed with active feature rollouts");
                            rollouts.set(null);
                        }
                    }
                    boolean hasAppId = true;
                    if (TextUtils.isEmpty(app.identity().gmpAppId())) {
                        AppIdentityHelper idHelper4 = app.identity();
                        idHelper4.checkInitialized();
                        if (TextUtils.isEmpty(idHelper4.admobAppId)) {
                            hasAppId = false;
                        }
                    }
                    if (hasAppId) {
                        boolean enabled = app.isEnabled();
                        SharedPreferences sharedPrefs = preferences.sharedPreferences;
                        // deferred_analytics_collection is written only once, as the opposite of
                        // isEnabled, and not at all when the manifest marks collection as
                        // deactivated.
                        if (sharedPrefs == null ? true : !sharedPrefs.contains("deferred_analytics_collection")) {
                            Boolean deactivated = mainConfig.booleanMetadata("firebase_analytics_collection_deactivated");
                            if (!(deactivated != null && deactivated.booleanValue())) {
                                preferences.setDeferredCollection(!enabled);
                            }
                        }
                        // Only an enabled app starts the measurement implementation. The uploader
                        // reset, the app instance id request and the consent push run either way.
                        if (enabled) {
                            MeasurementApp.ensureComponentInitialized(amImpl);
                            amImpl.start();
                        }
                        Uploader uploader = app.uploader;
                        MeasurementApp.ensureComponentInitialized(uploader);
                        uploader.monitor.reset();
                        app.serviceAdapter().requestAppInstanceId(new AtomicReference<>());
                        app.serviceAdapter().sendConsent(preferences.storedConsent.value());
                    }
                }
                I3_2.a();
                if (mainConfig.isEnabled(null, Flags.triggerUris)) {
                    MeasurementApp.ensureHelperInitialized(utils);
                    utils.checkOnWorkerThread();
                    if (utils.triggerMode() == 1L) {
                        // The fetch delay is triggerDelaySeconds times 1000, plus 0 to 4999 random
                        // ms, minus the time since boot, and never less than 500. With a 30 s
                        // flag, a random value of 2000 and 10000 ms since boot, the delay is 22000
                        // ms; at 60000 ms since boot it is 500.
                        long bootDelay = ((Integer) Flags.triggerDelaySeconds.get(null)).intValue() * 1000L + new Random().nextInt(5000);
                        app.clock.getClass();
                        long delay = Math.max(500L, bootDelay - SystemClock.elapsedRealtime());
                        if (delay > 500L) {
                            MeasurementApp.ensureInitialized(mainLogger);
                            Long boxedDelay = delay;
                            mainLogger.verbose.logArg("Waiting to fetch trigger URIs until some time after boot. Delay in millis", boxedDelay);
                        }
                        MeasurementApp.ensureComponentInitialized(amImpl);
                        amImpl.checkOnWorkerThread();
                        // The trigger task is created once and is rescheduled with the new delay
                        // on each start.
                        if (amImpl.triggerTask == null) {
                            amImpl.triggerTask = new ScheduledTask(amImpl, implApp, 0);
                        }
                        amImpl.triggerTask.schedule(delay);
                    }
                }
                // This flag is set last, after every other start-up step has run.
                preferences.started.set(true);
                return;
            }
            // Kind 7 writes or deletes the stored entry for the request's app, depending on
            // whether its value holds anything. An unknown app id does nothing.
            case 7: {
                MarkerItem markerItem = (MarkerItem) target;
                markerItem.database.checkReady();
                AppRequest appRequest = (AppRequest) argument;
                Object latest = appRequest.value.get();
                DatabaseHelper databaseHelpers = markerItem.database;
                if (latest != null) {
                    String appIdName = appRequest.appId;
                    Checks.checkNotNull(appIdName);
                    SessionHandle session = databaseHelpers.appById(appIdName);
                    if (session != null) {
                        databaseHelpers.writeEntry(appRequest, session);
                    }
                } else {
                    String appIdName2 = appRequest.appId;
                    Checks.checkNotNull(appIdName2);
                    SessionHandle session = databaseHelpers.appById(appIdName2);
                    if (session != null) {
                        databaseHelpers.deleteEntry(appRequest, session);
                    }
                }
                return;
            }
            // Kind 8: target is the new value, and argument is the implementation whose identity
            // stores it.
            case 8: {
                AppMeasurementImpl amObj = (AppMeasurementImpl) argument;
                AppIdentityHelper identity = ((MeasurementApp) amObj.app).identity();
                String idcString = identity.currentValue;
                String idcStringParam = (String) target;
                // The value is always replaced, but the identity is reset only when an earlier
                // non-null value differs from the new one. For example, a then b resets it, while
                // null then b, or b then b, does not.
                if (idcString == null || idcString.equals(idcStringParam)) {
                    identity.currentValue = idcStringParam;
                } else {
                    identity.currentValue = idcStringParam;
                    ((MeasurementApp) amObj.app).identity().reset();
                }
                return;
            }
            // Kind 9 queues the trigger registrations in target and processes them. Below SDK 30
            // it does nothing.
            case 9: {
                AppMeasurementImpl impl = (AppMeasurementImpl) argument;
                impl.checkOnWorkerThread();
                if (Build.VERSION.SDK_INT >= 30) {
                    SparseArray sparse = impl.preferences().triggerTimestamps();
                    for (TriggerRegistration tr : (List<TriggerRegistration>) target) {
                        // skip registrations that are not newer than the stored one
                        if (sparse.contains(tr.source) && (Long) sparse.get(tr.source) >= tr.timestamp) {
                            continue;
                        }
                        // A registration is queued when its source has no stored timestamp or an
                        // older one. With 100 stored, a registration at 100 is skipped and one at
                        // 101 is queued.
                        impl.triggerQueue().add(tr);
                    }
                    // The queue is processed even when nothing new was added.
                    impl.processTriggerQueue();
                }
                return;
            }
            // Kind 10 installs the event interceptor from argument on the implementation reached
            // through the service in target.
            case 10: {
                AppMeasurementImpl interceptorImpl = ((AppMeasurementDynamiteService) target).a.measurementImpl;
                MeasurementApp.ensureComponentInitialized(interceptorImpl);
                EditTextHelper helperInput = (EditTextHelper) argument;
                interceptorImpl.checkOnWorkerThread();
                interceptorImpl.checkInitialized();
                EditTextHelper helperCur = interceptorImpl.eventInterceptor;
                // Setting the same interceptor again, or setting one when none is set, passes.
                // Replacing a different interceptor that is already set, even with null, fails
                // checkState.
                if (helperInput != helperCur) {
                    Checks.checkState("EventInterceptor already set.", helperCur == null);
                }
                interceptorImpl.eventInterceptor = helperInput;
                return;
            }
            // Kinds 11 to 28 each hand off to one of the private helpers below.
            case 11:
                retrieveSessionId();
                return;
            case 12:
                applyDmaConsent();
                return;
            case 13:
                applyMeasurementEnabled();
                return;
            case 14:
                sendCurrentScreen();
                return;
            case 15:
                onServiceDisconnected();
                return;
            case 16:
                handleServiceConnectionResult();
                return;
            case 17:
                reportJobFinished();
                return;
            case 18:
                addPendingRunnable();
                return;
            case 19:
                installCronetProvider();
                return;
            case 20:
                runTaskContinuation();
                return;
            case 21:
                addContinuationListeners();
                return;
            case 22:
                notifyCompleteListener();
                return;
            case 23:
                notifyFailureListener();
                return;
            case 24:
                notifySuccessListener();
                return;
            case 25:
                chainTaskResult();
                return;
            case 26:
                callAndSetResult();
                return;
            case 27:
                postDismissAnimation();
                return;
            case 28:
                installNetworkBreadcrumbs();
                return;
            // Any other kind stores target into the ValueHolder held in argument.
            default: {
                ValueHolder owner = (ValueHolder) argument;
                owner.value = target;
                return;
            }
        }
    }

    /**
     * Runs queued runnables one at a time on the calling thread until the executor's queue is
     * empty. The queue lock guards the state and the poll, but each runnable runs outside the lock
     * so producers can keep adding work.
     */
    public void drainQueue() {
        // started records that this worker has claimed the executor. The claim happens only once,
        // on the first pass.
        boolean started = false;
        // Collects interrupts seen between tasks so the flag can be restored when the loop ends.
        boolean interrupted = false;
        try {
            while (true) {
                synchronized (((SequentialExecutor) target).queue) {
                    if (!started) {
                        SequentialExecutor worker = (SequentialExecutor) target;
                        // State 4 means another worker already holds the executor, so this one
                        // leaves without taking anything.
                        if (worker.state == 4) {
                            // another worker is already running
                            break;
                        }
                        // Incrementing runCount and setting state 4 happen under the same lock as
                        // the check above, so two workers cannot both claim the executor.
                        worker.runCount += 1L;
                        worker.state = 4;
                        started = true;
                    }
                    // argument also holds the running task so toString can report it. An empty
                    // queue sets state 1 and ends the loop while the lock is still held, so any
                    // later submit sees the idle state.
                    argument = ((SequentialExecutor) target).queue.poll();
                    if (argument == null) {
                        ((SequentialExecutor) target).state = 1;
                        break;
                    }
                }
                // Thread.interrupted clears the flag, so one task's interrupt is not seen by the
                // next task. The OR keeps a record of it for the finally block.
                interrupted |= Thread.interrupted();
                try {
                    ((Runnable) argument).run();
                } catch (RuntimeException e) {
                    // A RuntimeException is logged and the loop moves on. An Error escapes to
                    // run(), which resets the state.
                    SequentialExecutor.logger.log(Level.SEVERE, "Exception while executing runnable " +
                            (Runnable) argument, e);
                } finally {
                    // Cleared in every case, so toString stops showing a task that has finished.
                    argument = null;
                }
            }
        } finally {
            // Restores the interrupt flag for the caller if any interrupt was seen.
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * Describes kinds 0 and 1; every other kind falls back to Object.toString.
     */
    @Override
    public String toString() {
        switch (kind) {
            case 0: {
                // Kind 0 builds its description from the simple class name and the helper in
                // target.
                ObjectDescriber cue = new ObjectDescriber(TaskRunner.class.getSimpleName());
                Y0_2 via = new Y0_2();
                ((Y0_2) cue.tail).o = via;
                cue.tail = via;
                EditTextHelper helper = (EditTextHelper) target;
                via.n = helper;
                return cue.toString();
            }
            case 1: {
                Runnable running = (Runnable) argument;
                int state = ((SequentialExecutor) target).state;
                // Kind 1 shows the running task while one is set, and otherwise the state: 1 is
                // IDLE, 2 QUEUING, 3 QUEUED, 4 RUNNING, and any other value prints null.
                String msg = running != null
                        ? "SequentialExecutorWorker{running=" + running + "}"
                        : "SequentialExecutorWorker{state=" + (state != 1
                                ? state != 2 ? state != 3 ? state != 4 ? "null" : "RUNNING" : "QUEUED" : "QUEUING" : "IDLE")
                                + "}";
                return msg;
            }
            default:
                return super.toString();
        }
    }

    /**
     * Kind 11 answers a session id request to the handle in argument. The last session id is sent
     * only when analytics storage consent is granted, the session has not expired at the current
     * time and the stored id is not 0. Otherwise a null answer is sent instead.
     */
    private void retrieveSessionId() {
        MeasurementBase measurement = (MeasurementBase) ((AppMeasurementImpl) target).measurement();
        Long now;
        if (!measurement.preferences().consentSettings().isGranted(ConsentType.ANALYTICS_STORAGE)) {
            EventLogger logger17 = measurement.logger();
            logger17.notice.log("Analytics storage consent denied; will not get session id");
            now = null;
        } else {
            PreferenceHelper prefs16 = measurement.preferences();
            Object app15 = measurement.app;
            MeasurementApp measurementApp = (MeasurementApp) app15;
            measurementApp.clock.getClass();
            long current18 = System.currentTimeMillis();
            if (prefs16.isSessionExpired(current18) || measurement.preferences().lastSessionId.get() == 0L) {
                now = null;
            } else {
                now = Long.valueOf(measurement.preferences().lastSessionId.get());
            }
        }
        MeasurementApp app19 = (MeasurementApp) ((AppMeasurementImpl) target).app;
        V_2 handle = (V_2) argument;
        if (now != null) {
            Utils outLabel = app19.utils;
            MeasurementApp.ensureHelperInitialized(outLabel);
            outLabel.sendLong(handle, now);
            return;
        }
        try {
            if (false) {
                throw (RemoteException) null;
            }
            // A RemoteException raised while sending the null answer is logged and not rethrown.
            handle.h(null);
        } catch (RemoteException e) {
            EventLogger outLabel2 = app19.logger;
            MeasurementApp.ensureInitialized(outLabel2);
            outLabel2.error.logArg("getSessionId failed with exception", e);
        }
    }

    /**
     * Kind 12 stores the DMA consent from argument and forwards it to the service, unless the
     * stored setting has a source that takes precedence.
     */
    private void applyDmaConsent() {
        MeasurementBase base = (AppMeasurementImpl) target;
        PreferenceHelper prefs = base.preferences();
        prefs.checkOnWorkerThread();
        prefs.checkOnWorkerThread();
        String serialized = prefs.prefs().getString("dma_consent_settings", null);
        RequestHost parsed = RequestHost.parse(serialized);
        RequestHost arg = (RequestHost) argument;
        int storagePref = parsed.precedence;
        int userPref = arg.precedence;
        // allows(proposed source, stored source) decides; the stored source is parsed from
        // dma_consent_settings.
        if (ConsentSettings.allows(userPref, storagePref)) {
            SharedPreferences.Editor editor = prefs.prefs().edit();
            editor.putString("dma_consent_settings", arg.serialized);
            editor.apply();
            base.logger().verbose.logArg("Setting DMA consent(FE)", arg);
            MeasurementApp app12 = (MeasurementApp) base.app;
            ServiceAdapter service = ServiceFactory.create(app12);
            // With a local service, or with a remote service that reports version 241200 or newer,
            // a ServiceTask of kind 0 carries the update. Older remote services get a
            // SessionRunnable of kind 4, and only when canSendConsent holds.
            if (!service.isUsingRemoteService() || service.utils().serviceVersion() >= 241200) {
                ServiceAdapter service2 = ServiceFactory.create(app12);
                ServiceTask task = new ServiceTask(0);
                task.owner = service2;
                service2.send(task);
                return;
            }
            ServiceAdapter svc = ServiceFactory.create(app12);
            if (svc.canSendConsent()) {
                SessionHandle handle = svc.sessionFor(false);
                svc.send(new SessionRunnable(svc, handle, 4));
            }
        } else {
            // The rejected source is logged at info level, and nothing is stored.
            EventLogger outLogger = base.logger();
            Integer proposed = userPref;
            outLogger.info.logArg("Lower precedence consent source ignored, proposed source", proposed);
        }
    }

    private void applyMeasurementEnabled() {
        AppMeasurementImpl measurement = (AppMeasurementImpl) target;
        Boolean value = (Boolean) argument;
        measurement.setMeasurementEnabled(value, true);
    }

    /**
     * Kind 14 sends the screen in argument to the bound service. With no service bound, it only
     * logs an error.
     */
    private void sendCurrentScreen() {
        ServiceAdapter adapter = (ServiceAdapter) target;
        MeasurementServiceApi screenService = adapter.service;
        if (screenService == null) {
            adapter.logger().error.log("Failed to send current screen to service");
            return;
        }
        try {
            if (false) {
                throw (RemoteException) null;
            }
            ScreenInfo screen = (ScreenInfo) argument;
            // A null screen is sent as id 0, with a null name and a null class.
            if (screen == null) {
                screenService.setCurrentScreen(0L, null, null,
                        ((MeasurementApp) adapter.app).context.getPackageName());
            } else {
                screenService.setCurrentScreen(screen.screenId, screen.screenName, screen.screenClass,
                        ((MeasurementApp) adapter.app).context.getPackageName());
            }
            // onScreenSent runs only after the call returned without a RemoteException.
            adapter.onScreenSent();
        } catch (RemoteException e) {
            EventLogger logger23 = adapter.logger();
            logger23.error.logArg("Failed to send current screen to the service", e);
        }
    }

    /**
     * Kind 15 handles a disconnect by dropping the bound service and reconnecting if needed.
     */
    private void onServiceDisconnected() {
        ServiceBinding binding = (ServiceBinding) target;
        ServiceAdapter serviceAdapter = binding.adapter;
        serviceAdapter.checkOnWorkerThread();
        // Acting only when a service is still set makes a repeated disconnect callback do nothing.
        if (serviceAdapter.service != null) {
            serviceAdapter.service = null;
            ComponentName name = (ComponentName) argument;
            serviceAdapter.logger().verbose.logArg("Disconnected from device MeasurementService", name);
            serviceAdapter.checkOnWorkerThread();
            serviceAdapter.connectIfNeeded();
        }
    }

    /**
     * Kind 16 handles a failed connection by clearing the service and calling onConnectionFailed.
     */
    private void handleServiceConnectionResult() {
        ServiceBinding binding = (ServiceBinding) target;
        ServiceAdapter adapter = binding.adapter;
        adapter.service = null;
        boolean flagsEnabled = ((MeasurementApp) adapter.app).config.isEnabled(null, Flags.skipReconnectOnError);
        // With the skipReconnectOnError flag on and the result's o equal to 7777, the method
        // returns early. onConnectionFailed is then not called, but the service stays cleared.
        if (flagsEnabled && ((com.google.android.gms.common.b_2) argument).o == 7777) {
            return;
        }
        binding.adapter.onConnectionFailed();
    }

    /**
     * Kind 17 logs, then reports the job parameters in target as finished to the service held in
     * argument.
     */
    private void reportJobFinished() {
        Log.v("FA", "AppMeasurementJobService processed last Scion upload request.");
        JobFinisher finisher = (JobFinisher) (Service) ((ServiceHolder) argument).service;
        JobParameters params = (JobParameters) target;
        finisher.onJobFinished(params);
    }

    /**
     * Kind 18 adds the runnable in target to the helper's pending list, creating the list on first
     * use, and then processes the queue on the worker thread.
     */
    private void addPendingRunnable() {
        DatabaseHelper helper = (DatabaseHelper) argument;
        helper.checkReady();
        helper.thread().checkOnWorkerThread();
        if (helper.pendingTasks == null) {
            helper.pendingTasks = new ArrayList<>();
        }
        helper.pendingTasks.add((Runnable) target);
        helper.processQueue();
    }

    /**
     * Kind 19 completes the progress host with null when the provider install returns, or with the
     * exception it threw.
     */
    private void installCronetProvider() {
        ProgressHost host = (ProgressHost) target;
        Context context = (Context) argument;
        try {
            CronetProviderInstaller.zzc(context);
            host.setResult(null);
        } catch (Exception ex) {
            host.setException(ex);
        }
    }

    /**
     * Kind 20 runs a continuation on a finished task and completes the wrapper's completion source
     * with the continuation's result.
     */
    private void runTaskContinuation() {
        Task task = (Task) argument;
        boolean canceled = task.isCanceled();
        ContinuationWrapper wrapper = (ContinuationWrapper) target;
        // A canceled input task cancels the completion without calling the continuation.
        if (canceled) {
            wrapper.completion.cancel();
            return;
        }
        Object continuationResult;
        try {
            continuationResult = wrapper.continuation.then(task);
        } catch (ScrollCaptureHost captureHost) {
            // A ScrollCaptureHost thrown by the continuation is unwrapped: a cause that is an
            // Exception becomes the failure, and otherwise the thrown ScrollCaptureHost itself is
            // used.
            Throwable cause = captureHost.getCause();
            if (cause instanceof Exception) {
                wrapper.completion.setException((Exception) cause);
            } else {
                wrapper.completion.setException(captureHost);
            }
            return;
        } catch (Exception e) {
            wrapper.completion.setException(e);
            return;
        }
        // Reached only when then() returned normally; a null result is passed on as it is.
        wrapper.completion.setResult(continuationResult);
    }

    /**
     * Kind 21 runs a continuation that returns a further task and ties the completion to that
     * task.
     */
    private void addContinuationListeners() {
        ContinuationWrapper wrapper = (ContinuationWrapper) target;
        Task originalTask = (Task) argument;
        Task next;
        try {
            next = (Task) wrapper.continuation.then(originalTask);
        } catch (ScrollCaptureHost captureHost) {
            Throwable cause = captureHost.getCause();
            if (cause instanceof Exception) {
                wrapper.completion.setException((Exception) cause);
            } else {
                wrapper.completion.setException(captureHost);
            }
            return;
        } catch (Exception e) {
            wrapper.completion.setException(e);
            return;
        }
        // A null task fails the completion with a NullPointerException, since there would be
        // nothing to wait on.
        if (next == null) {
            NullPointerException npe = new NullPointerException("Continuation returned null");
            wrapper.onFailure(npe);
            return;
        }
        // The wrapper is registered for success, failure and cancel of the returned task through
        // Tasks.immediateExecutor.
        TaskExecutor executor = Tasks.immediateExecutor;
        next.addOnSuccessListener(executor, wrapper);
        next.addOnFailureListener(executor, wrapper);
        next.addOnCanceledListener(executor, wrapper);
    }

    /**
     * Kind 22 calls the complete listener with the task in argument while holding the payload
     * lock. A null listener is skipped.
     */
    private void notifyCompleteListener() {
        synchronized (((TaskCompletionSource) target).payload) {
            CompleteListener listener = (CompleteListener) ((TaskCompletionSource) target).listener;
            if (listener != null) {
                listener.onComplete((Task) argument);
            }
        }
    }

    /**
     * Kind 23 uses the same locking and passes the task's exception, which must be non-null, to
     * the failure listener.
     */
    private void notifyFailureListener() {
        synchronized (((TaskCompletionSource) target).payload) {
            FailureListener listener = (FailureListener) ((TaskCompletionSource) target).listener;
            if (listener != null) {
                Exception ex = ((Task) argument).getException();
                Checks.checkNotNull(ex);
                listener.onFailure(ex);
            }
        }
    }

    /**
     * Kind 24 uses the same locking and passes the task's result to the success listener.
     */
    private void notifySuccessListener() {
        synchronized (((TaskCompletionSource) target).payload) {
            SuccessListener listener = (SuccessListener) ((TaskCompletionSource) target).listener;
            if (listener != null) {
                listener.onSuccess(((Task) argument).getResult());
            }
        }
    }

    /**
     * Kind 25 gives a task's result to the success continuation held in payload, then follows the
     * task that the continuation returns.
     */
    private void chainTaskResult() {
        TaskCompletionSource source = (TaskCompletionSource) target;
        Invoice secondary;
        try {
            SuccessContinuation continuation = (SuccessContinuation) source.payload;
            Object result = ((Task) argument).getResult();
            secondary = (Invoice) continuation.then(result);
        } catch (ScrollCaptureHost captureHost) {
            Throwable cause = captureHost.getCause();
            if (cause instanceof Exception) {
                source.onFailure((Exception) cause);
            } else {
                source.onFailure(captureHost);
            }
            return;
        } catch (CancellationException ce) {
            // A CancellationException from getResult or from the continuation cancels the source
            // instead of failing it.
            source.onCanceled();
            return;
        } catch (Exception e) {
            source.onFailure(e);
            return;
        }
        // The source is registered for success, failure and cancel of the returned task, through
        // the immediate executor.
        TaskExecutor executor = Tasks.immediateExecutor;
        secondary.addOnSuccessListener(executor, source);
        secondary.addOnFailureListener(executor, source);
        secondary.addOnCanceledListener(executor, source);
    }

    /**
     * Kind 26 calls the Callable in target and completes the invoice with either its result or its
     * failure.
     */
    private void callAndSetResult() {
        Invoice invoice = (Invoice) argument;
        try {
            invoice.setResult(((Callable) target).call());
        } catch (Exception e) {
            invoice.setException(e);
        } catch (Throwable th) {
            // Throwables that are not Exceptions, such as Errors, are wrapped in a
            // RuntimeException so that setException can accept them.
            invoice.setException(new RuntimeException(th));
        }
    }

    /**
     * Kind 27 keeps the swipe-dismiss settle going by posting itself to the view for the next
     * animation frame. It stops once the drag helper is null or no longer settling.
     */
    private void postDismissAnimation() {
        DragHelper dismissHelper = ((SwipeDismissBehavior) target).a;
        if (dismissHelper != null && dismissHelper.keepSettling()) {
            WeakHashMap animators = ViewStates.animators;
            ((View) argument).postOnAnimation(this);
        }
    }

    /**
     * Kind 28 installs network breadcrumbs for the options in argument, unless the integration's r
     * flag is already set.
     */
    private void installNetworkBreadcrumbs() {
        NetworkBreadcrumbsIntegration breadcrumbs = (NetworkBreadcrumbsIntegration) target;
        if (breadcrumbs.r) return;
        // The resource returned by q.a() stays open for the whole setup and is closed on exit,
        // even if a step throws.
        try (m_2 token = breadcrumbs.q.a()) {
            ((NetworkBreadcrumbsIntegration) target).t = new P_2(
                    ((NetworkBreadcrumbsIntegration) target).o,
                    ((SentryOptions) argument).getDateProvider());
            NetworkBreadcrumbsIntegration bc = (NetworkBreadcrumbsIntegration) target;
            boolean enabled = io.sentry.android.core.internal.util.b_2.f(bc.n, bc.p, bc.o, bc.t);
            // The integration is added through ReceiptCategory.addIntegration only when the helper
            // call returned true. Both outcomes are logged at debug level.
            if (enabled) {
                ((NetworkBreadcrumbsIntegration) target).p.k(SentryLevel.DEBUG, "NetworkBreadcrumbsIntegration installed.");
                ReceiptCategory.addIntegration("NetworkBreadcrumbs");
            } else {
                ((NetworkBreadcrumbsIntegration) target).p.k(SentryLevel.DEBUG, "NetworkBreadcrumbsIntegration not installed.");
            }
        }
    }
}
