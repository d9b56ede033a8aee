// Stand-in for the PSPDFKit SDK's internal com.pspdfkit.internal.ui.dialog.signatures.LegacySignatureCanvasView
// (the pad of the legacy signature dialog, inflated from pspdf__signature_layout_add_new_signature): the
// canvas of SignatureCanvasView, which draws no ink here.
package com.pspdfkit.internal.ui.dialog.signatures;

import android.content.Context;
import android.util.AttributeSet;

public class LegacySignatureCanvasView extends SignatureCanvasView {
    public LegacySignatureCanvasView(Context context) { super(context); }

    public LegacySignatureCanvasView(Context context, AttributeSet attrs) { super(context, attrs); }
}
