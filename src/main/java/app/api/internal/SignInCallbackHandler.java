/*
 * Drives the sign-in step of a client connection and routes its outcome to a SignInHandler. When
 * the sign-in client connects, onConnected asks it to sign in with this object as the callback.
 * handleSignInResponse checks the reply, builds an account accessor from the returned binder and
 * stores it with the requested scopes on the handler, or fails through handleFailure. Suspension
 * and connection failure are forwarded to the client's ClientCallbacks or to the handler. The
 * client and callbacks fields are not set in the constructor and must be assigned before any
 * callback arrives.
 */
package app.api.internal;

import android.content.Context;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.util.Log;

import api.ClientConnectionCallbacks;
import api.ConnectionFailureListener;
import common.ConnectionOutcome;
import commoninternal.AccountAccessor;
import commoninternal.AccountAccessorProxy;
import commoninternal.AccountResolution;
import commoninternal.ClientConfig;
import commoninternal.InternalUtils;
import signin.ClientFactory;
import signin.SignInDefaults;
import signininternal.SignInApi;
import signininternal.SignInCallbacksStub;
import signininternal.SignInReply;

import java.util.Set;

public final class SignInCallbackHandler extends SignInCallbacksStub
    implements ClientConnectionCallbacks, ConnectionFailureListener {
  public final Context context;
  public final Handler handler;
  public final ClientConfig settings;
  public final Set scopes;
  /**
   * The sign-in client, disconnected after each processed sign-in response.
   */
  public SignInApi client;
  /**
   * Each use casts this field to SignInHandler.
   */
  public SignInListener callbacks;

  public static final ClientFactory DEFAULT_OPTIONS = SignInDefaults.defaultFactory;
  public final ClientFactory clientOptions;

  public SignInCallbackHandler(Context context,
      Handler handler, ClientConfig settings) {
    super("com.google.android.gms.signin.internal.ISignInCallbacks", 0);
    this.context = context;
    this.handler = handler;
    this.settings = settings;
    // Scopes are read from the settings once; a null set later turns a successful sign-in into a
    // failure.
    this.scopes = settings.scopes;
    this.clientOptions = DEFAULT_OPTIONS;
  }

  public static SignInListener getCallbacks(SignInCallbackHandler callbackHandler) {
    return callbackHandler.callbacks;
  }

  public static void handleSignInResponse(SignInCallbackHandler callbackHandler,
      SignInReply response) {
    ConnectionOutcome result = response.connectionResult;
    // Code 0 in the reply means the sign-in itself succeeded; any other code goes straight to
    // handleFailure.
    if (result.code == 0) {
      AccountResolution resolution = response.accountResolution;
      InternalUtils.checkNotNull(resolution);
      ConnectionOutcome resolutionResult = resolution.connectionResult;
      // Sign-in can succeed while account resolution fails. That case reports the resolution's own
      // outcome, disconnects, and returns early, so no accessor is built.
      if (resolutionResult.code != 0) {
        String s = String.valueOf(resolutionResult);
        Exception e = new Exception();
        Log.wtf("SignInCoordinator",
            "Sign-in succeeded with resolve account failure: ".concat(s), e);
        ((SignInHandler) callbackHandler.callbacks).handleFailure(resolutionResult);
        callbackHandler.client.disconnect();
        return;
      }
      SignInListener listener = callbackHandler.callbacks;
      IBinder binder = resolution.accountAccessorBinder;
      AccountAccessor accessor;
      if (binder == null) {
        accessor = null;
      } else {
        // queryLocalInterface returns the in-process implementation when the binder lives in this
        // process; otherwise a proxy wraps the binder for remote calls.
        IInterface ii = binder.queryLocalInterface(
            "com.google.android.gms.common.internal.IAccountAccessor");
        accessor = ii instanceof AccountAccessor ? (AccountAccessor) ii
            : new AccountAccessorProxy(binder,
                "com.google.android.gms.common.internal.IAccountAccessor", 2);
      }
      SignInHandler signInHandler = (SignInHandler) listener;
      Set requestedScopes;
      // The accessor and scopes are stored on the handler either way. The remote service is
      // requested now only if the handler is already ready; otherwise SignInHandler.connectIfReady
      // issues the request later.
      if (accessor != null && (requestedScopes = callbackHandler.scopes) != null) {
        signInHandler.accountAccessor = accessor;
        signInHandler.scopes = requestedScopes;
        if (signInHandler.ready) {
          signInHandler.client.requestRemoteService(accessor, requestedScopes);
        }
      } else {
        Log.wtf("GoogleApiManager",
            "Received null response from onSignInSuccess", new Exception());
        // A missing accessor or missing scopes count as a failure with outcome code 4.
        signInHandler.handleFailure(new ConnectionOutcome(4));
      }
    } else {
      ((SignInHandler) callbackHandler.callbacks).handleFailure(result);
    }
    // Together with the early return above, which disconnects on its own, this releases the
    // sign-in client after each processed reply.
    callbackHandler.client.disconnect();
  }

  @Override
  public final void onConnectionSuspended(int i) {
    SignInHandler handler = (SignInHandler) this.callbacks;

    ApiManager manager = handler.manager;
    ApiClientKey key = handler.key;
    // Looks up the client's callbacks by key; if the client is no longer registered, the
    // suspension is dropped.
    ClientCallbacks clientCallbacks =
        (ClientCallbacks) ApiManager.getClients(manager).get(key);
    if (clientCallbacks == null) {
      return;
    }
    // For an auto sign-in client, the suspension is reported as a sign-in failure with outcome
    // code 17 instead of a plain suspension.
    if (ClientCallbacks.isAutoSignIn(clientCallbacks)) {
      clientCallbacks.onSignInFailed(
          new ConnectionOutcome(17));
    } else {
      clientCallbacks.onConnectionSuspended(i);
    }
  }

  @Override
  public final void onConnectionFailed(ConnectionOutcome result) {
    SignInHandler handler = (SignInHandler) this.callbacks;
    handler.handleFailure(result);
  }

  @Override
  public final void onConnected() {
    // Starts the sign-in request as soon as the sign-in client connects, passing this object so
    // the reply comes back to these callbacks.
    SignInApi c = this.client;
    c.signIn(this);
  }
}
