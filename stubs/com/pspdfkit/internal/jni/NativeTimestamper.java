// Stand-in for the PSPDFKit SDK's native binding com.pspdfkit.internal.jni.NativeTimestamper (the engine's
// RFC 3161 timestamper: it writes the request for a timestamp authority as JSON and reads the authority's
// token back). The engine is not in this build: with the SDK never initialised each call fails as the SDK does.
package com.pspdfkit.internal.jni;

import com.pspdfkit.PSPDFKit;
import com.pspdfkit.exceptions.PSPDFKitNotInitializedException;

public abstract class NativeTimestamper {
    private static RuntimeException unavailable() {
        if (!PSPDFKit.isInitialized()) {
            return new PSPDFKitNotInitializedException("PSPDFKit must be initialized before timestamping a signature.");
        }
        return new UnsupportedOperationException("No PDF engine is available to timestamp the signature.");
    }

    /** The request for the authority [info] over [signedData], as JSON. */
    public static String generateTimestampRequest(NativeTimestampAuthorityInfo info, byte[] signedData, boolean requestCertificate) {
        throw unavailable();
    }

    /** Reads the authority's answer given as a JSON request: the token, or an error. */
    public static NativeDigitalSignatureBinaryResult deserializeTimestampToken(String request) {
        throw unavailable();
    }
}
