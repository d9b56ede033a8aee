/*
 * Base for calls whose work is done in execute and whose outcome goes to a bound task source.
 * invoke turns each kind of failure from execute into a task failure. Remote errors become an
 * ApiException with status 19, and runtime errors are set directly. A dead remote object also
 * fails the task before it is rethrown to the caller.
 */
package app.api.internal;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

import tasks.TaskSource;

public abstract class TaskBoundCall extends FeatureCheckedCall {
  public final TaskSource completionSource;

  public TaskBoundCall(int requestCode,
      TaskSource completionSource) {
    super(requestCode);
    this.completionSource = completionSource;
  }

  @Override
  public final void onFailure(Status status) {
    ApiException exception = new ApiException(status);
    // Always a plain ApiException, never a resolvable one as in ResolvingApiCall.
    completionSource.setException(exception);
  }

  @Override
  public final void onException(RuntimeException e) {
    completionSource.setException(e);
  }

  @Override
  public final void invoke(ClientCallbacks callbacks)
      throws DeadObjectException {
    try {
      execute(callbacks);
    } catch (DeadObjectException ex) {
      // The task is failed first so that its waiters see an outcome, then the exception is
      // rethrown so the caller learns the connection is gone; ResolvingApiCall only rethrows.
      onFailure(toStatus(ex));
      throw ex;
    } catch (RemoteException e) {
      onFailure(toStatus(e));
    } catch (RuntimeException e) {
      completionSource.setException(e);
    }
  }

  /**
   * Subclasses do the remote work here, and invoke handles any exception this method throws.
   */
  public abstract void execute(ClientCallbacks callbacks) throws RemoteException;
}
