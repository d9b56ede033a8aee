// Stand-in for the PSPDFKit Instant SDK's com.pspdfkit.instant.client.InstantDocumentDescriptor (an Instant
// server document as the app sees it), with the internal descriptor behind it.
package com.pspdfkit.instant.client;

import com.pspdfkit.instant.internal.client.InternalInstantDocumentDescriptor;

public interface InstantDocumentDescriptor {
    InternalInstantDocumentDescriptor getInternal();
}
