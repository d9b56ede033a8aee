package com.pspdfkit.instant.internal.client;

import com.pspdfkit.instant.client.InstantProgress;
import com.pspdfkit.instant.exceptions.InstantDownloadException;
import com.pspdfkit.instant.exceptions.InstantErrorCode;
import com.pspdfkit.instant.internal.core.NativeConverters;
import com.pspdfkit.instant.internal.jni.NativeInstantError;
import com.pspdfkit.instant.internal.jni.NativeProgressObserver;
import com.pspdfkit.instant.internal.jni.NativeProgressReporter;
import com.pspdfkit.instant.internal.jni.NativeProgressReporterResult;
import com.pspdfkit.instant.internal.jni.NativeServerDocumentLayer;

import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.FlowableEmitter;

/**
 * Downloads documents and reports their download progress.
 */
public final class InstantDocumentDownloader {
  /**
   * Representing completed state (100% progress with final state reached).
   */
  public static final InstantProgress PROGRESS_FINAL_STATE = new InstantProgress(100, true);

  /**
   * Current state of the downloader
   */
  public enum State {IDLE, RUNNING, FINISHED}

  /**
   * Internal JNI layer document reference
   */
  private final NativeServerDocumentLayer nativeServerDocument;

  /**
   * Internal native JNI layer progress reporter (for current download)
   */
  private NativeProgressReporter nativeProgressReporter;

  /**
   * Internal native JNI layer progress observer (for current download)
   */
  private NativeProgressObserver nativeProgressObserver;

  /**
   * Current state of the downloader
   */
  private State state = State.IDLE;

  public InstantDocumentDownloader(NativeServerDocumentLayer nativeServerDocument) {
    this.nativeServerDocument = nativeServerDocument;
  }

  /**
   * Acts only while RUNNING, so a second call for the same download does nothing. Success moves to
   * FINISHED, so later requests replay the final progress. Failure or cancellation returns to
   * IDLE, so a new download can start.
   */
  private synchronized void finish(final boolean finished) {
    if (state != State.RUNNING) {
      return;
    }
    nativeProgressObserver = null;
    nativeProgressReporter = null;
    state = finished ? State.FINISHED : State.IDLE;
  }

  /**
   * Converts a native layer error to an InstantDownloadException.
   * @param exception Native layer error to convert
   */
  private InstantDownloadException getDownloadException(final NativeInstantError exception) {
    return new InstantDownloadException(
        NativeConverters.convertNativeErrorCodeToInstantErrorCode(exception.getCode()),
        exception.getMessage(),
        exception.getUnderlyingError());
  }

  /**
   * Creates the progress observer which will route all native layer calls through and to supplied emitter.
   * @param observableEmitter Emitter to route internal native layer calls to
   * @return the created native progress observer
   */
  private NativeProgressObserver getProgressObserver(final FlowableEmitter observableEmitter) {
    //CHECKSTYLE:OFF
    return new NativeProgressObserver() {
      @Override public void onProgress(final NativeProgressReporter progressReporter) {
        // A disposed subscriber cancels the native download instead of receiving events.
        if (observableEmitter.isCancelled()) {
          progressReporter.cancel();
          return;
        }
        // The native progress value is narrowed to int before emitting.
        observableEmitter.onNext(new InstantProgress((int) progressReporter.getCurrentProgress(), progressReporter.isInFinalState()));
      }

      @Override public void onSuccess(NativeProgressReporter progressReporter) {
        // State is reset before the disposed check, so it happens even when no one is subscribed.
        finish(true);
        if (observableEmitter.isCancelled()) {
          return;
        }

        // The final 100% state is emitted before completing, even if no onProgress call reported
        // it.
        observableEmitter.onNext(InstantDocumentDownloader.PROGRESS_FINAL_STATE);
        observableEmitter.onComplete();
      }

      @Override public void onError(final NativeProgressReporter progressReporter, final NativeInstantError exception) {
        finish(false);
        if (observableEmitter.isCancelled()) {
          return;
        }

        observableEmitter.onError(getDownloadException(exception));
      }

      @Override public void onCancellation(final NativeProgressReporter progressReporter) {
        finish(false);
        if (observableEmitter.isCancelled()) {
          return;
        }

        observableEmitter.onError(new InstantDownloadException(InstantErrorCode.USER_CANCELLED, "Download canceled", null));
      }
    };
    //CHECKSTYLE:ON
  }

  /**
   * Executed when the Flowable returned by downloadDocumentAsync gets subscribed to.
   * @param jwt Document jwt
   * @param observableEmitter Emitter of the download Flowable
   */
  void runDownload(InstantJwt jwt, final FlowableEmitter observableEmitter) {
    // The observer is kept in a field for as long as the download runs.
    final NativeProgressObserver observer = getProgressObserver(observableEmitter);
    // Check and set happen under one lock, so only one subscriber can move IDLE to RUNNING. Any
    // other subscriber gets an error while a download runs.
    synchronized (this) {
      if (state == State.FINISHED) {
        observableEmitter.onNext(PROGRESS_FINAL_STATE);
        observableEmitter.onComplete();
        return;
      }
      if (state != State.IDLE) {
        observableEmitter.onError(new InstantDownloadException("Download is already running."));
        return;
      }

      state = State.RUNNING;
      nativeProgressObserver = observer;
    }
    NativeProgressReporterResult result = nativeServerDocument.downloadDocument(jwt.getNativeJwt(), observer);
    if (result.isError()) {
      NativeInstantError exception = result.error();
      // finish(false) goes back to IDLE, so a later subscription can retry.
      finish(false);
      observableEmitter.onError(new InstantDownloadException(NativeConverters.convertNativeErrorCodeToInstantErrorCode(exception.getCode()),
          "Could not start document download: " + exception.getMessage(),
          exception.getUnderlyingError()));
    } else {
      synchronized (this) {
        if (nativeProgressObserver == observer) {
          nativeProgressReporter = result.value();
        }
      }
    }
  }

  /**
   * Downloads the requested document from the server.
   * @param jwt the request document jwt holder.
   * @return A Flowable which reports its progress through InstantProgress.
   */
  public Flowable downloadDocumentAsync(final InstantJwt jwt) {
    // Once a download has succeeded, new calls return the final state without downloading again.
    if (state == State.FINISHED) {
      return Flowable.just(PROGRESS_FINAL_STATE);
    }

    // LATEST keeps only the newest progress value when the subscriber is slow.
    return Flowable.create(emitter -> runDownload(jwt, emitter), BackpressureStrategy.LATEST);
  }
}
