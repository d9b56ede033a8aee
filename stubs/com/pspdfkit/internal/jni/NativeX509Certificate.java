// Stand-in for the PSPDFKit SDK's native binding com.pspdfkit.internal.jni.NativeX509Certificate (a
// certificate read by the engine). The engine is not in this build: with the SDK never initialised reading
// certificate data fails as the SDK does.
package com.pspdfkit.internal.jni;

import com.pspdfkit.PSPDFKit;
import com.pspdfkit.exceptions.PSPDFKitNotInitializedException;
import java.util.ArrayList;
import java.util.Date;
import java.util.EnumSet;

public abstract class NativeX509Certificate {
    /** The certificates in the DER or PEM [data] (one certificate or a chain). */
    public static ArrayList<NativeX509Certificate> createFromData(byte[] data, EnumSet<NativeX509ParseOptions> options) {
        if (!PSPDFKit.isInitialized()) {
            throw new PSPDFKitNotInitializedException("PSPDFKit must be initialized before reading certificates.");
        }
        throw new UnsupportedOperationException("No PDF engine is available to read the certificates.");
    }

    public abstract NativePublicKey getPublicKey();
    public abstract String getIssuerCN();
    public abstract String getIssuerDN();
    public abstract String getSubjectCN();
    public abstract String getSubjectDN();
    public abstract byte[] getSerialNumber();
    public abstract boolean isSelfSigned();
    public abstract boolean isCACertificate();
    public abstract Date getValidFrom();
    public abstract Date getValidUntil();
}
