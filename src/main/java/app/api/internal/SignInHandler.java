/*
 * Holds sign-in state for one ApiClientKey in an ApiManager: the account accessor and scopes
 * delivered by sign-in, and a ready flag. The remote service is requested only when the handler is
 * ready and an accessor is present. SignInCallbackHandler issues the request when the accessor
 * arrives after ready is set; otherwise connectIfReady issues it when called. Failures go to the
 * client's ClientCallbacks, looked up by key.
 */
package app.api.internal;

import api.ApiClient;
import common.ConnectionOutcome;
import commoninternal.AccountAccessor;
import commoninternal.ConnectionReportCallbacks;
import dispatch.TaskRunner;

import java.util.Set;

public final class SignInHandler implements ConnectionReportCallbacks, SignInListener {
  public final ApiManager manager;
  public final ApiClient client;
  public final ApiClientKey key;
  public AccountAccessor accountAccessor;
  public Set scopes;
  public boolean ready;

  public SignInHandler(ApiManager manager, ApiClient client, ApiClientKey key) {
    this.manager = manager;
    accountAccessor = null;
    scopes = null;
    ready = false;
    this.client = client;
    this.key = key;
  }

  public static ApiClient getClient(SignInHandler handler) {
    return handler.client;
  }

  public static ApiClientKey getKey(SignInHandler handler) {
    return handler.key;
  }

  // The flag argument is ignored; the handler is always marked ready.
  public static void markReady(SignInHandler handler, boolean ready) {
    handler.ready = true;
  }

  public static void connectIfReady(SignInHandler handler) {
    if (handler.ready) {
      AccountAccessor accessor = handler.accountAccessor;
      // Without an accessor nothing is requested, because sign-in has not yet delivered one.
      if (accessor != null) {
        handler.client.requestRemoteService(accessor, handler.scopes);
      }
    }
  }

  @Override
  public final void onConnectionReport(ConnectionOutcome result) {
    // Posts the report to the manager's handler so it is processed on that handler's thread rather
    // than on the reporting one.
    ApiManager.getHandler(manager).post(
        new TaskRunner(26, this, result, false));
  }

  public final void handleFailure(ConnectionOutcome result) {
    ClientCallbacks callbacks =
        (ClientCallbacks) ApiManager.getClients(manager).get(key);
    // Does nothing when no client is registered under this key.
    if (callbacks != null) {
      callbacks.onSignInFailed(result);
    }
  }
}
