// Stand-in for the PSPDFKit SDK's internal com.pspdfkit.internal.ui.dialog.signatures.SignatureCanvasView
// (the pad a signature is drawn or placed on), with only what the signature screens and layouts call:
// a listener that is kept, the ink colour, the stylus setting, the drawn lines and signature, and
// clearing them. The stand-in records and draws no ink, so it holds no lines and no signature.
package com.pspdfkit.internal.ui.dialog.signatures;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.pspdfkit.signatures.Signature;
import com.pspdfkit.ui.signatures.SignatureUiData;

import java.util.ArrayList;
import java.util.List;

public abstract class SignatureCanvasView extends View {
    private Listener listener;
    private int inkColor;
    private boolean enableStylusAutoDetection;
    private final List<Line> currentLines = new ArrayList<>();

    public SignatureCanvasView(Context context) { super(context); }

    public SignatureCanvasView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setListener(Listener listener) { this.listener = listener; }

    public void setInkColor(int inkColor) {
        this.inkColor = inkColor;
        invalidate();
    }

    public int getInkColor() { return inkColor; }

    public void setEnableStylusAutoDetection(boolean enableStylusAutoDetection) {
        this.enableStylusAutoDetection = enableStylusAutoDetection;
    }

    /** The lines drawn so far. */
    public List<Line> getCurrentLines() { return currentLines; }

    /** The signature drawn on the pad, or null while nothing is drawn. */
    public Signature getCurrentlyDrawnSignature() { return null; }

    /** How the drawn signature was made, for the signature's listener. */
    public SignatureUiData createCurrentlyDrawnSignatureUiData() { return new SignatureUiData(); }

    /** Removes every drawn line, and tells the listener. */
    public void clearCanvas() {
        currentLines.clear();
        invalidate();
        if (listener != null) listener.onSignatureCanvasCleared();
    }

    /** One stroke of the signature. */
    public static class Line {
        private final int pointCount;

        public Line(int pointCount) { this.pointCount = pointCount; }

        public int getPointCount() { return pointCount; }
    }

    /** Told about the pad's drawing. */
    public interface Listener {
        void onDrawingStart();
        void onDrawingUpdated();
        void onSignatureCanvasCleared();
        void onSignatureRestored();
    }
}
