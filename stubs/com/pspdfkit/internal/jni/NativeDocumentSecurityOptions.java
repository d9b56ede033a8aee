// Stand-in for the PDF SDK's native save security options (com.pspdfkit.internal.jni.NativeDocumentSecurityOptions):
// passwords, key length, permissions and PDF version a document is written with. A null algorithm lets the engine pick.
package com.pspdfkit.internal.jni;

import java.util.EnumSet;

public final class NativeDocumentSecurityOptions {
    private final String userPassword;
    private final String ownerPassword;
    private final Integer keyLength;
    private final EnumSet<NativeDocumentPermissions> permissions;
    private final NativePDFVersion pdfVersion;
    private final NativeEncryptionAlgorithm encryptionAlgorithm;

    public NativeDocumentSecurityOptions(String userPassword, String ownerPassword, Integer keyLength,
            EnumSet<NativeDocumentPermissions> permissions, NativePDFVersion pdfVersion, NativeEncryptionAlgorithm encryptionAlgorithm) {
        this.userPassword = userPassword;
        this.ownerPassword = ownerPassword;
        this.keyLength = keyLength;
        this.permissions = permissions;
        this.pdfVersion = pdfVersion;
        this.encryptionAlgorithm = encryptionAlgorithm;
    }

    public String getUserPassword() { return userPassword; }
    public String getOwnerPassword() { return ownerPassword; }
    public Integer getKeyLength() { return keyLength; }
    public EnumSet<NativeDocumentPermissions> getPermissions() { return permissions; }
    public NativePDFVersion getPdfVersion() { return pdfVersion; }
    public NativeEncryptionAlgorithm getEncryptionAlgorithm() { return encryptionAlgorithm; }
}
