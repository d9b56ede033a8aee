// Stand-in for the PSPDFKit SDK's public com.pspdfkit.ui.inspector.views.CustomColorPickerInspectorDetailView
// (the colour grid with a custom colour picker).
package com.pspdfkit.ui.inspector.views;

import android.content.Context;
import java.util.List;

public class CustomColorPickerInspectorDetailView extends InspectorRowView implements ColorPickerInspectorView.ColorPickerDetailView {
    private final List<Integer> colors;
    private int selectedColor;
    private ColorPickerInspectorView.ColorPickerListener listener;

    public CustomColorPickerInspectorDetailView(Context context, List<Integer> colors, int defaultColor) {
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
