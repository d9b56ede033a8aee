// Stand-in for the PSPDFKit Instant SDK's com.pspdfkit.instant.exceptions.InstantSyncException (an annotation
// sync with the Instant server failed).
package com.pspdfkit.instant.exceptions;

public class InstantSyncException extends InstantException {
    public InstantSyncException(InstantErrorCode errorCode, String message, Throwable cause) {
        super(errorCode, message, cause);
    }
}
