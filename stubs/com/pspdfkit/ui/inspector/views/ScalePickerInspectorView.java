// Stand-in for the PSPDFKit SDK's public com.pspdfkit.ui.inspector.views.ScalePickerInspectorView
// (the inspector row that edits a measurement scale).
package com.pspdfkit.ui.inspector.views;

import android.content.Context;
import com.pspdfkit.annotations.measurements.Scale;

public class ScalePickerInspectorView extends InspectorRowView {
    /** Told when a scale is picked. */
    public interface ScalePickerListener {
        void onScalePicked(Scale scale);
    }

    private Scale scale;
    private final ScalePickerListener listener;

    public ScalePickerInspectorView(Context context, String label, Scale defaultScale, ScalePickerListener listener) {
        super(context, label);
        this.scale = defaultScale;
        this.listener = listener;
    }

    public Scale getScale() { return scale; }

    public void pick(Scale newScale) {
        scale = newScale;
        if (listener != null) listener.onScalePicked(newScale);
    }
}
