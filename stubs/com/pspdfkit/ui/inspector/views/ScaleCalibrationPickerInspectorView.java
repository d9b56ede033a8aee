// Stand-in for the PSPDFKit SDK's public com.pspdfkit.ui.inspector.views.ScaleCalibrationPickerInspectorView
// (the inspector row that calibrates a scale from a drawn line).
package com.pspdfkit.ui.inspector.views;

import android.content.Context;
import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.measurements.Scale;

public class ScaleCalibrationPickerInspectorView extends InspectorRowView {
    /** Told when a calibration is entered: the line's real length and its unit. */
    public interface CalibrationPickerListener {
        void onCalibrationPicked(Double value, Scale.UnitTo unit);
    }

    private final Annotation annotation;
    private Scale.UnitTo unit;
    private final boolean focusScaleValue;
    private final CalibrationPickerListener listener;

    public ScaleCalibrationPickerInspectorView(Annotation annotation, Context context, String label, Scale.UnitTo defaultUnit, boolean focusScaleValue, CalibrationPickerListener listener) {
        super(context, label);
        this.annotation = annotation;
        this.unit = defaultUnit;
        this.focusScaleValue = focusScaleValue;
        this.listener = listener;
    }

    public void pick(Double value, Scale.UnitTo newUnit) {
        unit = newUnit;
        if (listener != null) listener.onCalibrationPicked(value, newUnit);
    }
}
