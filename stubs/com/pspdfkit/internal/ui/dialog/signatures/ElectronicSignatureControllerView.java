// Stand-in for the PSPDFKit SDK's internal com.pspdfkit.internal.ui.dialog.signatures.ElectronicSignatureControllerView
// (the row of ink colour buttons under the signature pad), with only what the signature screens call:
// the colour options, the layout direction, the selected colour, and the listener told when a colour is
// chosen. The stand-in draws no buttons, so no colour is ever chosen.
package com.pspdfkit.internal.ui.dialog.signatures;

import android.content.Context;
import android.widget.LinearLayout;

import com.pspdfkit.ui.signatures.SignatureColorOptions;

public class ElectronicSignatureControllerView extends LinearLayout {
    private Listener listener;
    private SignatureColorOptions colorOptions;
    private int currentlySelectedColor;

    public ElectronicSignatureControllerView(Context context) { super(context); }

    public void setListener(Listener listener) { this.listener = listener; }

    public void initColorButtons(SignatureColorOptions colorOptions) { this.colorOptions = colorOptions; }

    public void setOrientation(Orientation orientation) {
        setOrientation(orientation == Orientation.HORIZONTAL ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
    }

    public void setCurrentlySelectedColor(int color) { this.currentlySelectedColor = color; }

    public enum Orientation { HORIZONTAL, VERTICAL }

    public interface Listener {
        void onColorSelected(int color);
    }
}
