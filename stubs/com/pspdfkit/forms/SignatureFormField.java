// Stand-in for the PSPDFKit SDK's com.pspdfkit.forms.SignatureFormField (a signature form field, with its
// digital signature).
package com.pspdfkit.forms;

import com.pspdfkit.signatures.DigitalSignatureInfo;

public class SignatureFormField extends FormField {
    private final DigitalSignatureInfo signatureInfo;

    public SignatureFormField(String name, DigitalSignatureInfo signatureInfo) {
        super(name, FormType.SIGNATURE);
        this.signatureInfo = signatureInfo;
    }

    public DigitalSignatureInfo getSignatureInfo() { return signatureInfo; }
}
