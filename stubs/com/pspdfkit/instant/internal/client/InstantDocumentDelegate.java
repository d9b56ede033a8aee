// Stand-in for the PSPDFKit Instant SDK's internal com.pspdfkit.instant.internal.client.InstantDocumentDelegate
// (passes the native Instant client's document events on to the registered listeners).
package com.pspdfkit.instant.internal.client;

import com.pspdfkit.instant.listeners.InstantDocumentListener;
import java.util.concurrent.CopyOnWriteArrayList;

public class InstantDocumentDelegate {
    private final CopyOnWriteArrayList<InstantDocumentListener> listeners = new CopyOnWriteArrayList<>();

    public void addInstantDocumentListener(InstantDocumentListener listener) {
        listeners.addIfAbsent(listener);
    }

    public void removeInstantDocumentListener(InstantDocumentListener listener) {
        listeners.remove(listener);
    }

    private AnnotationSyncDelegate annotationSyncDelegate;

    /** The delegate the native Instant layer tells how annotation syncs go. */
    public void setAnnotationSyncDelegate(AnnotationSyncDelegate annotationSyncDelegate) {
        this.annotationSyncDelegate = annotationSyncDelegate;
    }

    // The listeners' stand-in has only authentication callbacks, so sync events reach no listener.
    public void notifyDocumentStateChanged() {
    }

    public void notifySyncStarted() {
    }

    public void notifySyncFinished() {
    }

    public void notifySyncError(com.pspdfkit.instant.exceptions.InstantSyncException error) {
    }
}
