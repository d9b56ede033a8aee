// Stand-in for the PSPDFKit SDK's public com.pspdfkit.ui.inspector.views.BorderStylePickerInspectorView
// (the inspector row that picks a border style).
package com.pspdfkit.ui.inspector.views;

import android.content.Context;
import java.util.List;

public class BorderStylePickerInspectorView extends InspectorRowView {
    /** Told when a border style is picked. */
    public interface BorderStylePickerListener {
        void onBorderStylePicked(BorderStylePickerInspectorView view, BorderStylePreset preset);
    }

    private final List<BorderStylePreset> presets;
    private BorderStylePreset selected;
    private final BorderStylePickerListener listener;

    public BorderStylePickerInspectorView(Context context, String label, List<BorderStylePreset> presets, BorderStylePreset selected, BorderStylePickerListener listener) {
        super(context, label);
        this.presets = presets;
        this.selected = selected;
        this.listener = listener;
    }

    public void pick(BorderStylePreset preset) {
        selected = preset;
        if (listener != null) listener.onBorderStylePicked(this, preset);
    }
}
