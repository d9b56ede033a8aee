// Stand-in for the PSPDFKit SDK's public com.pspdfkit.ui.inspector.views.ScaleSelectPickerInspectorView
// (the inspector row that picks one of the document's measurement scales).
package com.pspdfkit.ui.inspector.views;

import android.content.Context;
import com.pspdfkit.annotations.measurements.MeasurementValueConfiguration;
import com.pspdfkit.annotations.measurements.MeasurementValueConfigurationEditor;
import com.pspdfkit.internal.views.inspector.AnnotationInspectorFactoryBase;

/**
 * The SDK view lists scales to choose from; this stub shows none, never reads factory or editor,
 * and only pick tells the listener.
 */
public class ScaleSelectPickerInspectorView extends InspectorRowView {
    private MeasurementValueConfiguration selected;
    private final AnnotationInspectorFactoryBase factory;
    private final MeasurementValueConfigurationEditor editor;
    private final MeasurementValueConfigurationPickerListener listener;

    public ScaleSelectPickerInspectorView(Context context, String label, MeasurementValueConfiguration defaultScale,
                                          AnnotationInspectorFactoryBase factory, MeasurementValueConfigurationEditor editor,
                                          MeasurementValueConfigurationPickerListener listener) {
        super(context, label);
        this.selected = defaultScale;
        this.factory = factory;
        this.editor = editor;
        this.listener = listener;
    }

    public MeasurementValueConfiguration getSelected() { return selected; }

    public void pick(MeasurementValueConfiguration configuration) {
        selected = configuration;
        if (listener != null) listener.onConfigurationPicked(configuration);
    }
}
