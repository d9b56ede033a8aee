/*
 * Unregisters a listener by ListenerId as a call with request code 4 bound to a task source.
 * Feature checks read the registration pair stored by RegisterTaskCall without removing it.
 * execute removes the pair, calls the registrar's unregister method, and clears the listener
 * state. When no pair is registered, it completes the task with false.
 */
package app.api.internal;

import android.os.RemoteException;

import api.ApiClient;
import common.ApiFeature;
import tasks.TaskSource;

import java.util.Map;

public final class UnregisterTaskCall extends TaskBoundCall {
  public final ListenerId key;

  public UnregisterTaskCall(ListenerId key, TaskSource source) {
    super(4, source);
    this.key = key;
  }

  @Override
  public final boolean appliesTo(ClientCallbacks callbacks) {
    RegistrationPair pair =
        (RegistrationPair) callbacks.registrations.get(key);
    // No registered pair means no auto-resolve; getRequiredFeatures likewise returns null for an
    // unknown key.
    if (pair == null) {
      return false;
    }
    return pair.registration.autoResolve;
  }

  @Override
  public final ApiFeature[] getRequiredFeatures(ClientCallbacks callbacks) {
    RegistrationPair pair =
        (RegistrationPair) callbacks.registrations.get(key);
    if (pair == null) {
      return null;
    }
    return pair.registration.features;
  }

  @Override
  public final void execute(ClientCallbacks callbacks) throws RemoteException {
    Map map = callbacks.registrations;
    // The pair is removed before the unregister call, so it is gone from the map even if that call
    // throws.
    RegistrationPair pair =
        (RegistrationPair) map.remove(this.key);

    TaskSource cs = this.completionSource;
    if (pair != null) {
      UnregistrationBase uBase = pair.unregistration;
      ApiClient client = callbacks.client;
      // Requires a ListenerUnregistration; any other type throws ClassCastException, which invoke
      // sets on the task.
      ListenerUnregistration listenerUnreg =
          (ListenerUnregistration) uBase;
      ListenerRegistrar.getUnregisterMethod(listenerUnreg.managementUtils)
          .accept(client, cs);
      ListenerState state = pair.registration.state;
      // Clearing the value and key stops later notifiers for this state from delivering, since
      // ListenerNotifier skips a null value.
      state.value = null;
      state.key = null;
    } else {
      // Unregistering the same key twice is not an error: the second call finds no pair and
      // completes the task with false.
      cs.setResult(Boolean.FALSE);
    }
  }

  @Override
  public final void notifyResult(ResultTracker resolved, boolean asClient) {}
}
