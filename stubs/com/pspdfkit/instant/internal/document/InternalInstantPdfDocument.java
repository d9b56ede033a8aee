// Stand-in for the PSPDFKit Instant SDK's internal com.pspdfkit.instant.internal.document.InternalInstantPdfDocument
// (an Instant document with the SDK's internal operations: its server descriptor, whether it listens
// for the server's changes, and the lock that keeps rendering out while changes are applied).
// No document is ever opened in this build.
package com.pspdfkit.instant.internal.document;

import com.pspdfkit.instant.client.InstantDocumentDescriptor;
import com.pspdfkit.instant.document.InstantPdfDocument;
import com.pspdfkit.internal.model.InternalPdfDocument;

import java.util.concurrent.locks.ReentrantReadWriteLock;

public interface InternalInstantPdfDocument extends InternalPdfDocument, InstantPdfDocument {
    InstantDocumentDescriptor getInstantDocumentDescriptor();

    boolean isListeningToServerChanges();

    ReentrantReadWriteLock getRenderingLock();
}
