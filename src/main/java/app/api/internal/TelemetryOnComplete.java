/*
 * Reports one API invocation's outcome as telemetry when its task completes. onComplete first
 * checks that the manager is enabled and that the root config allows invocation reporting, then
 * finds the client's callbacks and its GmsClientBase. It merges defaults, the root config and the
 * per-method config into timing and interval settings, and maps the task outcome to status and
 * error codes. The result is sent to the manager's handler as a TelemetryEntry with message code
 * 18. findFeatureConfig picks the per-method config from the connection info.
 */
package app.api.internal;

import android.os.Handler;
import android.os.SystemClock;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

import api.ApiClient;
import common.ConnectionOutcome;
import commoninternal.ClientConnectionInfo;
import commoninternal.GmsClientBase;
import commoninternal.InvocationRecord;
import commoninternal.MethodTelemetryConfig;
import commoninternal.RootTelemetryConfig;
import commoninternal.TelemetryConfigHolder;
import tasks.TaskCompleteListener;
import tasks.TaskImpl;
import tasks.TaskResult;

public final class TelemetryOnComplete implements TaskCompleteListener {
  public final ApiManager manager;
  public final int featureId;
  public final ApiClientKey key;
  /**
   * Recorded as the start time, and must be positive for timing to be reported.
   */
  public final long timeoutMs;
  /**
   * Subtracted from SystemClock.elapsedRealtime to get the duration, so it must come from that
   * clock.
   */
  public final long startTimeMs;

  public TelemetryOnComplete(ApiManager manager, int featureId,
      ApiClientKey key, long timeoutMs, long startTimeMs) {
    this.manager = manager;
    this.featureId = featureId;
    this.key = key;
    this.timeoutMs = timeoutMs;
    this.startTimeMs = startTimeMs;
  }

  @Override
  public final void onComplete(TaskResult task) {
    if (!manager.isEnabled()) {
      return;
    }
    RootTelemetryConfig config =
        (RootTelemetryConfig) TelemetryConfigHolder.getInstance().config;
    // A missing root config does not block reporting; the defaults below are used instead.
    if (config == null || config.invocationEnabled) {
      ClientCallbacks clientCallbacks =
          (ClientCallbacks) manager.clients.get(key);
      if (clientCallbacks == null) {
        return;
      }
      ApiClient client = clientCallbacks.client;
      // Only GmsClientBase clients carry the service version and connection info used here; other
      // clients are not reported.
      if (!(client instanceof GmsClientBase)) {
        return;
      }
      GmsClientBase signInClient = (GmsClientBase) client;
      long count = this.timeoutMs;
      boolean wantsTiming = count > 0L;
      int telemetryProtoVersion = signInClient.serviceVersion;
      int counterType = 0;
      // Defaults for when there is no root config: 5000 and 100 for the intervals, and counter
      // type 0.
      int largeIntervalMs = 5000;
      int smallIntervalMs = 100;
      if (config != null) {
        wantsTiming &= config.timingEnabled;
        largeIntervalMs = config.largeInterval;
        smallIntervalMs = config.smallInterval;
        counterType = config.counterType;
        // The per-method config is consulted only when the client has connection info and is not
        // still connecting. If that config rejects the method, nothing is reported.
        if (signInClient.connectionInfo != null && !signInClient.isConnecting()) {
          int fid = this.featureId;
          MethodTelemetryConfig featureConfig = findFeatureConfig(
              clientCallbacks, signInClient, fid);
          if (featureConfig == null) {
            return;
          }
          // Per-method timing replaces the root setting rather than combining with it: root timing
          // off, method timing on and timeoutMs 50 give timing on.
          wantsTiming = featureConfig.timingEnabled && this.timeoutMs > 0L;
          // The small interval is replaced by the per-method maxInvocations value.
          smallIntervalMs = featureConfig.maxInvocations;
        }
      }
      int statusCode;
      int errorCode;
      if (!task.isSuccessful()) {
        TaskImpl src = (TaskImpl) task;
        // Cancellation is read from TaskImpl, so the result must be of that type or the cast
        // throws.
        if (src.canceled) {
          statusCode = 100;
          errorCode = -1;
        } else {
          Exception ex = task.getFailure();
          if (ex instanceof ApiException) {
            Status status2 = ((ApiException) ex).c;
            statusCode = status2.c;
            ConnectionOutcome conn = status2.I;
            if (conn != null) {
              errorCode = conn.code;
            } else {
              errorCode = -1;
            }
          } else {
            statusCode = 101;
            errorCode = -1;
          }
        }
      } else {
        statusCode = 0;
        errorCode = 0;
      }
      long startMs = 0L;
      long endMs = 0L;
      int durationMs = -1;
      if (wantsTiming) {
        startMs = this.timeoutMs;
        long t1 = this.startTimeMs;
        endMs = System.currentTimeMillis();
        // Duration is the elapsed realtime since startTimeMs, narrowed to int: startTimeMs 1000
        // and elapsedRealtime 1250 give 250. Without timing, start and end stay 0 and duration
        // stays -1.
        durationMs = (int) (SystemClock.elapsedRealtime() - t1);
      }
      int apiMethodId = this.featureId;
      InvocationRecord invocation = new InvocationRecord(apiMethodId,
          statusCode, errorCode, startMs, endMs, null, null,
          telemetryProtoVersion, durationMs);
      TelemetryEntry entry = new TelemetryEntry(invocation,
          counterType, largeIntervalMs, smallIntervalMs);
      Handler handler = manager.handler;
      handler.sendMessage(handler.obtainMessage(18, entry));
    }
  }

  public static MethodTelemetryConfig findFeatureConfig(
      ClientCallbacks callbacks,
      GmsClientBase client,
      int featureId) {
    ClientConnectionInfo v = client.connectionInfo;
    MethodTelemetryConfig config;
    if (v == null) {
      config = null;
    } else {
      config = v.telemetryConfig;
    }
    // A missing or disabled method config means the method is not reported.
    if (config == null || !config.enabled) {
      return null;
    }
    int[] includedIds = config.includedIds;
    // When an included list is present it decides alone and the excluded list is ignored: included
    // {3, 7} accepts method 7 and rejects method 5.
    if (includedIds != null) {
      boolean included = false;
      for (int i = 0; i < includedIds.length; i++) {
        if (includedIds[i] == featureId) {
          included = true;
          break;
        }
      }
      if (!included) {
        return null;
      }
    } else {
      int[] excludedIds = config.excludedIds;
      if (excludedIds != null) {
        for (int id : excludedIds) {
          if (id == featureId) {
            return null;
          }
        }
      }
    }
    // Caps reporting per client: with maxInvocations 10, an invocationCount of 10 returns null.
    if (callbacks.invocationCount < config.maxInvocations) {
      return config;
    }
    return null;
  }
}
