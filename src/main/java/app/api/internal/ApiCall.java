/*
 * Defines the abstract base for a call dispatched to an API client. invoke runs the call against a
 * ClientCallbacks, onFailure and onException report a failed Status or a runtime error, and
 * notifyResult hands the outcome to a ResultTracker. Each call carries a request code fixed at
 * construction.
 */
package app.api.internal;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public abstract class ApiCall {
  public final int requestCode;

  public ApiCall(int requestCode) {
    this.requestCode = requestCode;
  }

  public abstract void onFailure(Status status);

  public abstract void onException(RuntimeException e);

  public abstract void invoke(ClientCallbacks clientCallbacks)
      throws DeadObjectException;

  public abstract void notifyResult(ResultTracker asClientTrackers,
      boolean asClient);

  /**
   * Turns a remote failure into a Status with code 19 whose message is the exception's simple
   * class name, a colon, and its localized message; a DeadObjectException with no message yields
   * "DeadObjectException: null".
   */
  public static Status toStatus(RemoteException e) {
    StringBuilder builder = new StringBuilder();
    builder.append(e.getClass().getSimpleName());
    builder.append(": ");
    builder.append(e.getLocalizedMessage());

    return new Status(19, builder.toString(), null, null);
  }
}
