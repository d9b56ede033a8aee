// Stand-in for the PSPDFKit SDK's internal com.pspdfkit.internal.ui.dialog.signatures.SignatureView (shows
// one saved signature in the signature list): it keeps the signature; the stand-in draws no ink.
package com.pspdfkit.internal.ui.dialog.signatures;

import android.content.Context;
import android.view.View;

import com.pspdfkit.signatures.Signature;

public class SignatureView extends View {
    private Signature signature;

    public SignatureView(Context context) { super(context); }

    public void setSignature(Signature signature) {
        this.signature = signature;
        invalidate();
    }

    public Signature getSignature() { return signature; }
}
