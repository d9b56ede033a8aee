/*
 * Declares callbacks for a connection suspended with an int cause and for requesting sign-in.
 */
package app.api.internal;

public interface ConnectionStateCallbacks {
  public abstract void onConnectionSuspended(int cause);
  public abstract void requestSignIn();
}
