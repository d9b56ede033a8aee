// Stand-in for the PSPDFKit SDK's internal com.pspdfkit.internal.ui.dialog.signatures.DrawElectronicSignatureCanvasView
// (the pad a signature is drawn on by hand): the canvas of SignatureCanvasView, which draws no ink here.
package com.pspdfkit.internal.ui.dialog.signatures;

import android.content.Context;

public class DrawElectronicSignatureCanvasView extends SignatureCanvasView {
    public DrawElectronicSignatureCanvasView(Context context) { super(context); }
}
