// Stand-in for the PSPDFKit SDK's com.pspdfkit.exceptions.InvalidThemeException (a context's theme the
// SDK's screens can't use).
package com.pspdfkit.exceptions;

public class InvalidThemeException extends PSPDFKitException {
    public InvalidThemeException(String message) { super(message); }
}
