// Stand-in for the PSPDFKit SDK's com.pspdfkit.exceptions.InvalidPSPDFKitLicenseException.
package com.pspdfkit.exceptions;

public class InvalidPSPDFKitLicenseException extends PSPDFKitException {
    public InvalidPSPDFKitLicenseException() { super(); }
    public InvalidPSPDFKitLicenseException(String message) { super(message); }
    public InvalidPSPDFKitLicenseException(String message, Throwable cause) { super(message, cause); }
    public InvalidPSPDFKitLicenseException(Throwable cause) { super(cause); }
}
