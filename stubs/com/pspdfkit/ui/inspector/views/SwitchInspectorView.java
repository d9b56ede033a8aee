// Stand-in for the PSPDFKit SDK's public com.pspdfkit.ui.inspector.views.SwitchInspectorView
// (the inspector row with a switch).
package com.pspdfkit.ui.inspector.views;

import android.content.Context;

public class SwitchInspectorView extends InspectorRowView {
    /** Told when the switch changes. */
    public interface SwitchListener {
        void onSwitchValueChange(boolean value);
    }

    private boolean value;
    private final SwitchListener listener;

    public SwitchInspectorView(Context context, String label, boolean defaultValue, SwitchListener listener) {
        super(context, label);
        this.value = defaultValue;
        this.listener = listener;
    }

    public boolean getValue() { return value; }

    public void setValue(boolean newValue) {
        value = newValue;
        if (listener != null) listener.onSwitchValueChange(newValue);
    }
}
