// Stand-in for the PSPDFKit SDK's public com.pspdfkit.ui.inspector.views.ColorPickerInspectorDetailView
// (the full colour grid of a colour row).
package com.pspdfkit.ui.inspector.views;

import android.content.Context;
import java.util.List;

public class ColorPickerInspectorDetailView extends InspectorRowView implements ColorPickerInspectorView.ColorPickerDetailView {
    private final List<Integer> colors;
    private int selectedColor;
    private ColorPickerInspectorView.ColorPickerListener listener;

    public ColorPickerInspectorDetailView(Context context, List<Integer> colors, int defaultColor, boolean showSelectionIndicator) {
        super(context, null);
        this.colors = colors;
        this.selectedColor = defaultColor;
    }

    @Override public void setOnColorPickedListener(ColorPickerInspectorView.ColorPickerListener listener) { this.listener = listener; }

    /** Picks [color] as the user would and tells the listener. */
    public void pickColor(int color) {
        selectedColor = color;
        if (listener != null) listener.onColorPicked(this, color);
    }
}
