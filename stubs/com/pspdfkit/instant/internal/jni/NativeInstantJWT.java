// Stand-in for the PSPDFKit Instant SDK's native binding com.pspdfkit.instant.internal.jni.NativeInstantJWT (an
// Instant authentication token held by the native Instant client, which this build does not have).
package com.pspdfkit.instant.internal.jni;

public abstract class NativeInstantJWT {
    /** The token as the server issued it. */
    public abstract String rawValue();
}
