// Stand-in for the PSPDFKit SDK's com.pspdfkit.instant.exceptions.InstantException (a failure of
// Instant syncing, with its error code).
package com.pspdfkit.instant.exceptions;

import com.pspdfkit.exceptions.PSPDFKitException;

public class InstantException extends PSPDFKitException {
    private final InstantErrorCode errorCode;

    public InstantException(InstantErrorCode errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public InstantException(InstantErrorCode errorCode, String message, Throwable cause) {
        super(message, cause);
        this.errorCode = errorCode;
    }

    public InstantErrorCode getErrorCode() { return errorCode; }
}
