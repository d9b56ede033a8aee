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
}
