// Stand-in for the PDF SDK's public com.pspdfkit.document.PdfVersion: a PDF version and the longest encryption key
// it allows.
package com.pspdfkit.document;

public final class PdfVersion {
    public static final PdfVersion PDF_1_0 = new PdfVersion(1, 0, 40);
    public static final PdfVersion PDF_1_4 = new PdfVersion(1, 4, 128);
    public static final PdfVersion PDF_1_7 = new PdfVersion(1, 7, 128);
    public static final PdfVersion PDF_2_0 = new PdfVersion(2, 0, 256);

    private final int majorVersion;
    private final int minorVersion;
    private final int maxEncryptionKeyLength;

    private PdfVersion(int majorVersion, int minorVersion, int maxEncryptionKeyLength) {
        this.majorVersion = majorVersion;
        this.minorVersion = minorVersion;
        this.maxEncryptionKeyLength = maxEncryptionKeyLength;
    }

    public int getMajorVersion() { return majorVersion; }
    public int getMinorVersion() { return minorVersion; }
    public int getMaxEncryptionKeyLength() { return maxEncryptionKeyLength; }
}
