/*
 * Abstract lifecycle callback whose subclasses also act as dialog cancel listeners. dispatchError
 * forwards a connection outcome and an int code to the subclass's onError.
 */
package app.api.internal;

import android.content.DialogInterface;

import com.google.android.gms.common.api.internal.LifecycleCallback;

import common.ConnectionOutcome;

public abstract class ErrorDialogCallback extends LifecycleCallback
    implements DialogInterface.OnCancelListener {
  public static void dispatchError(ErrorDialogCallback callback,
      ConnectionOutcome result, int code) {
    callback.onError(result, code);
  }

  // Always throws.
  public static void abortWithoutResult(ErrorDialogCallback callback) {
    callback.getClass();
    throw null;
  }

  public abstract void onError(ConnectionOutcome result, int code);
}
