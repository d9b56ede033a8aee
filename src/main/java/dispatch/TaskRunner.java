/*
 * Runs one of many small deferred jobs, chosen by the integer kind and fed by the two objects
 * first and second that run() casts to whatever that branch expects. The jobs include completing
 * futures and tasks, notifying listeners, running a continuation step, the startup sequence of the
 * measurement app (consent defaults, TCF listener, app id checks), forwarding data to a bound
 * measurement service, sending an analytics payload over HTTP, finishing WorkManager work,
 * handling a Google API connect result and repeating a swipe-settle animation. Kinds 3 and 21
 * re-post this same instance, so run() can execute more than once for them. The constructors only
 * fill the three fields; nothing is validated until run() casts.
 */
package dispatch;

import app.api.ConnectResult;
import app.api.internal.BaseRealm;
import app.api.internal.ClientConnection;
import app.api.internal.SignInHandler;
import app.measurement.AnalyticsHelper;
import app.measurement.AppIdInfo;
import app.measurement.CachedFlag;
import app.measurement.ConfigEvent;
import app.measurement.ConfigReader;
import app.measurement.ConsentSettings;
import app.measurement.ConsentState;
import app.measurement.ConsentType;
import app.measurement.DelayedTask;
import app.measurement.EventBundle;
import app.measurement.EventDispatcher;
import app.measurement.EventHost;
import app.measurement.EventReceiver;
import app.measurement.EventService;
import app.measurement.FirstOpenStore;
import app.measurement.Flags;
import app.measurement.ForegroundUpdateTask;
import app.measurement.IMeasurementService;
import app.measurement.MeasurementApp;
import app.measurement.MeasurementConfig;
import app.measurement.MeasurementServiceConnection;
import app.measurement.MeasurementStore;
import app.measurement.PrefChangeListener;
import app.measurement.PreferenceStore;
import app.measurement.ReceiverRegistry;
import app.measurement.ScreenEvent;
import app.measurement.ScreenInfo;
import app.measurement.ServiceTask;
import app.measurement.SessionLogger;
import app.measurement.TcfListenerTask;
import app.measurement.ThreadCheck;
import app.measurement.TriggerHelper;
import app.measurement.UserDataConsent;
import app.measurement.WorkScheduler;

import tasks.CompletableTask;
import tasks.TaskOwner;
import tasks.TaskQueue;
import tasks.TaskResult;
import tasks.TaskScheduler;

import coroutines.CoroutineResult;
import coroutines.ResumableContinuation;

import dispatchers.Dispatcher;

import events.EventProcessor;
import events.HttpSender;
import events.JsonConfig;
import events.payload.EventPayload;

import view.ViewHelper;

import drag.DragHelper;

import channels.ChannelHolder;
import channels.EventItem;

import app.worker.ForegroundDetails;
import app.worker.ForegroundNotifier;
import app.worker.WorkLogger;
import app.worker.WorkResult;

import app.ui.screens.ConnectionKeys;

import lang.UnitValue;

import checks.Checks;
import clock.WallClock;
import compat.ReceiverCompat26;
import compat.ReceiverCompat33;
import completion.ResultCompleter;
import futures.ListenableFutureHandle;
import lifecycle.LifecycleCallbackManager;
import pm.PackageInfoHelper;
import prefs.StringPreference;
import util.ValueConsumer;

import work.constraints.SessionFactory;
import work.executor.ConfigHolder;
import work.foreground.ForegroundRunnable;
import work.foreground.WorkForegroundNotifier;
import work.futures.FailedFuture;
import work.futures.ResultFuture;
import work.model.WorkDefinition;
import work.runtime.WorkRegistry;
import work.runtime.WorkerRunnable;
import work.tracking.SessionRequest;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.work.Worker;

import com.google.android.gms.internal.measurement.l0_2;
import com.google.android.gms.internal.measurement.r4_2;
import com.google.android.gms.internal.measurement.s0_2;
import com.google.android.gms.internal.measurement.t5_2;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.gson.JsonIOException;
import com.google.gson.k_2;
import com.launchdarkly.sdk.LDValue;

import io.reactivex.rxjava3.core.d_2;
import io.reactivex.rxjava3.core.p_2;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Nothing changes after construction. A kind that does not match the stored objects fails with
 * ClassCastException only when run executes, not when the instance is created.
 */
public final class TaskRunner implements Runnable {
    public final Object first;
    public final Object second;
    /**
     * Kinds 0 through 27 have their own branches in run. Any other value, including a negative
     * one, falls to the default branch, which treats first as a foreground-details future and
     * second as a ForegroundRunnable.
     */
    public final int kind;

    // The flag only selects this overload; the two objects are always stored in swapped order.
    public TaskRunner(int constructorType, Object field1, Object field2, boolean overload) {
        this.kind = constructorType;
        this.second = field1;
        this.first = field2;
    }

    /**
     * Stores the two objects in the order given, unlike the overload above that swaps them.
     */
    public TaskRunner(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Fixes kind to 21, the settle-animation branch. The view goes in first so run can re-post
     * itself on it, and the behavior goes in second.
     */
    public TaskRunner(SwipeDismissBehavior behavior, View view, boolean overload) {
        this.kind = 21;
        this.second = behavior;
        this.first = view;
    }

    /**
     * Kind 16. Reads the owner's listener while holding the owner's lock, so the listener cannot
     * change between the null check and the call. When no listener is registered, the result is
     * dropped.
     */
    private final void notifySuccess() {
        synchronized (TaskOwner.getLock((TaskOwner) this.second)) {
            TaskOwner taskOwner = (TaskOwner) this.second;
            if (TaskOwner.getListener(taskOwner) != null) {
                TaskOwner.getListener(taskOwner).onSuccess(((TaskResult) this.first).getResult());
            }
        }
    }

    /**
     * Kind 17. Completes the task with the Callable's return value. Checked and unchecked
     * exceptions are passed on unchanged, and any other Throwable, such as an Error, is wrapped in
     * RuntimeException, so setException always receives an Exception.
     */
    private final void runCallable() {
        CompletableTask completableTask = (CompletableTask) this.first;
        try {
            completableTask.setResult(((Callable) this.second).call());
        } catch (Exception e) {
            completableTask.setException(e);
        } catch (Throwable t) {
            completableTask.setException(new RuntimeException(t));
        }
    }

    /**
     * Kind 20. Writes the payload value into an in-memory UTF-8 buffer through the shared
     * JsonConfig.gson instance, posts the bytes to the configured events URI and hands the
     * response to the processor. Every exception, including a wrapped write failure, is logged at
     * error and debug level and is not rethrown.
     */
    private final void sendEvent() {
        EventPayload payload = (EventPayload) this.first;
        EventProcessor eventProcessor = (EventProcessor) this.second;
        try {
            // Both the byte stream and the writer start with a size of 2000. The byte stream grows
            // as needed, so this is a starting size and not a limit on the payload.
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(2000);
            BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(byteArrayOutputStream, Charset.forName("UTF-8")), 2000);
            k_2 gson = JsonConfig.gson;
            LDValue lDValue = (LDValue) payload.value;
            // A null value takes the second branch, which writes through the same writer without
            // passing any object.
            if (lDValue != null) {
                gson.getClass();
                Class<?> cls = lDValue.getClass();
                try {
                    gson.i(lDValue, cls, gson.g(bufferedWriter));
                } catch (IOException e) {
                    // The IOException is rewrapped as an unchecked exception, and the outer catch
                    // then logs it like any other failure.
                    throw new JsonIOException(e);
                }
            } else {
                gson.getClass();
                try {
                    gson.j(gson.g(bufferedWriter));
                } catch (IOException e) {
                    throw new JsonIOException(e);
                }
            }
            // The flush must come before toByteArray. Without it, the last characters can still
            // sit in the BufferedWriter and the body sent would be cut short.
            bufferedWriter.flush();
            HttpSender httpSender = (HttpSender) eventProcessor.config.sender;
            byte[] byteArray = byteArrayOutputStream.toByteArray();
            // handleResponse runs before the isLast check. finished is therefore set only when
            // sending and handling both finish without throwing; any failure leaves it unchanged.
            EventProcessor.handleResponse(eventProcessor, httpSender.send(true, byteArray, 1, eventProcessor.config.eventsUri));
            if (payload.isLast) {
                eventProcessor.finished.set(true);
            }
        } catch (Exception e) {
            eventProcessor.logger.error("Unexpected error in event processor: {}", e.toString());
            eventProcessor.logger.debug(e, e.toString());
        }
    }

    /**
     * Kind 22. Passes the item to the holder's emitter, cast to the emitter type, through that
     * type's m method.
     */
    private final void publish() {
        ((p_2) ((ChannelHolder) this.second).emitter).m((EventItem) this.first);
    }

    /**
     * Kind 23. onComplete sits in finally, so the completable is signalled even when the Runnable
     * throws. That exception still propagates out of run after onComplete returns.
     */
    private final void runAndComplete() {
        d_2 completable = (d_2) this.first;
        try {
            ((Runnable) this.second).run();
        } finally {
            completable.onComplete();
        }
    }

    /**
     * Kind 24. Fails the future with an IllegalStateException saying an expedited request needs
     * getForegroundInfo. The throw is caught at once, so the future receives it instead of the
     * caller. Because getClass dereferences the worker first, a null worker fails the future with
     * a NullPointerException instead.
     */
    private final void failForegroundInfo() {
        try {
            ((Worker) this.second).getClass();
            throw new IllegalStateException("Expedited WorkRequests require a Worker to provide an implementation for \n `getForegroundInfo()`");
        } catch (Throwable t) {
            ((ResultFuture) this.first).setException(t);
        }
    }

    /**
     * Kind 25. Reads the worker's result future and stores a non-null result on the
     * WorkerRunnable. A null result is logged as an error and not stored. Cancellation is logged
     * at info level, and interruption or an execution failure is logged as an error. finish runs
     * in the finally block, so the runnable is wrapped up whatever the outcome.
     */
    private final void handleWorkResult() {
        String workName = (String) this.first;
        WorkerRunnable workerRunnable = (WorkerRunnable) this.second;
        try {
            // get blocks the calling thread until the worker's future completes.
            WorkResult workResult = (WorkResult) workerRunnable.resultFuture.get();
            if (workResult == null) {
                WorkLogger.get().error(WorkerRunnable.TAG, workerRunnable.workSpec.workerClassName + " returned a null result. Treating it as a failure.");
            } else {
                WorkLogger.get().debug(WorkerRunnable.TAG, workerRunnable.workSpec.workerClassName + " returned a " + workResult + ".");
                workerRunnable.result = workResult;
            }
        } catch (CancellationException e) {
            // The cancellation goes straight to android Log so the exception is attached. It is
            // written only when the logger's level is at most 4, which is Log.INFO.
            WorkLogger logger = WorkLogger.get();
            String tag = WorkerRunnable.TAG;
            String message = workName + " was cancelled";
            // Level 4 is Log.INFO.
            if (logger.level <= 4) {
                Log.i(tag, message, e);
            }
        } catch (InterruptedException | ExecutionException e) {
            WorkLogger.get().errorWithCause(WorkerRunnable.TAG, workName + " failed because it threw an exception/error", e);
        } finally {
            // finish runs even after a null result, when result has not been assigned here.
            workerRunnable.finish();
        }
    }

    /**
     * Kind 26. Looks up the client connection for the handler's API key and ignores the result
     * when none is registered. Error code 0 marks the handler connected. Any other code is passed
     * to the connection as a failure unchanged.
     */
    private final void handleConnectResult() {
        SignInHandler signInHandler = (SignInHandler) this.second;
        ClientConnection clientConnection = (ClientConnection) BaseRealm.getClientMap(signInHandler.manager).get(SignInHandler.getApiKey(signInHandler));
        if (clientConnection == null) {
            return;
        }
        ConnectResult connectResult = (ConnectResult) this.first;
        if (connectResult.errorCode == 0) {
            SignInHandler.setConnected(signInHandler, true);
            // A client that needs sign-in is connected through the handler instead of asking for
            // its remote service directly.
            if (SignInHandler.getClient(signInHandler).requiresSignIn()) {
                SignInHandler.connectClient(signInHandler);
                return;
            }
            try {
                // A SecurityException here disconnects the client and reports a new ConnectResult
                // with code 10, replacing the successful result.
                SignInHandler.getClient(signInHandler).getRemoteService(null, SignInHandler.getClient(signInHandler).getScopes());
                return;
            } catch (SecurityException e) {
                Log.e("GoogleApiManager", "Failed to get service from broker. ", e);
                SignInHandler.getClient(signInHandler).disconnect("Failed to get service from broker.");
                clientConnection.onConnectionFailed(new ConnectResult(10), null);
                return;
            }
        }
        clientConnection.onConnectionFailed(connectResult, null);
    }

    /**
     * Kind 27. Finds the work definition for the id under the registry lock. If the work has
     * constraints, it records the definition and starts a constraint-listening job, both under the
     * request's lock and with the same key.
     */
    private final void updateSessionCache() {
        WorkRegistry workRegistry = ((SessionRequest) this.second).workManager.workRegistry;
        String workId = (String) this.first;
        Object lock = workRegistry.lock;
        WorkDefinition workDefinition;
        // The registry lock is released before the request lock is taken, so this method never
        // holds both locks at once.
        synchronized (lock) {
            WorkerRunnable workerRunnable = workRegistry.getWorkerRunnable(workId);
            if (workerRunnable != null) {
                workDefinition = workerRunnable.workSpec;
            } else {
                workDefinition = null;
            }
        }
        // An id no longer in the registry, or work without constraints, leaves the request's
        // collections untouched.
        if (workDefinition != null && workDefinition.hasConstraints()) {
            Object requestLock = ((SessionRequest) this.second).lock;
            // workSpecs and jobs are updated under one lock with the same key, so code that also
            // holds this lock sees both entries or neither.
            synchronized (requestLock) {
                ((SessionRequest) this.second).workSpecs.put(ConnectionKeys.keyOf(workDefinition), workDefinition);
                SessionRequest sessionRequest = (SessionRequest) this.second;
                // The request is passed as the last argument to listen, together with the task
                // executor's dispatcher. The returned job is stored so it can be found again by
                // the same key.
                CoroutineResult job = SessionFactory.listen(sessionRequest.constraintsTracker, workDefinition, ((ConfigHolder) sessionRequest.taskExecutor).dispatcher, (SessionRequest) this.second);
                ((SessionRequest) this.second).jobs.put(ConnectionKeys.keyOf(workDefinition), job);
            }
        }
    }

    /**
     * Each branch returns as soon as it is done. For kinds 3 and 21 the same instance may be
     * posted again and run later.
     */
    @Override
    public final void run() {
        // kind selects which deferred task this instance carries out.
        switch (this.kind) {
            // Kind 0. The future is read through LocationRequest2.getDone and the outcome goes to
            // the context's onSuccess or onFailure. An ExecutionException is unwrapped to its
            // cause when there is one, and runtime exceptions and Errors are reported to the
            // context instead of thrown.
            case 0: {
                RealmObjectContext realmObjectContext = (RealmObjectContext) this.second;
                Object result;
                try {
                    result = LocationRequest2.getDone((Future) this.first);
                } catch (ExecutionException e) {
                    Throwable cause = e.getCause();
                    if (cause == null) {
                        realmObjectContext.onFailure(e);
                        return;
                    }
                    realmObjectContext.onFailure(cause);
                    return;
                } catch (RuntimeException e) {
                    realmObjectContext.onFailure(e);
                    return;
                } catch (Error e) {
                    realmObjectContext.onFailure(e);
                    return;
                }
                realmObjectContext.onSuccess(result);
                return;
            }
            // Kind 1. Reads the input future through getUninterruptibly and copies its value, or
            // the cause of its failure, into the completer when one is set. A cancelled input
            // cancels the output without interruption. inputFuture is cleared in finally, whatever
            // the outcome.
            case 1:
                try {
                    CompleterFuture future = (EmployeeEfficiency) this.second;
                    Object result = LocationRequest2.getUninterruptibly((ListenableFutureHandle) this.first);
                    ResultCompleter completer = future.completer;
                    if (completer != null) {
                        completer.set(result);
                    }
                } catch (CancellationException e) {
                    ((EmployeeEfficiency) this.second).cancel(false);
                } catch (ExecutionException e) {
                    // Without a completer, a failure of the input is dropped here, though
                    // inputFuture is still cleared.
                    CompleterFuture future = (EmployeeEfficiency) this.second;
                    Throwable cause = e.getCause();
                    ResultCompleter completer = future.completer;
                    if (completer != null) {
                        completer.setException(cause);
                    }
                } finally {
                    ((EmployeeEfficiency) this.second).inputFuture = null;
                }
                return;
            // Kind 2. Removes the lifecycle callback manager from the application.
            case 2:
                ((Application) this.first).unregisterActivityLifecycleCallbacks((LifecycleCallbackManager) this.second);
                return;
            // Kind 3. The delayed work must not run on the main thread. Called there, the runner
            // posts itself to the host's scheduler and returns, and runs again from that
            // scheduler.
            case 3: {
                int wasScheduled;
                EventHost eventHost = (EventHost) this.first;
                eventHost.prepareHost();
                if (ThreadCheck.isMainThread()) {
                    eventHost.getScheduler().post(this);
                    return;
                }
                // A start time of 0 means nothing is pending. The time is reset to 0 before
                // execute, so a repeated run does nothing unless the task was scheduled again in
                // between.
                long startTime = ((DelayedTask) this.second).startTime;
                if (startTime == 0) {
                    wasScheduled = 0;
                } else {
                    wasScheduled = 1;
                }
                DelayedTask.resetStartTime((DelayedTask) this.second, 0L);
                if (wasScheduled == 0) {
                    return;
                }
                ((DelayedTask) this.second).execute();
                return;
            }
            // Kind 4, startup of the measurement app. In order, it applies the bundle, may
            // register the triggers receiver, resolves default consent and DMA consent, sets up
            // the TCF listener, stamps first open, checks whether uploading is possible (resetting
            // stored state when the app id changed), may start trigger processing and finally sets
            // the setup flag.
            case 4: {
                MeasurementApp measurementApp = (MeasurementApp) this.second;
                EventBundle eventBundle = (EventBundle) this.first;
                MeasurementApp.applyBundle(measurementApp, eventBundle);
                s0_2 initParams = eventBundle.initParams;
                WorkScheduler scheduler = measurementApp.scheduler;
                MeasurementApp.checkCreated(scheduler);
                scheduler.checkOnWorkerThread();
                t5_2.a();
                // The trigger flag is read here for receiver registration and read again near the
                // end of this branch before trigger processing starts.
                CachedFlag triggerFlag = Flags.TRIGGER_RECEIVER;
                MeasurementConfig config = measurementApp.config;
                boolean triggersEnabled = config.isFlagEnabled(null, triggerFlag);
                ReceiverRegistry receiverRegistry = measurementApp.receiverRegistry;
                if (triggersEnabled) {
                    MeasurementApp.checkReady(receiverRegistry);
                    receiverRegistry.checkOnWorkerThread();
                    // The receiver is registered only when getTriggerSupport returns exactly 1.
                    if (receiverRegistry.getTriggerSupport() == 1L) {
                        receiverRegistry.checkOnWorkerThread();
                        IntentFilter intentFilter = new IntentFilter();
                        intentFilter.addAction("com.google.android.gms.measurement.TRIGGERS_AVAILABLE");
                        MeasurementApp owner = (MeasurementApp) receiverRegistry.owner;
                        EventReceiver eventReceiver = new EventReceiver(owner);
                        Context context = receiverRegistry.getContext();
                        // The registration call is chosen by SDK level: 33 and up, then 26 and up,
                        // otherwise the plain Context method. The first two pass a flags value of
                        // 2.
                        int sdkInt = Build.VERSION.SDK_INT;
                        if (sdkInt >= 33) {
                            ReceiverCompat33.registerReceiver(context, eventReceiver, intentFilter, null, null, 2);
                        } else if (sdkInt >= 26) {
                            ReceiverCompat26.registerReceiver(context, eventReceiver, intentFilter, null, null, 2);
                        } else {
                            context.registerReceiver(eventReceiver, intentFilter, null, null);
                        }
                        receiverRegistry.getLogger().debugLog.log("Registered app receiver");
                    }
                }
                PreferenceStore preferenceStore = measurementApp.preferenceStore;
                MeasurementApp.checkReady(preferenceStore);
                // consentSettings starts as the stored settings. It is replaced below only when an
                // explicit default applies, and is then handed to initConsent.
                ConsentSettings consentSettings = preferenceStore.getConsentSettings();
                r4_2.a();
                CachedFlag manifestConsentFlag = Flags.MANIFEST_CONSENT;
                boolean useConsentStates = config.isFlagEnabled(null, manifestConsentFlag);
                long creationTime = measurementApp.creationTime;
                EventDispatcher eventDispatcher = measurementApp.eventDispatcher;
                int currentSource = consentSettings.source;
                ConsentSettings defaultConsent;
                // The two branches mirror each other. With the manifest-consent flag on, defaults
                // are read as ConsentState values; without it, they are read as nullable Booleans.
                // In both, the order of precedence is: a manifest default at source -10, then an
                // empty -10 setting when a GMP app id exists, then a source-30 default from the
                // init bundle when no GMP app id exists.
                if (useConsentStates) {
                    ConsentState adStorage = config.getConsentState("google_analytics_default_allow_ad_storage", false);
                    ConsentState analyticsStorage = config.getConsentState("google_analytics_default_allow_analytics_storage", false);
                    ConsentState uninitialized = ConsentState.UNINITIALIZED;
                    // Only one of the two needs to be set. For example, ad storage at any state
                    // other than UNINITIALIZED and analytics storage UNINITIALIZED still build a
                    // -10 default, provided source -10 is allowed.
                    if ((adStorage != uninitialized || analyticsStorage != uninitialized) && preferenceStore.isSourceAllowed(-10)) {
                        EnumMap enumMap = new EnumMap(ConsentType.class);
                        enumMap.put(ConsentType.AD_STORAGE, adStorage);
                        enumMap.put(ConsentType.ANALYTICS_STORAGE, analyticsStorage);
                        defaultConsent = new ConsentSettings(enumMap, -10);
                    } else if (!TextUtils.isEmpty(measurementApp.getAppIdInfo().getGmpAppId())
                            && (currentSource == 0 || currentSource == 30 || currentSource == 10 || currentSource == 30 || currentSource == 30 || currentSource == 40)) {
                        MeasurementApp.checkActive(eventDispatcher);
                        // The empty setting is applied right here and defaultConsent stays null,
                        // so the block after the branches does not apply it a second time and
                        // consentSettings keeps the stored value.
                        eventDispatcher.setConsent(new ConsentSettings(null, (Boolean) null, -10), creationTime, false);
                        defaultConsent = null;
                    } else {
                        defaultConsent = null;
                        // The init bundle is used only without a GMP app id, and only when its
                        // settings carry at least one state.
                        if (TextUtils.isEmpty(measurementApp.getAppIdInfo().getGmpAppId()) && initParams != null) {
                            Bundle bundle = initParams.T;
                            if (bundle != null && preferenceStore.isSourceAllowed(30)) {
                                ConsentSettings fromBundle = ConsentSettings.fromBundle(30, bundle);
                                if (fromBundle.hasAnyState()) {
                                    defaultConsent = fromBundle;
                                }
                            }
                        }
                    }
                } else {
                    Boolean adStorage = config.getBoolean("google_analytics_default_allow_ad_storage");
                    Boolean analyticsStorage = config.getBoolean("google_analytics_default_allow_analytics_storage");
                    // A null Boolean means the manifest key is absent; it plays the same role
                    // UNINITIALIZED plays in the branch above.
                    if ((adStorage != null || analyticsStorage != null) && preferenceStore.isSourceAllowed(-10)) {
                        defaultConsent = new ConsentSettings(adStorage, analyticsStorage, -10);
                    } else if (!TextUtils.isEmpty(measurementApp.getAppIdInfo().getGmpAppId())
                            && (currentSource == 0 || currentSource == 30 || currentSource == 10 || currentSource == 30 || currentSource == 30 || currentSource == 40)) {
                        MeasurementApp.checkActive(eventDispatcher);
                        eventDispatcher.setConsent(new ConsentSettings(null, (Boolean) null, -10), creationTime, false);
                        defaultConsent = null;
                    } else {
                        defaultConsent = null;
                        if (TextUtils.isEmpty(measurementApp.getAppIdInfo().getGmpAppId()) && initParams != null) {
                            Bundle bundle = initParams.T;
                            if (bundle != null && preferenceStore.isSourceAllowed(30)) {
                                ConsentSettings fromBundle = ConsentSettings.fromBundle(30, bundle);
                                if (fromBundle.hasAnyState()) {
                                    defaultConsent = fromBundle;
                                }
                            }
                        }
                    }
                }
                // Only an explicit default is pushed here. The consent-update flag supplies the
                // last argument, and the default also replaces the settings passed to initConsent.
                if (defaultConsent != null) {
                    MeasurementApp.checkActive(eventDispatcher);
                    eventDispatcher.setConsent(defaultConsent, creationTime, config.isFlagEnabled(null, Flags.CONSENT_UPDATE));
                    consentSettings = defaultConsent;
                }
                MeasurementApp.checkActive(eventDispatcher);
                eventDispatcher.initConsent(consentSettings);
                preferenceStore.checkOnWorkerThread();
                // dmaSource is the source of the stored DMA settings, or of whatever parse returns
                // when none are stored. Manifest and bundle defaults below apply only when
                // canOverride lets their source win over this one.
                int dmaSource = UserDataConsent.parse(preferenceStore.getPreferences().getString("dma_consent_settings", null)).source;
                r4_2.a();
                boolean useDmaStates = config.isFlagEnabled(null, manifestConsentFlag);
                SessionLogger logger = measurementApp.logger;
                // Records whether a manifest ad-user-data default was sent. When none was, the app
                // id and bundle fallbacks below run instead.
                boolean userDataApplied = false;
                if (useDmaStates) {
                    ConsentState adPersonalization = config.getConsentState("google_analytics_default_allow_ad_personalization_signals", true);
                    ConsentState uninitialized = ConsentState.UNINITIALIZED;
                    // The ad personalization default from the manifest is only logged at this
                    // point; it is not applied.
                    if (adPersonalization != uninitialized) {
                        MeasurementApp.checkCreated(logger);
                        logger.verboseLog.logWith(adPersonalization, "Default ad personalization consent from Manifest");
                    }
                    ConsentState adUserData = config.getConsentState("google_analytics_default_allow_ad_user_data", true);
                    if (adUserData != uninitialized && ConsentSettings.canOverride(-10, dmaSource)) {
                        MeasurementApp.checkActive(eventDispatcher);
                        EnumMap enumMap = new EnumMap(ConsentType.class);
                        enumMap.put(ConsentType.AD_USER_DATA, adUserData);
                        eventDispatcher.setDmaConsent(new UserDataConsent(enumMap, -10, null, null), config.isFlagEnabled(null, Flags.CONSENT_UPDATE));
                        userDataApplied = true;
                    }
                } else {
                    Boolean adUserData = config.getBoolean("google_analytics_default_allow_ad_user_data");
                    if (adUserData != null && ConsentSettings.canOverride(-10, dmaSource)) {
                        MeasurementApp.checkActive(eventDispatcher);
                        eventDispatcher.setDmaConsent(new UserDataConsent(adUserData, -10, null, null), config.isFlagEnabled(null, Flags.CONSENT_UPDATE));
                        userDataApplied = true;
                    }
                }
                // Example: with no manifest value, a GMP app id present and a stored source of 30,
                // an empty -10 DMA setting is sent.
                if (!userDataApplied) {
                    if (!TextUtils.isEmpty(measurementApp.getAppIdInfo().getGmpAppId()) && (dmaSource == 0 || dmaSource == 30)) {
                        MeasurementApp.checkActive(eventDispatcher);
                        eventDispatcher.setDmaConsent(new UserDataConsent((Boolean) null, -10, (Boolean) null, (String) null), config.isFlagEnabled(null, Flags.CONSENT_UPDATE));
                    } else {
                        // Without a GMP app id, the bundle supplies source-30 DMA consent, applied
                        // only if canOverride allows it and at least one state is set.
                        if (TextUtils.isEmpty(measurementApp.getAppIdInfo().getGmpAppId()) && initParams != null) {
                            Bundle bundle = initParams.T;
                            if (bundle != null && ConsentSettings.canOverride(30, dmaSource)) {
                                UserDataConsent fromBundle = UserDataConsent.fromBundle(30, bundle);
                                // Only apply when the bundle sets at least one consent state.
                                boolean hasState = false;
                                Iterator iterator = fromBundle.states.values().iterator();
                                while (iterator.hasNext()) {
                                    if ((ConsentState) iterator.next() != ConsentState.UNINITIALIZED) {
                                        hasState = true;
                                        break;
                                    }
                                }
                                if (hasState) {
                                    MeasurementApp.checkActive(eventDispatcher);
                                    eventDispatcher.setDmaConsent(fromBundle, config.isFlagEnabled(null, Flags.CONSENT_UPDATE));
                                }
                            }
                        }
                        // Separately from DMA consent, the bundle's ad personalization value
                        // becomes the allow_personalized_ads user property, but only while no
                        // value is stored for it yet.
                        if (TextUtils.isEmpty(measurementApp.getAppIdInfo().getGmpAppId()) && initParams != null) {
                            Bundle bundle = initParams.T;
                            if (bundle != null && preferenceStore.adPersonalization.get() == null) {
                                Boolean allowAds = UserDataConsent.readAdPersonalization(bundle);
                                if (allowAds != null) {
                                    MeasurementApp.checkActive(eventDispatcher);
                                    String value = allowAds.toString();
                                    eventDispatcher.setUserProperty(initParams.M, "allow_personalized_ads", value, false);
                                }
                            }
                        }
                    }
                }
                Boolean tcfEnabled = config.getBoolean("google_analytics_tcf_data_enabled");
                // A missing flag counts as enabled, so TCF handling stays on unless the manifest
                // sets it to false.
                if (tcfEnabled == null ? true : tcfEnabled.booleanValue()) {
                    MeasurementApp.checkCreated(logger);
                    logger.debugLog.log("TCF client enabled.");
                    MeasurementApp.checkActive(eventDispatcher);
                    eventDispatcher.checkOnWorkerThread();
                    eventDispatcher.getLogger().debugLog.log("Register tcfPrefChangeListener.");
                    // The task and listener are created once per dispatcher, and later runs
                    // register the same listener object again.
                    if (eventDispatcher.tcfListener == null) {
                        MeasurementApp owner = (MeasurementApp) eventDispatcher.owner;
                        eventDispatcher.tcfTask = new TcfListenerTask(eventDispatcher, owner, 1);
                        eventDispatcher.tcfListener = new PrefChangeListener(eventDispatcher);
                    }
                    eventDispatcher.getPreferenceStore().getDefaultPreferences().registerOnSharedPreferenceChangeListener(eventDispatcher.tcfListener);
                    MeasurementApp.checkActive(eventDispatcher);
                    // Processing runs right after registration, so TCF data already stored is
                    // handled without waiting for a preference change.
                    eventDispatcher.processTcfData();
                }
                FirstOpenStore firstOpen = preferenceStore.firstOpen;
                // First open is written only while still 0. It uses the app's creation time, not
                // the current time.
                if (firstOpen.get() == 0L) {
                    MeasurementApp.checkCreated(logger);
                    Long firstOpenTime = creationTime;
                    logger.verboseLog.logWith(firstOpenTime, "Persisting first open");
                    firstOpen.set(creationTime);
                }
                MeasurementApp.checkActive(eventDispatcher);
                ConfigReader configReader = eventDispatcher.configReader;
                // When the config reader is available and active, the pending link kept in the
                // reader app's preference store is cleared.
                if (configReader.isAvailable() && configReader.isActive()) {
                    PreferenceStore readerStore = configReader.app.preferenceStore;
                    MeasurementApp.checkReady(readerStore);
                    readerStore.pendingLink.set(null);
                }
                // When uploading is impossible, diagnostics are logged only if measurement is
                // enabled and the app id handling is skipped. The trigger check and setup flag
                // after this block still run.
                if (!measurementApp.canUpload()) {
                    if (measurementApp.isEnabled()) {
                        MeasurementApp.checkReady(receiverRegistry);
                        if (!receiverRegistry.hasPermission("android.permission.INTERNET")) {
                            MeasurementApp.checkCreated(logger);
                            logger.errorLog.log("App is missing INTERNET permission");
                        }
                        if (!receiverRegistry.hasPermission("android.permission.ACCESS_NETWORK_STATE")) {
                            MeasurementApp.checkCreated(logger);
                            logger.errorLog.log("App is missing ACCESS_NETWORK_STATE permission");
                        }
                        Context context = measurementApp.context;
                        // The receiver and service checks are skipped for instant apps and when
                        // the config reports an exemption.
                        if (!PackageInfoHelper.of(context).isInstantApp() && !config.isExemptFromChecks()) {
                            if (!ReceiverRegistry.isReceiverEnabled(context)) {
                                MeasurementApp.checkCreated(logger);
                                logger.errorLog.log("AppMeasurementReceiver not registered/enabled");
                            }
                            if (!ReceiverRegistry.isServiceEnabled(context)) {
                                MeasurementApp.checkCreated(logger);
                                logger.errorLog.log("AppMeasurementService not registered/enabled");
                            }
                        }
                        MeasurementApp.checkCreated(logger);
                        logger.errorLog.log("Uploading is not possible. App measurement disabled");
                    }
                } else {
                    // hasAppId is true when either a GMP app id or an AdMob app id is present.
                    boolean noGmpAppId = TextUtils.isEmpty(measurementApp.getAppIdInfo().getGmpAppId());
                    StringPreference instanceIdCache = preferenceStore.instanceIdCache;
                    boolean hasAppId = !noGmpAppId;
                    if (noGmpAppId) {
                        AppIdInfo appIdInfo = measurementApp.getAppIdInfo();
                        appIdInfo.checkInitialized();
                        hasAppId = !TextUtils.isEmpty(appIdInfo.admobAppId);
                    }
                    if (hasAppId) {
                        measurementApp.prepareAppId();
                        String gmpAppId = measurementApp.getAppIdInfo().getGmpAppId();
                        preferenceStore.checkOnWorkerThread();
                        String storedGmpAppId = preferenceStore.getPreferences().getString("gmp_app_id", null);
                        AppIdInfo currentIds = measurementApp.getAppIdInfo();
                        currentIds.checkInitialized();
                        String admobAppId = currentIds.admobAppId;
                        preferenceStore.checkOnWorkerThread();
                        // When the stored ids differ from the current ones, all preferences are
                        // cleared except measurement_enabled, which is read first and written back
                        // if it was present. Local data and the session tracker are then reset,
                        // first open is restamped with the creation time and the cached instance
                        // id is dropped.
                        if (ReceiverRegistry.hasAppIdChanged(gmpAppId, storedGmpAppId, admobAppId, preferenceStore.getPreferences().getString("admob_app_id", null))) {
                            MeasurementApp.checkCreated(logger);
                            logger.infoLog.log("Rechecking which service to use due to a GMP App Id change");
                            preferenceStore.checkOnWorkerThread();
                            preferenceStore.checkOnWorkerThread();
                            Boolean measurementEnabled;
                            // contains is checked first so that a key absent before the clear
                            // stays absent, instead of being written back with the default true.
                            if (preferenceStore.getPreferences().contains("measurement_enabled")) {
                                measurementEnabled = preferenceStore.getPreferences().getBoolean("measurement_enabled", true);
                            } else {
                                measurementEnabled = null;
                            }
                            SharedPreferences.Editor edit = preferenceStore.getPreferences().edit();
                            edit.clear();
                            edit.apply();
                            if (measurementEnabled != null) {
                                preferenceStore.checkOnWorkerThread();
                                SharedPreferences.Editor edit2 = preferenceStore.getPreferences().edit();
                                edit2.putBoolean("measurement_enabled", measurementEnabled);
                                edit2.apply();
                            }
                            measurementApp.getLocalStore().clearAll();
                            measurementApp.sessionTracker.reset();
                            measurementApp.sessionTracker.restart();
                            firstOpen.set(creationTime);
                            instanceIdCache.set(null);
                        }
                        // The current ids are saved after every check, so the next startup
                        // compares against them.
                        String newGmpAppId = measurementApp.getAppIdInfo().getGmpAppId();
                        preferenceStore.checkOnWorkerThread();
                        SharedPreferences.Editor edit3 = preferenceStore.getPreferences().edit();
                        edit3.putString("gmp_app_id", newGmpAppId);
                        edit3.apply();
                        AppIdInfo updatedIds = measurementApp.getAppIdInfo();
                        updatedIds.checkInitialized();
                        String newAdmobAppId = updatedIds.admobAppId;
                        preferenceStore.checkOnWorkerThread();
                        SharedPreferences.Editor edit4 = preferenceStore.getPreferences().edit();
                        edit4.putString("admob_app_id", newAdmobAppId);
                        edit4.apply();
                    }
                    // Without analytics-storage consent, the cached instance id is cleared before
                    // it is handed to the dispatcher.
                    if (!preferenceStore.getConsentSettings().isGranted(ConsentType.ANALYTICS_STORAGE)) {
                        instanceIdCache.set(null);
                    }
                    MeasurementApp.checkActive(eventDispatcher);
                    eventDispatcher.setCachedInstanceId(instanceIdCache.get());
                    MeasurementApp.checkReady(receiverRegistry);
                    boolean hasRemoteConfig = false;
                    // Loading the Remote Config class by name is only a presence test. When the
                    // class is absent, stored feature rollouts are cleared with a warning.
                    try {
                        receiverRegistry.getContext().getClassLoader().loadClass("com.google.firebase.remoteconfig.FirebaseRemoteConfig");
                        hasRemoteConfig = true;
                    } catch (ClassNotFoundException e) {
                        // Remote Config is not part of the app.
                    }
                    if (!hasRemoteConfig) {
                        StringPreference featureRollouts = preferenceStore.featureRollouts;
                        if (!TextUtils.isEmpty(featureRollouts.get())) {
                            MeasurementApp.checkCreated(logger);
                            logger.warningLog.log("Remote config removed with active feature rollouts");
                            featureRollouts.set(null);
                        }
                    }
                    boolean hasIds = !TextUtils.isEmpty(measurementApp.getAppIdInfo().getGmpAppId());
                    if (!hasIds) {
                        AppIdInfo appIdInfo = measurementApp.getAppIdInfo();
                        appIdInfo.checkInitialized();
                        hasIds = !TextUtils.isEmpty(appIdInfo.admobAppId);
                    }
                    if (hasIds) {
                        boolean enabled = measurementApp.isEnabled();
                        SharedPreferences preferences = preferenceStore.preferences;
                        // The deferred flag is written only when the preferences object is null or
                        // lacks the key, and only if the config does not set collection as
                        // deactivated. It stores the inverse of enabled.
                        if (preferences == null ? true : !preferences.contains("deferred_analytics_collection")) {
                            Boolean deactivated = config.getBoolean("firebase_analytics_collection_deactivated");
                            if (!(deactivated != null && deactivated.booleanValue())) {
                                preferenceStore.setDeferredCollection(!enabled);
                            }
                        }
                        if (enabled) {
                            MeasurementApp.checkActive(eventDispatcher);
                            eventDispatcher.onEnabled();
                        }
                        AnalyticsHelper analyticsHelper = measurementApp.analyticsHelper;
                        MeasurementApp.checkActive(analyticsHelper);
                        analyticsHelper.sessionTimer.start();
                        // An empty AtomicReference is passed; whatever is placed into it is not
                        // read here.
                        measurementApp.getEventService().fetchAppInstanceId(new AtomicReference());
                        EventService eventService = measurementApp.getEventService();
                        Bundle defaultParams = preferenceStore.defaultEventParams.getBundle();
                        eventService.checkOnWorkerThread();
                        eventService.checkInitialized();
                        ConfigEvent appInfo = eventService.createAppInfo(false);
                        // The app info is built without waiting, and it is sent with the stored
                        // default event parameters once the service is connected.
                        eventService.runWhenConnected(new ServiceTask(eventService, appInfo, defaultParams, 6));
                    }
                }
                t5_2.a();
                // The trigger flag and support value are checked again here because the earlier
                // check only covered receiver registration.
                if (config.isFlagEnabled(null, Flags.TRIGGER_RECEIVER)) {
                    MeasurementApp.checkReady(receiverRegistry);
                    receiverRegistry.checkOnWorkerThread();
                    if (receiverRegistry.getTriggerSupport() == 1L) {
                        MeasurementApp.checkActive(eventDispatcher);
                        // Trigger processing runs on a new plain thread, away from the worker
                        // thread this branch runs on.
                        Runnable runnable = () -> eventDispatcher.processTriggers();
                        new Thread(runnable).start();
                    }
                }
                // The setup flag is set last, after every step above.
                preferenceStore.setupFlag.set(true);
                return;
            }
            case 5:
                EventDispatcher.setDefaultEventParameters((EventDispatcher) this.second, (Bundle) this.first);
                return;
            // Kind 6, answering a session id request. No id is returned when analytics-storage
            // consent is denied, when the session has expired at the current wall-clock time, or
            // when the stored id is 0; in those cases the callback is given null.
            case 6: {
                EventDispatcher eventDispatcher = (EventDispatcher) this.second;
                AnalyticsHelper analyticsHelper = eventDispatcher.getAnalyticsHelper();
                Long sessionId;
                if (!analyticsHelper.getPreferenceStore().getConsentSettings().isGranted(ConsentType.ANALYTICS_STORAGE)) {
                    analyticsHelper.getLogger().traceLog.log("Analytics storage consent denied; will not get session id");
                    sessionId = null;
                } else {
                    PreferenceStore preferenceStore = analyticsHelper.getPreferenceStore();
                    ((WallClock) analyticsHelper.getClock()).getClass();
                    // The clock is only dereferenced above; the time checked comes from
                    // System.currentTimeMillis.
                    if (!preferenceStore.isSessionExpired(System.currentTimeMillis()) && analyticsHelper.getPreferenceStore().sessionId.get() != 0L) {
                        sessionId = analyticsHelper.getPreferenceStore().sessionId.get();
                    } else {
                        sessionId = null;
                    }
                }
                l0_2 callback = (l0_2) this.first;
                if (sessionId != null) {
                    ReceiverRegistry receiverRegistry = ((MeasurementApp) eventDispatcher.owner).receiverRegistry;
                    MeasurementApp.checkReady(receiverRegistry);
                    receiverRegistry.returnLong(callback, sessionId);
                } else {
                    // A RemoteException from the callback is logged and not propagated.
                    try {
                        callback.h(null);
                    } catch (RemoteException e) {
                        SessionLogger sessionLogger = ((MeasurementApp) eventDispatcher.owner).logger;
                        MeasurementApp.checkCreated(sessionLogger);
                        sessionLogger.errorLog.logWith(e, "getSessionId failed with exception");
                    }
                }
                return;
            }
            // Kind 7. Stores the DMA consent only if its source may override the stored source,
            // then pushes it to the service. Otherwise it only logs that the lower-precedence
            // source was ignored.
            case 7: {
                EventDispatcher eventDispatcher = (EventDispatcher) this.second;
                PreferenceStore preferenceStore = eventDispatcher.getPreferenceStore();
                preferenceStore.checkOnWorkerThread();
                preferenceStore.checkOnWorkerThread();
                UserDataConsent storedConsent = UserDataConsent.parse(preferenceStore.getPreferences().getString("dma_consent_settings", null));
                UserDataConsent userDataConsent = (UserDataConsent) this.first;
                if (ConsentSettings.canOverride(userDataConsent.source, storedConsent.source)) {
                    SharedPreferences.Editor edit = preferenceStore.getPreferences().edit();
                    edit.putString("dma_consent_settings", userDataConsent.serialized);
                    edit.apply();
                    eventDispatcher.getLogger().verboseLog.logWith(userDataConsent, "Setting DMA consent(FE)");
                    EventService eventService = eventDispatcher.getEventService();
                    eventService.checkOnWorkerThread();
                    eventService.checkInitialized();
                    // A local service, or a remote client at version 241200 or later, gets the
                    // consent through a task run once connected. Older remote clients get a
                    // service restart instead.
                    if (!eventService.usesRemoteService() || eventService.getReceiverRegistry().getClientVersion() >= 241200) {
                        EventService connectedService = eventDispatcher.getEventService();
                        connectedService.checkOnWorkerThread();
                        connectedService.checkInitialized();
                        connectedService.runWhenConnected(() -> connectedService.sendDmaConsent());
                    } else {
                        eventDispatcher.getEventService().restartService(false);
                    }
                } else {
                    eventDispatcher.getLogger().infoLog.logWith(userDataConsent.source, "Lower precedence consent source ignored, proposed source");
                }
                return;
            }
            // Kind 8. Reports whether measurement is enabled; a null measurementEnabled counts as
            // false.
            case 8: {
                AppMeasurementDynamiteService service = (AppMeasurementDynamiteService) this.second;
                ReceiverRegistry receiverRegistry = service.b.receiverRegistry;
                MeasurementApp.checkReady(receiverRegistry);
                MeasurementApp measurementApp = service.b;
                boolean enabled = measurementApp.measurementEnabled != null && measurementApp.measurementEnabled.booleanValue();
                receiverRegistry.returnBoolean((l0_2) this.first, enabled);
                return;
            }
            // Kind 9. Sends the current screen to the connected service. Without a connection only
            // an error is logged, and markServiceUsed runs only after a successful call.
            case 9: {
                EventService eventService = (EventService) this.second;
                IMeasurementService measurementService = EventService.getConnectedService(eventService);
                if (measurementService == null) {
                    eventService.getLogger().errorLog.log("Failed to send current screen to service");
                } else {
                    try {
                        ScreenInfo screenInfo = (ScreenInfo) this.first;
                        // A null ScreenInfo is sent as id 0 with a null name and class, together
                        // with the package name.
                        if (screenInfo == null) {
                            measurementService.setCurrentScreen(0L, null, null, eventService.getContext().getPackageName());
                        } else {
                            measurementService.setCurrentScreen(screenInfo.screenId, screenInfo.screenName, screenInfo.screenClass, eventService.getContext().getPackageName());
                        }
                        EventService.markServiceUsed(eventService);
                    } catch (RemoteException e) {
                        eventService.getLogger().errorLog.logWith(e, "Failed to send current screen to the service");
                    }
                }
                return;
            }
            // Kind 10. Sends the event to the connected service. Without a connection, or when the
            // remote call fails, only an error is logged, and the service is marked used only
            // after success.
            case 10: {
                ConfigEvent configEvent = (ConfigEvent) this.first;
                EventService eventService = (EventService) this.second;
                IMeasurementService measurementService = EventService.getConnectedService(eventService);
                if (measurementService == null) {
                    eventService.getLogger().errorLog.log("Failed to send measurementEnabled to service");
                } else {
                    try {
                        Checks.checkNotNull(configEvent);
                        measurementService.sendMeasurementEnabled(configEvent);
                        EventService.markServiceUsed(eventService);
                    } catch (RemoteException e) {
                        eventService.getLogger().errorLog.logWith(e, "Failed to send measurementEnabled to the service");
                    }
                }
                return;
            }
            // Kind 11, under the connection's monitor. Clears the connecting flag and, only if the
            // service is not yet connected, installs the binder, restarts the idle timer and runs
            // queued tasks. When a service is already connected, the new binder is ignored.
            case 11:
                synchronized ((MeasurementServiceConnection) this.second) {
                    MeasurementServiceConnection.setConnecting((MeasurementServiceConnection) this.second, false);
                    if (!((MeasurementServiceConnection) this.second).eventService.isConnected()) {
                        ((MeasurementServiceConnection) this.second).eventService.getLogger().verboseLog.log("Connected to service");
                        EventService eventService = ((MeasurementServiceConnection) this.second).eventService;
                        IMeasurementService measurementService = (IMeasurementService) this.first;
                        eventService.checkOnWorkerThread();
                        eventService.service = measurementService;
                        eventService.restartIdleTimer();
                        eventService.runPendingTasks();
                    }
                }
                return;
            // Kind 12. Passes the disconnected component to the event service's disconnect
            // handling.
            case 12:
                EventService.handleServiceDisconnected(((MeasurementServiceConnection) this.second).eventService, (ComponentName) this.first);
                return;
            // Kind 13. Applies the screen event config, cleans up expired rows, prunes stale
            // trigger URIs, stamps first open if unset, then processes pending triggers.
            case 13: {
                TriggerHelper triggerHelper = (TriggerHelper) this.second;
                TriggerHelper.applyConfig(triggerHelper, (ScreenEvent) this.first);
                triggerHelper.getScheduler().checkOnWorkerThread();
                MeasurementStore store = triggerHelper.store;
                TriggerHelper.checkStore(store);
                store.cleanUpExpired();
                MeasurementStore triggerStore = triggerHelper.store;
                TriggerHelper.checkStore(triggerStore);
                triggerStore.checkOnWorkerThread();
                triggerStore.checkInitialized();
                if (triggerStore.isDatabaseAvailable()) {
                    CachedFlag maxAge = Flags.TRIGGER_URI_MAX_AGE;
                    // A max age of 0 turns the pruning off. Because abs is used, a row is deleted
                    // when its timestamp lies too far from now in either direction. Example: with
                    // a max age of 86400000 and now at 1000000000, a row at 900000000 is 100000000
                    // away and is deleted.
                    if (((Long) maxAge.get(null)).longValue() != 0L) {
                        SQLiteDatabase database = triggerStore.getDatabase();
                        ((MeasurementApp) triggerStore.owner).clock.getClass();
                        int delete = database.delete("trigger_uris",
                                "abs(timestamp_millis - ?) > cast(? as integer)",
                                new String[]{String.valueOf(System.currentTimeMillis()), String.valueOf(maxAge.get(null))});
                        if (delete > 0) {
                            SessionLogger sessionLogger = triggerStore.getLogger();
                            Integer rowsDeleted = delete;
                            sessionLogger.verboseLog.logWith(rowsDeleted, "Deleted stale trigger uris. rowsDeleted");
                        }
                    }
                }
                // First open is stamped with the current time while still 0, unlike kind 4, which
                // uses the creation time.
                if (triggerHelper.preferenceStore.firstOpen.get() == 0L) {
                    FirstOpenStore firstOpenStore = triggerHelper.preferenceStore.firstOpen;
                    ((WallClock) triggerHelper.getClock()).getClass();
                    firstOpenStore.set(System.currentTimeMillis());
                }
                triggerHelper.processPending();
                return;
            }
            // Kind 14, one continuation step. A cancelled source cancels the dependent task;
            // otherwise the continuation's return value completes it. A RuntimeExecutionException
            // is unwrapped when its cause is an Exception and set as is otherwise. Other
            // exceptions fail the task, and Errors are not caught.
            case 14:
                if (((CompletableTask) (TaskResult) this.first).canceled) {
                    TaskScheduler.getTask((TaskScheduler) this.second).setCanceled();
                } else {
                    Object result;
                    try {
                        result = TaskScheduler.getContinuation((TaskScheduler) this.second).then((TaskResult) this.first);
                    } catch (RuntimeExecutionException e) {
                        if (e.getCause() instanceof Exception) {
                            TaskScheduler.getTask((TaskScheduler) this.second).setException((Exception) e.getCause());
                            return;
                        }
                        TaskScheduler.getTask((TaskScheduler) this.second).setException(e);
                        return;
                    } catch (Exception e) {
                        TaskScheduler.getTask((TaskScheduler) this.second).setException(e);
                        return;
                    }
                    TaskScheduler.getTask((TaskScheduler) this.second).setResult(result);
                }
                return;
            // Kind 15. Hands the completed task to the queue's listener under the queue's lock;
            // with no listener nothing happens.
            case 15:
                synchronized (TaskQueue.getLock((TaskQueue) this.second)) {
                    TaskQueue taskQueue = (TaskQueue) this.second;
                    if (TaskQueue.getListener(taskQueue) != null) {
                        TaskQueue.getListener(taskQueue).onComplete((TaskResult) this.first);
                    }
                }
                return;
            case 16:
                notifySuccess();
                return;
            case 17:
                runCallable();
                return;
            // Kind 18. Resumes the continuation with the unit value through resumeUndispatched on
            // the given dispatcher.
            case 18: {
                UnitValue unit = UnitValue.INSTANCE;
                ((ResumableContinuation) this.first).resumeUndispatched((Dispatcher) this.second, unit);
                return;
            }
            // Kind 19. Passes second to the consumer held in first.
            case 19:
                ((ValueConsumer) this.first).accept(this.second);
                return;
            case 20:
                sendEvent();
                return;
            // Kind 21. While the behavior's drag helper reports it is still settling, the runner
            // re-posts itself on the view's next animation frame. It repeats every frame until
            // settling ends or the helper is null.
            case 21: {
                DragHelper dragHelper = ((SwipeDismissBehavior) this.second).a;
                if (dragHelper != null && dragHelper.continueSettling()) {
                    WeakHashMap viewMap = ViewHelper.viewMap;
                    ((View) this.first).postOnAnimation(this);
                }
                return;
            }
            case 22:
                publish();
                return;
            case 23:
                runAndComplete();
                return;
            case 24:
                failForegroundInfo();
                return;
            case 25:
                handleWorkResult();
                return;
            case 26:
                handleConnectResult();
                return;
            case 27:
                updateSessionCache();
                return;
            // The foreground branch for every kind not listed above. It stops early when the
            // runnable's own future already holds a failure. Otherwise it waits for the worker's
            // foreground details, and a null value fails with an IllegalStateException naming the
            // worker class.
            default:
                if (((ForegroundRunnable) this.second).future.value instanceof FailedFuture) {
                    return;
                }
                try {
                    // get blocks until the worker's foreground-info future completes.
                    ForegroundDetails foregroundDetails = (ForegroundDetails) ((ResultFuture) this.first).get();
                    if (foregroundDetails == null) {
                        String message = "Worker was marked important (" + ((ForegroundRunnable) this.second).workSpec.workerClassName
                                + ") but did not provide ForegroundInfo";
                        throw new IllegalStateException(message);
                    }
                    WorkLogger.get().debug(ForegroundRunnable.TAG, "Updating notification for " + ((ForegroundRunnable) this.second).workSpec.workerClassName);
                    ForegroundRunnable foregroundRunnable = (ForegroundRunnable) this.second;
                    ResultFuture future = foregroundRunnable.future;
                    ForegroundNotifier foregroundNotifier = foregroundRunnable.foregroundNotifier;
                    Context context = foregroundRunnable.context;
                    UUID id = foregroundRunnable.worker.parameters.id;
                    WorkForegroundNotifier notifier = (WorkForegroundNotifier) foregroundNotifier;
                    notifier.getClass();
                    // A fresh future tracks the notification update, which runs on the notifier's
                    // executor. setFuture ties the runnable's future to it, so the runnable's
                    // future reflects the update's outcome.
                    ResultFuture updateFuture = new ResultFuture();
                    ForegroundUpdateTask updateTask = new ForegroundUpdateTask(notifier, updateFuture, id, foregroundDetails, context, 1);
                    notifier.taskExecutor.execute(updateTask);
                    // Every failure in this block, including the IllegalStateException above or a
                    // failed or interrupted get, goes to the runnable's future instead of being
                    // thrown.
                    future.setFuture(updateFuture);
                } catch (Throwable t) {
                    ((ForegroundRunnable) this.second).future.setException(t);
                }
                return;
        }
    }

    @Override
    public String toString() {
        // Only kind 0 gets a custom form, the simple class name, a comma and the context's string.
        // Every other kind uses Object's default.
        switch (kind) {
            case 0:
                return TaskRunner.class.getSimpleName() + "," + ((RealmObjectContext) second);
            default:
                return super.toString();
        }
    }
}
