/*
 * Bundles many small callbacks into one Runnable: the int type chosen at construction selects a
 * branch of run(), which casts target and payload to the types that branch needs and acts on them.
 * The branches finish trigger registrations, stop activities through reflection, query the install
 * referrer, wire measurement config, interceptors and connections, run task continuations, resume
 * coroutines, drain queues, manage scheduler disposables and schedule work. If target and payload
 * do not match the type code, run() fails with ClassCastException. Only branch 20 writes payload
 * after construction, so a task re-dispatched by that branch resumes from its next queued
 * runnable.
 */
package app.dispatch2;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import android.content.ServiceConnection;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Parcel;
import android.util.Log;
import android.util.SparseArray;

import font.TimeoutController;
import app.measurement.ConfigEvent;
import measurement.EventRecord;
import app.measurement.EventService;
import measurement.GestureDetectorKt;
import app.measurement.IMeasurementService;
import app.measurement.MeasurementApp;
import app.measurement.MeasurementOwner;
import measurement.MeasurementServiceConnection;
import measurement.MetricsLogger;
import measurement.Schedule2;
import app.measurement.SessionLogger;
import app.measurement.TaskRunner;
import measurement.TaskScheduler;
import app.measurement.TriggerHelper;
import measurement.TriggerRequest;
import support.RealmObjectContext;
import app.support.Subscription;
import common.FutureHelper;
import app.api.internal.SignInCallbackHandler;
import app.work.DelayedWorkTracker;
import app.worker.WorkLogger;

import com.google.android.gms.internal.measurement.H_2;
import com.google.android.gms.internal.measurement.J_2;
import com.google.android.gms.internal.measurement.M_2;
import com.google.android.gms.internal.measurement.N_2;
import com.google.android.gms.internal.measurement.l0_2;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.tasks.RuntimeExecutionException;

import util.PhotoCallback;

import io.reactivex.rxjava3.core.k_2;
import io.reactivex.rxjava3.core.m_2;
import io.reactivex.rxjava3.core.n_2;

import base.Unit;

import strings.ToStringHelper;
import strings.ValueHolder;

import activity.ActivityRecreator;
import activity.ResultHolder;

import auth.SignInResponse;

import disposables.DisposableHelper;
import disposables.SequentialDisposable;

import disposable.Disposable;

import geofence.AddJobItemGeofenceContent;

import tasks.CancelableCompletionBridge;
import tasks.CompletionBridge;
import tasks.CompletionListener;
import tasks.MapEntryBase;
import tasks.TaskCallbackHolder;
import tasks.TaskCompletionSource;
import tasks.TaskExceptionSetter;
import tasks.TaskResult;

import coroutines.DelayHelper;
import coroutines.DispatchedContinuation;
import coroutines.ResumeRequest;

import distribution.Distribution;

import queue.DispatchQueue;

import listeners.ListenerRegistration;

import schedulers.ScheduledRunnable;
import schedulers.ScheduledSet;
import schedulers.ScheduledTask;
import schedulers.Scheduler;

import worker.WorkerRunnable;

import guard.ExecutionGuard;

import futures.FailedFuture;

import context.TimeoutController2;

import exec.TaskExecutor;

import app.compat.TypedDelegate;

import app.telemetry.TaggedDelegate;

/**
 * A runnable that does one of several small jobs, chosen by {@link #type}, on {@link #target}
 * and {@link #payload}.
 */
public final class DispatchTask implements Runnable {
  /**
   * Selects the branch in run() and toString(); any value outside 0 to 25 takes the default
   * branch, which runs target and then releases the guard held in payload.
   */
  public final int type;
  /**
   * Not final because the queue-draining branch replaces it with the next runnable before
   * re-dispatching this same task.
   */
  public Object payload;
  public final Object target;

  /**
   * Takes payload before target in the argument list.
   */
  public DispatchTask(int type, Object payload, Object target) {
    this.type = type;
    this.payload = payload;
    this.target = target;
  }

  /**
   * Same as the first constructor except that target comes before payload in the argument list.
   */
  public DispatchTask(int type, Object target, Object payload, boolean byValue) {
    this.type = type;
    this.payload = payload;
    this.target = target;
  }

  /**
   * Fixes the type at 3, the install-referrer branch, with the detector as target and the client
   * as payload.
   */
  public DispatchTask(GestureDetectorKt gestureDetector, M_2 installReferrerClient, ServiceConnection connection){
    type = 3;
    this.payload = installReferrerClient;
    this.target = gestureDetector;
  }

  @Override
  public void run() {
    switch (type) {
      case 0: {
        RealmObjectContext result = (RealmObjectContext) target;
        Future future = (Future) payload;
        // Waits for the future; an ExecutionException reports its cause, while any other runtime
        // exception or error is reported as is, and in both cases the trigger is not recorded.
        try {
          FutureHelper.getUnchecked((ListenableFutureHandle) future);
        } catch (ExecutionException e) {
          result.fail(e.getCause());
          return;
        } catch (RuntimeException | Error e) {
          result.fail(e);
          return;
        }
        // The context's dispatcher must be a MetricsLogger and its registration a TriggerRequest.
        MetricsLogger measurementClient = (MetricsLogger) result.dispatcher;
        measurementClient.checkOnThread();
        final boolean isRequestMeasurementAsyncEnabled = measurementClient.getConfig().isEnabled(null, Schedule2.TRIGGER_REGISTRATION);
        TriggerRequest request = (TriggerRequest) result.registration;
        // When the flag is on, the request's key/value pair is merged into the stored sparse array
        // by read, put and write, so an existing key is overwritten; registration state 1 is set
        // only on this path, while both paths clear the registering flag and flush.
        if (isRequestMeasurementAsyncEnabled) {
          SparseArray<Long> trigger = measurementClient.getStorage().readTriggers();
          trigger.put(request.key, request.value);
          measurementClient.getStorage().writeTriggers(trigger);
          MetricsLogger.setRegistering(measurementClient, false);
          MetricsLogger.setRegistrationState(measurementClient, 1);
          measurementClient.getLog().info.logWithValue(request.uri, "Successfully registered trigger URI");
          measurementClient.flush();
        } else {
          MetricsLogger.setRegistering(measurementClient, false);
          measurementClient.flush();
          measurementClient.getLog().info.logWithValue(request.uri, "registerTriggerAsync ran. uri");
        }
        return;
      }
      case 1: {
        ((ResultHolder) payload).value = target;
        break;
      }
      case 2: {
        Object receiver = payload;
        Object activity = target;
        try {
          // Prefers the stop method that takes a reason string and falls back to the
          // three-argument one when the reflective lookup left it null.
          Method stopWithReason = ActivityRecreator.stopWithReason;
          if (stopWithReason != null) {
            stopWithReason.invoke(receiver, activity, false, "AppCompat recreation");
          } else {
            ActivityRecreator.stopActivity.invoke(receiver, activity, false);
          }
        } catch (RuntimeException e) {
          // Only a plain RuntimeException, not a subclass, whose message starts with "Unable to
          // stop" is rethrown; other runtime exceptions end the branch silently, and any other
          // throwable, such as a reflection error, is logged.
          if (e.getClass() == RuntimeException.class
            && e.getMessage() != null
            && e.getMessage().startsWith("Unable to stop")) {
            throw e;
          }
          break;
        } catch (Throwable throwable) {
          Log.e("ActivityRecreator", "Exception while invoking performStopActivity", throwable);
          break;
        }
        break;
      }
      case 3: {
        GestureDetectorKt gestureDetectorKt = (GestureDetectorKt) target;
        TaggedDelegate proxy = gestureDetectorKt.tagged;
        String appPackage = GestureDetectorKt.getPackageName(gestureDetectorKt);
        MeasurementApp measurementApp = (MeasurementApp) proxy.delegate;
        TaskScheduler scheduler = measurementApp.scheduler;
        MeasurementApp.checkInitialized(scheduler);
        scheduler.checkOnThread();
        M_2 ir = (M_2) payload;
        SessionLogger appEvent = measurementApp.sessionLogger;
        // The labelled block lets a null referrer reply skip to the end after logging; the call
        // sends a bundle holding the package name through a parcel and reads a Bundle back.
        printIntent:
        {
          if (ir != null) {
            Bundle dataBlock = new Bundle();
            dataBlock.putString("package_name", appPackage);
            try {
              H_2 listEntry = (N_2) ir;
              Parcel obtainAndWriteInterfaceToken = listEntry.d();
              J_2.c(obtainAndWriteInterfaceToken, dataBlock);
              Parcel returnParcel = listEntry.F(obtainAndWriteInterfaceToken, 1);
              Bundle installReferrer = (Bundle) J_2.a(returnParcel, Bundle.CREATOR);
              returnParcel.recycle();
              if (installReferrer == null) {
                MeasurementApp.checkInitialized(appEvent);
                appEvent.error.log("Install Referrer Service returned a null response");
                break printIntent;
              }
            } catch (Exception e) {
              MeasurementApp.checkInitialized(appEvent);
              appEvent.error.logWithValue(e.getMessage(), "Exception occurred while retrieving the Install Referrer");
            }

          } else {
            MeasurementApp.checkInitialized(appEvent);
            appEvent.warning.log("Attempting to use Install Referrer Service while it is not initialized");
          }
        }

        // Whatever the lookup gave, the branch checks the scheduler thread again and then ends by
        // throwing IllegalStateException.
        TaskScheduler scheduler1 = ((MeasurementApp) proxy.delegate).scheduler;
        MeasurementApp.checkInitialized(scheduler1);
        scheduler1.checkOnThread();
        throw new IllegalStateException("Unexpected call on client side");
      }
      case 4: {
        MeasurementOwner owner = (MeasurementOwner) this.target;
        // The helper is initialized before it receives the config event.
        MeasurementOwner.getTriggerHelper(owner).initialize();
        MeasurementOwner.getTriggerHelper(owner).handleConfig((ConfigEvent) payload);
        break;
      }
      case 5: {
        MeasurementOwner owner = (MeasurementOwner) this.target;
        MeasurementOwner.getTriggerHelper(owner).initialize();
        EventRecord el = (EventRecord) payload;
        // A record whose data value is null is applied against the config found for its app id,
        // and one with a value is dropped against it; when no config exists for the id nothing
        // happens, and a null app id fails the not-null check.
        if (el.data.getValue() == null) {
          TriggerHelper triggerHelper = MeasurementOwner.getTriggerHelper(owner);
          triggerHelper.getClass();
          String id = el.appId;
          PhotoCallback.checkNotNull(id);
          ConfigEvent event1 = triggerHelper.findConfig(id);
          if (event1 != null) {
            triggerHelper.applyEvent(el, event1);
          }
        } else {
          TriggerHelper triggerHelper = MeasurementOwner.getTriggerHelper(owner);
          triggerHelper.getClass();
          String appId = el.appId;
          PhotoCallback.checkNotNull(appId);
          ConfigEvent event = triggerHelper.findConfig(appId);
          if (event != null) {
            triggerHelper.dropEvent(el, event);
          }
        }
        break;
      }
      case 6: {

        // Resets the event service, fetches its config with false, and submits a TaskRunner of
        // kind 4 carrying the payload.
        EventService eventService = ((AppMeasurementDynamiteService) this.target).b.getEventService();
        eventService.checkOnThread();
        eventService.reset();
        ConfigEvent configEvent = eventService.fetchConfig(false);
        eventService.submit(new TaskRunner(eventService, configEvent, (l0_2) this.payload, 4));
        break;
      }
      case 7: {
        MetricsLogger measurementClient =
            ((AppMeasurementDynamiteService) this.target).b.metricsLogger;
        MeasurementApp.checkAppReady(measurementClient);
        measurementClient.checkOnThread();
        measurementClient.reset();
        RealmObjectContext referenceDocumentMappingTask = measurementClient.interceptor;
        RealmObjectContext mapping = (RealmObjectContext) payload;
        // The interceptor may be set again to the same object or set when none exists; replacing a
        // different existing one fails the state check with "EventInterceptor already set.".
        if (mapping != referenceDocumentMappingTask) {
          PhotoCallback.checkState("EventInterceptor already set.", referenceDocumentMappingTask == null);
        }
        measurementClient.interceptor = mapping;
        break;
      }

      case 8: {
        Bundle bundle = (Bundle) this.payload;
        MetricsLogger measurementClient = (MetricsLogger) this.target;
        MetricsLogger.applyBundle(measurementClient, bundle);
        break;
      }

      case 9: {
        MetricsLogger measurementClient = (MetricsLogger) this.target;
        Boolean bo = (Boolean) this.payload;
        MetricsLogger.applyFlag(measurementClient, bo, true);
        break;
      }

      case 10: {
        MeasurementServiceConnection serviceConnection = (MeasurementServiceConnection) this.target;
        // Holds the connection's monitor while clearing the connecting flag and, only if the event
        // service is not yet connected, installing the remote service, notifying it and scheduling
        // an upload; an already connected service keeps its current remote.
        synchronized (serviceConnection) {
          serviceConnection = (MeasurementServiceConnection) this.target;
          MeasurementServiceConnection.setConnecting((MeasurementServiceConnection) this.target, false);
          if (!((MeasurementServiceConnection) this.target).eventService.isConnected()) {
            ((MeasurementServiceConnection) this.target).eventService.getLog().info.log("Connected to remote service");
            EventService eventService = ((MeasurementServiceConnection) this.target).eventService;
            IMeasurementService remote = (IMeasurementService) this.payload;
            eventService.checkOnThread();
            eventService.service = remote;
            eventService.onConnected();
            eventService.scheduleUpload();
            break;
          }
        }

        break;
      }
      case 11: {
        TriggerHelper triggerHelper = (TriggerHelper) payload;
        triggerHelper.initialize();
        triggerHelper.getScheduler().checkOnThread();
        // The list is created lazily by the first queued action; flushPending is called after each
        // add.
        if (triggerHelper.pendingActions == null) {
          triggerHelper.pendingActions = new ArrayList();
        }
        triggerHelper.pendingActions.add((Runnable) this.target);
        triggerHelper.flushPending();
        break;
      }
      case 12: {
        AddJobItemGeofenceContent addJobItemGeofenceContent = (AddJobItemGeofenceContent) this.target;
        ListenerRegistration registration = (ListenerRegistration) this.payload;
        AddJobItemGeofenceContent.addJobItem(addJobItemGeofenceContent, registration);
        break;
      }

      case 13: {
        CompletionBridge taskContext = (CompletionBridge) this.target;
        TaskResult jobItem;
        try {
          // The continuation receives the whole finished TaskResult; a RuntimeExecutionException
          // is unwrapped to its cause when that cause is an Exception, and failures are set on the
          // bridge's source rather than on the bridge.
          jobItem = (TaskResult) CompletionBridge.getContinuation(taskContext).then((TaskResult) this.payload);
        } catch (RuntimeExecutionException e) {
          if (e.getCause() instanceof Exception) {
            CompletionBridge.getSource(taskContext).setFailure((Exception) e.getCause());
            break;
          } else {
            CompletionBridge.getSource(taskContext).setFailure(e);
            break;
          }
        } catch (Exception e) {
          CompletionBridge.getSource(taskContext).setFailure(e);
          break;
        }
        // A null continuation result fails the bridge with NullPointerException; otherwise the
        // bridge listens for success and failure on the shared executor, and the result must be a
        // TaskCompletionSource because a CompletionListener is enqueued on its queue and then
        // flushed.
        if (jobItem == null) {
          taskContext.setException(new NullPointerException("Continuation returned null"));
        } else {
          TaskExecutor executor = MapEntryBase.executor;
          jobItem.addOnSuccessListener(executor, taskContext);
          jobItem.addOnFailureListener(executor, taskContext);
          TaskCompletionSource conditionVariable = (TaskCompletionSource) jobItem;
          TaskExecutor executor1 = executor;
          CompletionListener listenerRegistration = new CompletionListener(executor1, taskContext);
          conditionVariable.queue.enqueue(listenerRegistration);
          conditionVariable.flush();
        }
        break;
      }

      case 14: {
        TaskCallbackHolder registration = (TaskCallbackHolder) this.target;
        // The callback is read and used under the holder's lock, so it cannot change between the
        // null check and the call; a null callback leaves the branch doing nothing, and the task's
        // exception must be non-null.
        synchronized (TaskCallbackHolder.getLock((TaskCallbackHolder) this.target)) {
          registration = (TaskCallbackHolder) this.target;
          if (TaskCallbackHolder.getCallback(registration) != null) {
            registration = (TaskCallbackHolder) this.target;
            TaskExceptionSetter baseTaskCallback = TaskCallbackHolder.getCallback(registration);
            TaskResult asyncTask = (TaskResult) this.payload;
            Exception exception = asyncTask.getException();
            PhotoCallback.checkNotNull(exception);
            baseTaskCallback.setException(exception);
            break;
          }
        }
        break;
      }

      case 15: {
        CancelableCompletionBridge taskContext = (CancelableCompletionBridge) this.target;
        TaskResult jobItem;
        try {
          // Unlike branch 13, the continuation gets the task's result value rather than the task,
          // failures are set on the bridge itself, and a CancellationException cancels the bridge
          // through onCanceled instead of failing it.
          jobItem =
              CancelableCompletionBridge.getContinuation(taskContext).then(((TaskResult) this.payload).getResult());
        } catch (RuntimeExecutionException e) {
          if (e.getCause() instanceof Exception) {
            taskContext.setException((Exception) e.getCause());
          } else {
            taskContext.setException(e);
          }
          break;
        } catch (CancellationException e) {
          taskContext.onCanceled();
          break;
        } catch (Exception e) {
          taskContext.setException(e);
          break;
        }
        if (jobItem == null) {
          taskContext.setException(new NullPointerException("Continuation returned null"));
        } else {

          TaskExecutor executor = MapEntryBase.executor;
          jobItem.addOnSuccessListener(executor, taskContext);
          jobItem.addOnFailureListener(executor, taskContext);
          TaskCompletionSource conditionVariable = (TaskCompletionSource) jobItem;
          CompletionListener listenerRegistration =
            new CompletionListener(executor, taskContext);
          conditionVariable.queue.enqueue(listenerRegistration);
          conditionVariable.flush();
        }
        break;
      }
      case 16: {
        DispatchedContinuation resultTaskCompletionSource = (DispatchedContinuation) target;
        ResumeRequest tapResult = (ResumeRequest) payload;
        Unit animateBrandLogo = Unit.INSTANCE;
        // Resumes the continuation with the request without dispatching, passing Unit as the
        // value.
        resultTaskCompletionSource.resumeUndispatched(tapResult, animateBrandLogo);
        break;
      }
      case 17: {
        TimeoutController vertexRangeCount = (TimeoutController) ((TypedDelegate) payload).target;
        // The typeface is set only while the delegate still holds a controller.
        if (vertexRangeCount != null) {
          vertexRangeCount.setTypeface((Typeface) target);
        }
        break;
      }
      case 18: {
        unregister();
        break;
      }
      case 19: {
        m_2 animatedCodePoints1 = (m_2) payload;
        n_2 animatedCodePoints = (n_2) target;
        // Requires target to be a k_2 and passes payload to its e method.
        k_2 failedFactorGraph = (k_2) animatedCodePoints;
        failedFactorGraph.e(animatedCodePoints1);
        break;
      }
      case 20: {
        DispatchQueue failedFactorGraph = (DispatchQueue) target;
        DispatchQueue n1 = failedFactorGraph;
        // Runs queued tasks; after 16 in a row, hands back to the dispatcher if it asks for that.
        int i = 0;
        Runnable _runnable = (Runnable) payload;
        // Each pass runs one runnable, logging rather than propagating anything it throws, then
        // polls the queue; an empty queue ends the branch. Example with 20 queued after the first:
        // after the 16th run i is 16, so if the dispatcher wants a dispatch this task is
        // re-dispatched with payload already set to the 17th and this thread returns; otherwise
        // draining continues, and the check repeats after every later run.
        do {
          try {
            _runnable.run();
          } catch (Throwable failedBindToMainView) {
            DelayHelper.logWarning(TimeoutController2.TAG, failedBindToMainView);
          }
          _runnable = n1.poll();
          i += 1;
          if (_runnable == null) {
            break;
          }
          // Stored before the dispatch check so a re-dispatched run starts with the polled
          // runnable instead of rerunning the one just finished.
          payload = _runnable;
          if (i >= 16 && n1.dispatcher.isDispatchNeeded(n1)) {
            n1.dispatcher.dispatch(n1, this);
            break;
          }
        } while (true);
        break;
      }
      case 21: {
        ScheduledTask scheduledDirectPeriodic = (ScheduledTask) payload;
        SequentialDisposable disposable1 = scheduledDirectPeriodic.disposable;
        // Schedules the task directly on the scheduler and puts the returned handle into the
        // task's sequential disposable through replace.
        Disposable disposable2 = ((Scheduler) target).scheduleDirect(scheduledDirectPeriodic);
        disposable1.getClass();
        DisposableHelper.replace(disposable1, disposable2);
        break;
      }
      case 22: {
        ScheduledRunnable runnable = (ScheduledRunnable) payload;
        // The runnable is marked disposed before it is taken out of the set.
        runnable.disposed = true;
        ScheduledSet set = (ScheduledSet) target;
        set.tasks.remove(runnable);
        break;
      }

      case 23: {
        WorkerRunnable runnable = (WorkerRunnable) target;
        // Does nothing when the result already holds a failed future; otherwise it blocks on the
        // payload future before calling doWork, and any throwable from the wait or the work
        // becomes the result's exception.
        if (!(runnable.result.value instanceof FailedFuture)) {
          try {
            ListenableFutureHandle futureHandle = (ListenableFutureHandle) payload;
            futureHandle.get();
            WorkLogger.get().debug(WorkerRunnable.TAG, "Starting work for " + ((WorkerRunnable) target).work.id);
            WorkerRunnable worker1 = (WorkerRunnable) target;
            worker1.result.set(worker1.worker.doWork());
          } catch (Throwable t) {
            runnable.result.setException(t);
          }
        }
        break;
      }
      case 24: {
        DelayedWorkTracker worker = (DelayedWorkTracker) target;
        WorkLogger logger = WorkLogger.get();
        String DELAYED_WORK_TAG = DelayedWorkTracker.TAG;
        Subscription workSpec = (Subscription) payload;
        // Logs the spec id, then hands the spec to the tracker's runnable scheduler.
        logger.debug(DELAYED_WORK_TAG, "Scheduling work " + workSpec.id);
        worker.runnableScheduler.schedule(workSpec);
        break;
      }
      case 25: {
        SignInCallbackHandler patientHelper = (SignInCallbackHandler)
          target;
        SignInResponse response = (SignInResponse)
          payload;
        SignInCallbackHandler.handleSignInResponse(patientHelper, response);
        break;
      }
      default: {
        // The finally block releases the guard in payload under its lock even when target throws.
        try {
          ((Runnable) target).run();
        } finally {
          ExecutionGuard DISABLED_EXECUTION_GUARD = (ExecutionGuard) payload;
          synchronized (DISABLED_EXECUTION_GUARD.lock) {
            DISABLED_EXECUTION_GUARD.release();
          }
        }
      }

    }
  }

  /**
   * Removes the payload collection from the pending collections while holding the Distribution's
   * monitor, then calls removeCollection with false and the listener set after leaving that lock.
   */
  private void unregister() {
    Distribution listener = (Distribution) target;
    synchronized (listener) {
      listener.pendingCollections.remove( (Collection) payload);
    }
    listener = (Distribution) target;
    listener.removeCollection( (Collection) payload, false, listener.listeners);
  }

  @Override
  public String toString() {
    switch (type) {
      default:
        return super.toString();
      case 0: {
        String string = DispatchTask.class.getSimpleName();
        // Type 0 builds a description from the class's simple name and one value holder, linked as
        // the helper's new tail, that holds the target.
        ToStringHelper woodCarving = new ToStringHelper(string, null);
        RealmObjectContext _string = (RealmObjectContext) target;
        ValueHolder nirvana = new ValueHolder(null);
        woodCarving.tail.next = nirvana;
        woodCarving.tail = nirvana;
        nirvana.value = _string;
        return woodCarving.toString();
      }
    }
  }
}
