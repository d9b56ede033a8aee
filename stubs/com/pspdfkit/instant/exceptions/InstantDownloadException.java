// Stand-in for the PSPDFKit Instant SDK's com.pspdfkit.instant.exceptions.InstantDownloadException (a document
// download from the Instant server failed).
package com.pspdfkit.instant.exceptions;

public class InstantDownloadException extends InstantException {
    public InstantDownloadException(String message) {
        super(InstantErrorCode.UNKNOWN, message);
    }

    public InstantDownloadException(InstantErrorCode errorCode, String message, Throwable cause) {
        super(errorCode, message, cause);
    }
}
