/*
 * Runs a method described by a MethodSpec against a client and reports the outcome through a task
 * source. Feature checks come from the spec, and remote failures become ApiException or
 * ResolvableApiException on the task. notifyResult records the task in a ResultTracker and
 * attaches a completion listener. Unlike TaskBoundCall, a dead remote object is passed up without
 * failing the task.
 */
package app.api.internal;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;

import api.ApiClient;
import common.ApiFeature;
import app.multiplex.MultiRoleHolder;
import tasks.TaskRecord;
import tasks.TaskSource;

import java.util.Map;

public final class ResolvingApiCall extends FeatureCheckedCall {
  public final TaskSource completionSource;
  public final MethodSpec methodSpec;
  public final ErrorHandler resolver;

  public ResolvingApiCall(int requestCode,
      MethodSpec methodSpec,
      TaskSource completionSource, ErrorHandler resolver) {
    super(requestCode);
    this.completionSource = completionSource;
    this.methodSpec = methodSpec;
    this.resolver = resolver;
    // Request code 2 may not be combined with auto-resolve. Since MethodSpec forces auto-resolve
    // off when there are no features, a spec with null features always passes this check.
    if (requestCode == 2 && methodSpec.autoResolve) {
      throw new IllegalArgumentException(
          "Best-effort write calls cannot pass methods that should "
              + "auto-resolve missing features.");
    }
  }

  @Override
  public final void onFailure(Status status) {
    ((com.google.gson.internal.f_2) resolver)
        .getClass();

    ApiException exception;
    // A non-null F on the status selects ResolvableApiException; otherwise a plain ApiException is
    // set on the task.
    if (status.F != null) {
      exception = new ResolvableApiException(status);
    } else {
      exception = new ApiException(status);
    }
    completionSource.setException(exception);
  }

  @Override
  public final void onException(RuntimeException e) {
    completionSource.setException(e);
  }

  @Override
  public final void invoke(ClientCallbacks callbacks) throws DeadObjectException {
    TaskSource source = this.completionSource;
    try {
      MethodSpec spec = this.methodSpec;
      ApiClient a = callbacks.client;
      MethodRef.getMethod(spec.consumer).accept(a, source);
    } catch (DeadObjectException ex) {
      throw ex;
    } catch (RemoteException ex) {
      // Other remote errors become a status with code 19 through toStatus, which fails the task.
      onFailure(toStatus(ex));
    } catch (RuntimeException ex) {
      source.setException(ex);
    }
  }

  @Override
  public final boolean appliesTo(ClientCallbacks callbacks) {
    return methodSpec.autoResolve;
  }

  @Override
  public final ApiFeature[] getRequiredFeatures(ClientCallbacks callbacks) {
    return methodSpec.features;
  }

  @Override
  public final void notifyResult(ResultTracker resolved, boolean asClient) {
    Map results = resolved.results;
    // The tracker's results map each task source to whether it was reported as a client; adding
    // the same source again overwrites its earlier flag.
    results.put(completionSource, Boolean.valueOf(asClient));
    TaskRecord task = completionSource.task;
    task.addListener(new MultiRoleHolder(26, resolved,
        completionSource, false));
  }
}
