// Stand-in for the PSPDFKit SDK's public com.pspdfkit.ui.inspector.views.TogglePickerInspectorView
// (the inspector row with an on/off toggle).
package com.pspdfkit.ui.inspector.views;

import android.content.Context;

/**
 * The SDK view has a user-flipped switch; here nothing is drawn and only toggle tells the
 * listener.
 */
public class TogglePickerInspectorView extends InspectorRowView {
    /** Told when the toggle changes. */
    public interface TogglePickerListener {
        void onSelectionChanged(TogglePickerInspectorView view, boolean selected);
    }

    private final String onLabel;
    private final String offLabel;
    private boolean selected;
    private final TogglePickerListener listener;

    public TogglePickerInspectorView(Context context, String label, String onLabel, String offLabel, boolean defaultSelected, TogglePickerListener listener) {
        super(context, label);
        this.onLabel = onLabel;
        this.offLabel = offLabel;
        this.selected = defaultSelected;
        this.listener = listener;
    }

    public boolean isSelected() { return selected; }

    public void toggle() {
        selected = !selected;
        if (listener != null) listener.onSelectionChanged(this, selected);
    }
}
