// Stand-in for the PSPDFKit SDK's public com.pspdfkit.ui.inspector.views.UnitsPickerInspectorView
// (the inspector row that picks a measurement unit).
package com.pspdfkit.ui.inspector.views;

import android.content.Context;
import com.pspdfkit.annotations.measurements.Scale;

public class UnitsPickerInspectorView extends InspectorRowView {
    /** Told when a unit is picked. */
    public interface UnitPickerListener {
        void onUnitPicked(Scale.UnitTo unit);
    }

    private Scale.UnitTo unit;
    private final UnitPickerListener listener;

    public UnitsPickerInspectorView(Context context, String label, Scale.UnitTo defaultValue, UnitPickerListener listener) {
        super(context, label);
        this.unit = defaultValue;
        this.listener = listener;
    }

    public void pick(Scale.UnitTo newUnit) {
        unit = newUnit;
        if (listener != null) listener.onUnitPicked(newUnit);
    }
}
