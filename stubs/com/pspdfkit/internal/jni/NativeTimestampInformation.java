// Stand-in for the PSPDFKit SDK's native binding com.pspdfkit.internal.jni.NativeTimestampInformation (the
// timestamp of a signature as the engine read it).
package com.pspdfkit.internal.jni;

import java.util.Date;

public abstract class NativeTimestampInformation {
    /** The timestamp authority's certificate. */
    public abstract NativeX509Certificate getSigningCertificate();

    /** The time the authority vouches for. */
    public abstract Date getTrustedDate();
}
