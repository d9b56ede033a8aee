/*
 * Replaces the JWT of an already opened Instant document and reports the outcome as a Completable.
 * The token is parsed at call time against the descriptor's document ID and layer name, so parse
 * errors come back as an errored Completable, and a token equal to the one in use completes at
 * once. Otherwise, each subscription registers a one-shot listener, asks the native layer to
 * update the token, and completes or fails when the delegate reports the result.
 */
package com.pspdfkit.instant.internal.client;

import com.pspdfkit.instant.document.InstantPdfDocument;
import com.pspdfkit.instant.exceptions.InstantException;
import com.pspdfkit.instant.internal.jni.NativeInstantJWT;
import com.pspdfkit.instant.listeners.InstantDocumentListener;
import com.pspdfkit.instant.listeners.SimpleInstantDocumentListener;
import com.pspdfkit.internal.utilities.Preconditions;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableEmitter;
import io.reactivex.rxjava3.core.CompletableOnSubscribe;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

/**
 * Handles re-authentication of an Instant document with a new JWT.
 */
public class InstantAuthentication {

  private final InternalInstantDocumentDescriptor documentDescriptor;

  public InstantAuthentication(InternalInstantDocumentDescriptor documentDescriptor) {
    this.documentDescriptor = documentDescriptor;
  }

  /**
   * Rethrows any Throwable from reAuthenticate unchanged, without wrapping, through sneakyThrow.
   */
  public static void runReAuthentication(InstantAuthentication authentication, String authenticationToken, InstantJwt jwt, CompletableEmitter emitter) {
    try {
      authentication.reAuthenticate(authenticationToken, jwt, emitter);
    } catch (Throwable throwable) {
      // sneakyThrow never returns; writing it as a throw lets the compiler treat this branch as
      // ending.
      throw sneakyThrow(throwable);
    }
  }

  public Completable reAuthenticateWithJWT(String authenticationToken) {
    Preconditions.requireArgumentNotNull(authenticationToken, "JWT");
    try {
      // Use the layer name and document ID from existing document descriptor.
      InstantJwt jwt = InstantJwt.parse(authenticationToken, documentDescriptor.getDocumentId(), documentDescriptor.getLayerName());
      // Compared by raw string, so an equal token causes no native update and no listener.
      NativeInstantJWT previousToken = documentDescriptor.getNativeServerDocumentLayer().getJWT();

      // The token is already in use, nothing to update.
      if (previousToken != null && authenticationToken.equals(previousToken.rawValue())) {
        return Completable.complete();
      }

      // Nothing is sent until subscription, and each new subscription sends the token again.
      CompletableOnSubscribe onSubscribe = emitter -> runReAuthentication(this, authenticationToken, jwt, emitter);
      return Completable.create(onSubscribe);
    } catch (InstantException exception) {
      return Completable.error(exception);
    }
  }

  /**
   * The listener is added before the native update, so an outcome reported during
   * updateAuthenticationToken is not missed.
   */
  private void reAuthenticate(final String authenticationToken, InstantJwt jwt, CompletableEmitter emitter) throws Throwable {
    // Listen for the outcome of the token update.
    InstantDocumentListener listener = getAuthenticationListener(authenticationToken, emitter);
    documentDescriptor.getDocumentDelegate().addInstantDocumentListener(listener);

    documentDescriptor.getNativeServerDocumentLayer().updateAuthenticationToken(jwt.getNativeJwt());
  }

  private InstantDocumentListener getAuthenticationListener(final String authenticationToken, CompletableEmitter emitter) {
    return new SimpleInstantDocumentListener() {
      @Override
      public void onAuthenticationFinished(InstantPdfDocument instantPdfDocument, String usedAuthenticationToken) {
        // Outcomes for other tokens are ignored. For the sent token the listener removes itself
        // first, so it reacts at most once.
        if (!authenticationToken.equals(usedAuthenticationToken)) {
          return;
        }
        finish();

        if (!emitter.isDisposed()) {
          emitter.onComplete();
        }
      }

      @Override
      public void onAuthenticationFailed(InstantPdfDocument instantPdfDocument, InstantException e) {
        // Failures carry no token, so any reported failure ends this subscription and removes the
        // listener.
        finish();

        if (!emitter.isDisposed()) {
          // tryOnError returns false when the emitter can no longer deliver, and the error then
          // goes to the global RxJava error handler instead of being dropped.
          if (!emitter.tryOnError(e)) {
            RxJavaPlugins.onError(e);
          }
        }
      }

      private void finish() {
        documentDescriptor.getDocumentDelegate().removeInstantDocumentListener(this);
      }
    };
  }

  /**
   * The unchecked cast to T lets a checked Throwable leave the method without a throws clause at
   * the call site.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
