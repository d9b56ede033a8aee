// Stand-in for the PSPDFKit SDK's com.pspdfkit.ui.signatures.ElectronicSignatureOptions (how the electronic
// signature dialog is set up), with only what the signature screen and layout read: the ink colour
// options, whether a stylus is detected, and when a signature is saved (by default only if the user
// selects it).
package com.pspdfkit.ui.signatures;

import com.pspdfkit.configuration.signatures.SignatureSavingStrategy;

public class ElectronicSignatureOptions {
    private final SignatureColorOptions signatureColorOptions;

    public ElectronicSignatureOptions() { this(new SignatureColorOptions()); }

    public ElectronicSignatureOptions(SignatureColorOptions signatureColorOptions) {
        this.signatureColorOptions = signatureColorOptions;
    }

    public SignatureColorOptions getSignatureColorOptions() { return signatureColorOptions; }

    public boolean getEnableStylusOnDetection() { return true; }

    public SignatureSavingStrategy getSignatureSavingStrategy() { return SignatureSavingStrategy.SAVE_IF_SELECTED; }
}
