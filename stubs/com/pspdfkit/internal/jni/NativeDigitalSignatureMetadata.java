// Stand-in for the PSPDFKit SDK's native binding com.pspdfkit.internal.jni.NativeDigitalSignatureMetadata (the
// settings of one digital signing as the engine takes them), held as plain values.
package com.pspdfkit.internal.jni;

import java.util.ArrayList;

public final class NativeDigitalSignatureMetadata {
    private NativeDigitalSignatureType type;
    private NativeKeyStore trustedKeyStore;
    private ArrayList<byte[]> httpRevocationResponses;
    private NativeSignatureAppearance appearance;
    private int estimatedSize;
    private NativeHashAlgorithm hashAlgorithm;
    private String reason;
    private String location;
    private NativeSignatureBiometricProperties biometricProperties;

    private NativeDigitalSignatureMetadata() { }

    public static NativeDigitalSignatureMetadata create() { return new NativeDigitalSignatureMetadata(); }

    public NativeDigitalSignatureType getType() { return type; }
    public void setType(NativeDigitalSignatureType value) { type = value; }
    /** The certificates trusted when revocation data is gathered (long-term validation). */
    public NativeKeyStore getTrustedKeyStore() { return trustedKeyStore; }
    public void setTrustedKeyStore(NativeKeyStore value) { trustedKeyStore = value; }
    /** The certificates' revocation responses (OCSP or CRL, DER bytes) embedded for long-term validation. */
    public ArrayList<byte[]> getHttpRevocationResponses() { return httpRevocationResponses; }
    public void setHttpRevocationResponses(ArrayList<byte[]> value) { httpRevocationResponses = value; }
    public NativeSignatureAppearance getAppearance() { return appearance; }
    public void setAppearance(NativeSignatureAppearance value) { appearance = value; }
    /** The bytes reserved in the document for the signature container. */
    public int getEstimatedSize() { return estimatedSize; }
    public void setEstimatedSize(int value) { estimatedSize = value; }
    public NativeHashAlgorithm getHashAlgorithm() { return hashAlgorithm; }
    public void setHashAlgorithm(NativeHashAlgorithm value) { hashAlgorithm = value; }
    public String getReason() { return reason; }
    public void setReason(String value) { reason = value; }
    public String getLocation() { return location; }
    public void setLocation(String value) { location = value; }
    public NativeSignatureBiometricProperties getBiometricProperties() { return biometricProperties; }
    public void setBiometricProperties(NativeSignatureBiometricProperties value) { biometricProperties = value; }
}
