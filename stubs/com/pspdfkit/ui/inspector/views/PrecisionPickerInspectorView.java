// Stand-in for the PSPDFKit SDK's public com.pspdfkit.ui.inspector.views.PrecisionPickerInspectorView
// (the inspector row that picks a measurement precision).
package com.pspdfkit.ui.inspector.views;

import android.content.Context;
import com.pspdfkit.annotations.measurements.MeasurementPrecision;
import com.pspdfkit.annotations.measurements.Scale;

/**
 * The SDK view offers precisions to choose from; this stub shows none, and only pick tells the
 * listener.
 */
public class PrecisionPickerInspectorView extends InspectorRowView {
    /** Told when a precision is picked. */
    public interface PrecisionPickerListener {
        void onPrecisionPicked(MeasurementPrecision precision);
    }

    private MeasurementPrecision precision;
    private final Scale.UnitTo unitTo;
    private final PrecisionPickerListener listener;

    public PrecisionPickerInspectorView(Context context, String label, MeasurementPrecision defaultPrecision, Scale.UnitTo unitTo, PrecisionPickerListener listener) {
        super(context, label);
        this.precision = defaultPrecision;
        this.unitTo = unitTo;
        this.listener = listener;
    }

    public void pick(MeasurementPrecision newPrecision) {
        precision = newPrecision;
        if (listener != null) listener.onPrecisionPicked(newPrecision);
    }
}
