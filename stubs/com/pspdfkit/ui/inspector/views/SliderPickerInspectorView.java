// Stand-in for the PSPDFKit SDK's public com.pspdfkit.ui.inspector.views.SliderPickerInspectorView
// (the inspector row with a slider for a whole number in a range).
package com.pspdfkit.ui.inspector.views;

import android.content.Context;

public class SliderPickerInspectorView extends InspectorRowView {
    /** Told when the slider settles on a value. */
    public interface SliderPickerListener {
        void onValuePicked(SliderPickerInspectorView view, int value);
    }

    private final String unitLabel;
    private final int minValue;
    private final int maxValue;
    private int value;
    private final SliderPickerListener listener;

    public SliderPickerInspectorView(Context context, String label, String unitLabel, int minValue, int maxValue, int defaultValue, SliderPickerListener listener) {
        super(context, label);
        this.unitLabel = unitLabel;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.value = Math.max(minValue, Math.min(maxValue, defaultValue));
        this.listener = listener;
    }

    public int getValue() { return value; }

    /** Sets the value (kept in range) as the user would and tells the listener. */
    public void setValue(int newValue) {
        value = Math.max(minValue, Math.min(maxValue, newValue));
        if (listener != null) listener.onValuePicked(this, value);
    }
}
