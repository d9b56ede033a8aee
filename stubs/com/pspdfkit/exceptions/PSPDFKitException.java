// Stand-in for the PSPDFKit SDK's com.pspdfkit.exceptions.PSPDFKitException.
package com.pspdfkit.exceptions;

public class PSPDFKitException extends RuntimeException {
    public PSPDFKitException() { super(); }
    public PSPDFKitException(String message) { super(message); }
    public PSPDFKitException(String message, Throwable cause) { super(message, cause); }
    public PSPDFKitException(Throwable cause) { super(cause); }
}
