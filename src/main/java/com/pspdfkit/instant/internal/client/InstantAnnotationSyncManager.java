/*
 * Connects the native server document layer's sync callbacks to the document, its annotation
 * provider and the document delegate, and publishes progress for each sync cycle through an RxJava
 * subject. syncAnnotationsAsync starts a cycle when its Flowable is subscribed; the native layer
 * then calls back with transfer start, change application, and either finish or failure. A cycle's
 * subject terminates at the end, and resetSyncProgress replaces it with a fresh one. The
 * annotation provider's lock serialises starting a sync with applying server changes, and this
 * object's own lock guards the subject and the current progress reporter.
 */
package com.pspdfkit.instant.internal.client;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.reactivex.rxjava3.functions.Supplier;

import com.pspdfkit.instant.client.InstantProgress;
import com.pspdfkit.instant.exceptions.InstantSyncException;
import com.pspdfkit.instant.internal.core.NativeConverters;
import com.pspdfkit.instant.internal.document.InternalInstantPdfDocument;
import com.pspdfkit.instant.internal.jni.NativeInstantError;
import com.pspdfkit.instant.internal.jni.NativeProgressObserver;
import com.pspdfkit.instant.internal.jni.NativeProgressReporter;
import com.pspdfkit.instant.internal.jni.NativeServerChangeApplicator;
import com.pspdfkit.instant.internal.jni.NativeServerDocumentLayer;
import com.pspdfkit.instant.internal.jni.NativeSyncRequestHint;
import com.pspdfkit.instant.internal.jni.NativeSyncRequestType;
import com.pspdfkit.instant.internal.utilities.HelpersKt;
import com.pspdfkit.utils.PdfLog;

import io.reactivex.rxjava3.subjects.PublishSubject;

import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Observer;

import java.util.HashSet;

/**
 * Syncs annotations with the server and publishes the sync progress.
 */
public final class InstantAnnotationSyncManager implements AnnotationSyncDelegate {

  private final @NonNull String LOG_TAG = "PSPDF.InstAnnotSyncMgr";

  private final InternalInstantPdfDocument document;
  private final InternalInstantDocumentDescriptor instantDocumentDescriptor;
  private final InstantDocumentDelegate documentDelegate;

  /**
   * Belongs to the current cycle only: it is completed or errored at the end, then swapped for a
   * new subject in resetSyncProgress, so callers must read it under this object's lock.
   */
  private PublishSubject instantProgressPublishSubject = PublishSubject.create();

  /**
   * The reporter being observed for the running transfer; it is null between cycles, and together
   * with progressObserver it lets resetSyncProgress detach the observer.
   */
  @Nullable
  private NativeProgressReporter progressReporter;

  @Nullable
  private NativeProgressObserver progressObserver;
  /**
   * Emitted just before completion, so subscribers always see 100 and the final flag even if the
   * native reporter's last update had not reached them.
   */
  private static final @NonNull InstantProgress PROGRESS_FINAL_STATE = new InstantProgress(100, true);

  public InstantAnnotationSyncManager(InternalInstantPdfDocument document) {
    this.document = document;
    instantDocumentDescriptor = document.getInstantDocumentDescriptor().getInternal();
    documentDelegate = instantDocumentDescriptor.getDocumentDelegate();

    // Registering here routes the native sync callbacks for this document to this instance from
    // construction on.
    documentDelegate.setAnnotationSyncDelegate(this);
  }

  /**
   * The caller holds the rendering write lock. The annotation provider's lock keeps
   * startAnnotationSync from running while changes are applied.
   */
  private void applySyncChanges(NativeServerChangeApplicator changeApplicator) {
    synchronized (document.getAnnotationProvider()) {
      // Writes pending in-memory annotation edits to the backend before server changes are applied
      // on top of them.
      document.getAnnotationProvider().synchronizeToBackend();
      HashSet<Integer> invalidatedPageIndexes = changeApplicator.apply().getInvalidatedPages();
      // A null set means no page caches are refreshed. Otherwise only the listed pages reload, for
      // example pages 0 and 3 when just those changed.
      if (invalidatedPageIndexes != null) {
        document.getAnnotationProvider().refreshCachedAnnotationsForPages(invalidatedPageIndexes);
      }
    }
  }

  private static InstantSyncException getAnnotationSyncException(NativeInstantError error) {
    return new InstantSyncException(NativeConverters.convertNativeErrorCodeToInstantErrorCode(error.getCode()), error.getMessage(),
        error.getUnderlyingError());
  }

  @Override
  public void didBeginReceivingData(NativeServerDocumentLayer documentLayer) {
    documentDelegate.notifyDocumentStateChanged();
  }

  @Override
  public void didBeginSyncCycle(NativeServerDocumentLayer documentLayer) {
    documentDelegate.notifySyncStarted();
  }

  @Override
  public synchronized void didBeginTransfer(NativeServerDocumentLayer documentLayer, NativeSyncRequestType type, NativeProgressReporter transferProgressReporter,
                                            NativeProgressReporter processingProgressReporter) {
    // A call that brings a different transfer reporter while one is already tracked is ignored, so
    // only the first transfer of a cycle feeds the progress subject.
    if (progressReporter != null && progressReporter != transferProgressReporter) {
      return;
    }
    progressReporter = processingProgressReporter;
    // The observer captures the subject that exists now, so its updates go to this cycle's subject
    // even after a later reset.
    progressObserver = new AnnotationSyncProgressObserver(instantProgressPublishSubject);
    progressReporter.addObserver(progressObserver);

    // Listen-for-changes requests don't notify about a document state change here.
    if (type != NativeSyncRequestType.LISTEN_FOR_CHANGES) {
      documentDelegate.notifyDocumentStateChanged();
    }
  }

  @Override
  public void didFailSyncing(NativeServerDocumentLayer documentLayer, NativeInstantError error) {
    // Converts the native code into the public error code, keeping the native message and
    // underlying error.
    InstantSyncException syncError = getAnnotationSyncException(error);

    // Inform the progress observable about the error.
    instantProgressPublishSubject.onError(syncError);

    // Reset the observer and subject as this is the last step.
    resetSyncProgress();

    // Inform the delegates.
    documentDelegate.notifySyncError(syncError);
    documentDelegate.notifyDocumentStateChanged();

    // If the error doesn't prevent server sync, sync again.
    if (!HelpersKt.shouldErrorPreventServerSync(syncError.getErrorCode())) {
      // The retry uses the same listen mode the document currently has, but never pushes local
      // changes, so it only fetches or listens.
      boolean isListeningForChanges = document.isListeningToServerChanges();
      // Resume syncing without pushing local changes.
      startAnnotationSync(false, isListeningForChanges);
    } else {
      PdfLog.e(LOG_TAG, "Failed sync. ID: %s; Message: %s", syncError.getErrorCode().name(), syncError.getMessage());
    }
  }

  @Override
  public void didFinishSyncing(NativeServerDocumentLayer documentLayer) {
    instantProgressPublishSubject.onNext(PROGRESS_FINAL_STATE);
    instantProgressPublishSubject.onComplete();

    resetSyncProgress();

    documentDelegate.notifySyncFinished();
    documentDelegate.notifyDocumentStateChanged();
  }

  /**
   * Returns a cold Flowable; each subscription starts a new sync, and the LATEST strategy keeps
   * only the newest progress value for a slow consumer.
   */
  public Flowable syncAnnotationsAsync(
      boolean pushLocalChanges,
      boolean isListeningForServerChanges
  ) {
    // The sync starts once the returned flowable is subscribed to.
    Supplier progressProvider = () -> {
      // The subject is read before starting the sync. If the start fails at once, didFailSyncing
      // errors this subject and replaces the field, yet the subscriber still receives that error
      // because a terminated PublishSubject replays its terminal event.
      PublishSubject progressSubject;
      synchronized (this) {
        progressSubject = instantProgressPublishSubject;
      }
      startAnnotationSync(pushLocalChanges, isListeningForServerChanges);
      return progressSubject.toFlowable(BackpressureStrategy.LATEST);
    };
    return Flowable.defer(progressProvider);
  }

  /**
   * Called at the end of each cycle, successful or failed. It detaches the observer so later
   * native progress reports no longer reach the old subject.
   */
  private synchronized void resetSyncProgress() {
    if (progressReporter != null && progressObserver != null) {
      progressReporter.removeObserver(progressObserver);

      progressReporter = null;
      progressObserver = null;
    }

    instantProgressPublishSubject = PublishSubject.create();
  }

  private void startAnnotationSync(boolean pushLocalChanges, boolean isListeningForServerChanges) {
    // Pushing wins over listening: push=true always gives PUSH_CHANGES, while push=false with
    // listening=true gives LISTEN_FOR_UPDATES and with listening=false gives FETCH_UPDATES.
    NativeSyncRequestHint requestType = isListeningForServerChanges ? NativeSyncRequestHint.LISTEN_FOR_UPDATES : NativeSyncRequestHint.FETCH_UPDATES;

    if (pushLocalChanges) {
      requestType = NativeSyncRequestHint.PUSH_CHANGES;
    }

    synchronized (document.getAnnotationProvider()) {
      NativeInstantError error;
      // A non-null result means the native layer refused to start. It is handled like a failed
      // cycle, which may retry.
      if ((error = instantDocumentDescriptor.getNativeServerDocumentLayer().startSyncingWithHint(requestType)) != null) {
        didFailSyncing(instantDocumentDescriptor.getNativeServerDocumentLayer(), error);
      }
    }
  }

  @Override
  public void wantsToApplyChanges(NativeServerDocumentLayer documentLayer, NativeServerChangeApplicator changeApplicator) {
    // The write lock stops page rendering while annotations change, and the finally block releases
    // it even if applying throws.
    document.getRenderingLock().writeLock().lock();
    try {
      applySyncChanges(changeApplicator);
    } finally {
      document.getRenderingLock().writeLock().unlock();
    }

    // Reported after the rendering lock is released, with the current listen mode, so the native
    // layer can continue the cycle.
    instantDocumentDescriptor.getNativeServerDocumentLayer().didRefreshAfterApplyingChanges(changeApplicator, document.isListeningToServerChanges());
  }

  /**
   * Converts native progress into InstantProgress values on the subject. Completion and errors
   * come through didFinishSyncing and didFailSyncing instead, so its other callbacks do nothing.
   */
  public static class AnnotationSyncProgressObserver extends NativeProgressObserver {

    private final Observer progressObserver;

    private AnnotationSyncProgressObserver(Observer progressObserver) {
      this.progressObserver = progressObserver;
    }

    @Override
    public void onProgress(NativeProgressReporter progressReporter) {
      // The native progress value is narrowed with an int cast before wrapping.
      InstantProgress progress = new InstantProgress((int) progressReporter.getCurrentProgress(), progressReporter.isInFinalState());
      progressObserver.onNext(progress);
    }

    @Override
    public void onSuccess(NativeProgressReporter progressReporter) {
      // Not needed.
    }

    @Override
    public void onCancellation(NativeProgressReporter progressReporter) {
      // Not needed.
    }

    @Override
    public void onError(NativeProgressReporter progressReporter, NativeInstantError error) {
      // Not needed.
    }
  }
}
