// Stand-in for the PSPDFKit SDK's internal com.pspdfkit.internal.ui.dialog.signatures.SignatureControllerView
// (the ink colour buttons of the legacy signature dialog, inflated from pspdf__signature_layout_add_new_signature),
// with only what AddNewSignatureLayout calls: the listener told about a new ink colour, and the selected
// colour. The stand-in draws no buttons, so no colour is ever chosen.
package com.pspdfkit.internal.ui.dialog.signatures;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class SignatureControllerView extends LinearLayout {
    private Listener listener;
    private int currentlySelectedColor;

    public SignatureControllerView(Context context) { super(context); }

    public SignatureControllerView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setListener(Listener listener) { this.listener = listener; }

    public void setCurrentlySelectedColor(int color) { this.currentlySelectedColor = color; }

    public interface Listener {
        void onInkColorChange(int inkColor);
    }
}
