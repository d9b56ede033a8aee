/*
 * Registers a listener as a call with request code 3 whose outcome goes to the bound task source.
 * Feature checks read the pair's registration. Once the registrar's register method returns, the
 * pair is stored in the client's registrations under the listener id, where UnregisterTaskCall
 * later finds and removes it.
 */
package app.api.internal;

import android.os.RemoteException;

import api.ApiClient;
import common.ApiFeature;
import tasks.TaskSource;

public final class RegisterTaskCall extends TaskBoundCall {
  public final RegistrationPair registration;

  public RegisterTaskCall(
      RegistrationPair registration,
      TaskSource completionSource) {
    super(3, completionSource);
    this.registration = registration;
  }

  @Override
  public final boolean appliesTo(ClientCallbacks callbacks) {
    return registration.registration.autoResolve;
  }

  @Override
  public final ApiFeature[] getRequiredFeatures(ClientCallbacks callbacks) {
    return registration.registration.features;
  }

  @Override
  public final void execute(ClientCallbacks callbacks) throws RemoteException {
    RegistrationBase base = registration.registration;
    ApiClient a = callbacks.client;
    TaskSource source = this.completionSource;
    // The cast requires a ListenerRegistration. A ClassCastException is a RuntimeException, so
    // TaskBoundCall.invoke sets it on the task.
    ListenerRegistrar utils =
        ((ListenerRegistration) base).managementUtils;
    ListenerRegistrar.getRegisterMethod(utils).accept(a, source);

    ListenerId listenerKey =
        registration.registration.state.key;
    // With a null key nothing is stored, so no later unregistration can find this pair.
    if (listenerKey != null) {
      callbacks.registrations.put(listenerKey, registration);
    }
  }

  /**
   * Records nothing in the ResultTracker, unlike ResolvingApiCall.
   */
  @Override
  public final void notifyResult(ResultTracker resolved, boolean asClient) {}
}
