// Stand-in for the PSPDFKit SDK's native binding com.pspdfkit.internal.jni.NativeSignatureAppearance (how the
// engine draws a digital signature on its field), held as plain values.
package com.pspdfkit.internal.jni;

/**
 * Keeps the appearance in plain Java fields: create fixes the mode, and each flag and stream stays
 * false or null until its setter runs, with no check on the values set.
 */
public final class NativeSignatureAppearance {
    private final NativeSignatureAppearanceMode mode;
    private boolean reuseExistingSignatureAppearanceStream;
    private boolean showSignatureReason;
    private boolean showSignDate;
    private boolean showSignerName;
    private boolean showWatermark;
    private NativeAnnotationAppearanceStream signatureGraphic;
    private NativeAnnotationAppearanceStream signatureWatermark;

    private NativeSignatureAppearance(NativeSignatureAppearanceMode mode) { this.mode = mode; }

    public static NativeSignatureAppearance create(NativeSignatureAppearanceMode mode) { return new NativeSignatureAppearance(mode); }

    public NativeSignatureAppearanceMode getMode() { return mode; }
    public boolean getReuseExistingSignatureAppearanceStream() { return reuseExistingSignatureAppearanceStream; }
    public void setReuseExistingSignatureAppearanceStream(boolean value) { reuseExistingSignatureAppearanceStream = value; }
    public boolean getShowSignatureReason() { return showSignatureReason; }
    public void setShowSignatureReason(boolean value) { showSignatureReason = value; }
    public boolean getShowSignDate() { return showSignDate; }
    public void setShowSignDate(boolean value) { showSignDate = value; }
    public boolean getShowSignerName() { return showSignerName; }
    public void setShowSignerName(boolean value) { showSignerName = value; }
    public boolean getShowWatermark() { return showWatermark; }
    public void setShowWatermark(boolean value) { showWatermark = value; }
    public NativeAnnotationAppearanceStream getSignatureGraphic() { return signatureGraphic; }
    public void setSignatureGraphic(NativeAnnotationAppearanceStream value) { signatureGraphic = value; }
    public NativeAnnotationAppearanceStream getSignatureWatermark() { return signatureWatermark; }
    public void setSignatureWatermark(NativeAnnotationAppearanceStream value) { signatureWatermark = value; }
}
