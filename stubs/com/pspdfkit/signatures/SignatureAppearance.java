// Stand-in for the PSPDFKit SDK's com.pspdfkit.signatures.SignatureAppearance (how a digital signature is
// drawn on its field: what it shows and with which graphics), made by its Builder.
package com.pspdfkit.signatures;

public final class SignatureAppearance {
    /** What the signature's field shows. */
    public enum SignatureAppearanceMode { SIGNATURE_AND_DESCRIPTION, SIGNATURE_ONLY, DESCRIPTION_ONLY }

    private final SignatureAppearanceMode signatureAppearanceMode;
    private final boolean reuseExistingSignatureAppearanceStream;
    private final boolean showSignatureReason;
    private final boolean showSignDate;
    private final boolean showSignerName;
    private final boolean showWatermark;
    private final SignatureGraphic signatureGraphic;
    private final SignatureGraphic signatureWatermark;

    private SignatureAppearance(Builder builder) {
        this.signatureAppearanceMode = builder.signatureAppearanceMode;
        this.reuseExistingSignatureAppearanceStream = builder.reuseExistingSignatureAppearanceStream;
        this.showSignatureReason = builder.showSignatureReason;
        this.showSignDate = builder.showSignDate;
        this.showSignerName = builder.showSignerName;
        this.showWatermark = builder.showWatermark;
        this.signatureGraphic = builder.signatureGraphic;
        this.signatureWatermark = builder.signatureWatermark;
    }

    public SignatureAppearanceMode getSignatureAppearanceMode() { return signatureAppearanceMode; }
    public boolean reuseExistingSignatureAppearanceStream() { return reuseExistingSignatureAppearanceStream; }
    public boolean showSignatureReason() { return showSignatureReason; }
    public boolean showSignDate() { return showSignDate; }
    public boolean showSignerName() { return showSignerName; }
    public boolean showWatermark() { return showWatermark; }
    /** The graphic drawn as the signature, or null. */
    public SignatureGraphic getSignatureGraphic() { return signatureGraphic; }
    /** The graphic drawn behind the signature, or null. */
    public SignatureGraphic getSignatureWatermark() { return signatureWatermark; }

    /** Builds an appearance; a new builder gives the default one (signature and description, all shown). */
    public static final class Builder {
        private SignatureAppearanceMode signatureAppearanceMode = SignatureAppearanceMode.SIGNATURE_AND_DESCRIPTION;
        private boolean reuseExistingSignatureAppearanceStream = true;
        private boolean showSignatureReason = true;
        private boolean showSignDate = true;
        private boolean showSignerName = true;
        private boolean showWatermark = true;
        private SignatureGraphic signatureGraphic;
        private SignatureGraphic signatureWatermark;

        public SignatureAppearance build() { return new SignatureAppearance(this); }
    }
}
