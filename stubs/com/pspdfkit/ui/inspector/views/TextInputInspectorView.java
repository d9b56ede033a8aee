// Stand-in for the PSPDFKit SDK's public com.pspdfkit.ui.inspector.views.TextInputInspectorView
// (the inspector row with a text field).
package com.pspdfkit.ui.inspector.views;

import android.content.Context;

public class TextInputInspectorView extends InspectorRowView {
    /** Told when the text is changed. */
    public interface TextInputListener {
        void onValuePicked(TextInputInspectorView view, String value);
    }

    private String value;
    private final TextInputListener listener;

    public TextInputInspectorView(Context context, String label, String defaultValue, TextInputListener listener) {
        super(context, label);
        this.value = defaultValue;
        this.listener = listener;
    }

    public String getValue() { return value; }

    public void setValue(String newValue) {
        value = newValue;
        if (listener != null) listener.onValuePicked(this, newValue);
    }
}
