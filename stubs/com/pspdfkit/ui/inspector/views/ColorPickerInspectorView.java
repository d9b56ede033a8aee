// Stand-in for the PSPDFKit SDK's public com.pspdfkit.ui.inspector.views.ColorPickerInspectorView
// (the inspector row that picks a colour from a palette).
package com.pspdfkit.ui.inspector.views;

import android.content.Context;
import com.pspdfkit.ui.inspector.PropertyInspectorView;
import java.util.List;

public class ColorPickerInspectorView extends InspectorRowView {
    /** Told when a colour is picked; the view is the row that picked it. */
    public interface ColorPickerListener {
        void onColorPicked(PropertyInspectorView view, int color);
    }

    /** The detail view that opens from the row to show all colours. */
    public interface ColorPickerDetailView extends PropertyInspectorView {
        void setOnColorPickedListener(ColorPickerListener listener);
    }

    private final List<Integer> colors;
    private int selectedColor;
    private final ColorPickerDetailView detailView;
    private final ColorPickerListener listener;

    public ColorPickerInspectorView(Context context, String label, List<Integer> colors, int defaultColor, ColorPickerDetailView detailView, ColorPickerListener listener) {
        super(context, label);
        this.colors = colors;
        this.selectedColor = defaultColor;
        this.detailView = detailView;
        this.listener = listener;
        if (detailView != null) detailView.setOnColorPickedListener((view, color) -> pickColor(color));
    }

    public int getSelectedColor() { return selectedColor; }

    /** Picks [color] as the user would and tells the listener. */
    public void pickColor(int color) {
        selectedColor = color;
        if (listener != null) listener.onColorPicked(this, color);
    }
}
