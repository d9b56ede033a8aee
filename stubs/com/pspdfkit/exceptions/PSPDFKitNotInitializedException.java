// Stand-in for the PSPDFKit SDK's com.pspdfkit.exceptions.PSPDFKitNotInitializedException.
package com.pspdfkit.exceptions;

public class PSPDFKitNotInitializedException extends PSPDFKitException {
    public PSPDFKitNotInitializedException() { super(); }
    public PSPDFKitNotInitializedException(String message) { super(message); }
    public PSPDFKitNotInitializedException(String message, Throwable cause) { super(message, cause); }
    public PSPDFKitNotInitializedException(Throwable cause) { super(cause); }
}
