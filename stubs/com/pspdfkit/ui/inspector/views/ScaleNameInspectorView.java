// Stand-in for the PSPDFKit SDK's public com.pspdfkit.ui.inspector.views.ScaleNameInspectorView
// (the inspector row that edits a scale's name).
package com.pspdfkit.ui.inspector.views;

import android.content.Context;

public class ScaleNameInspectorView extends InspectorRowView {
    /** Told when the name changes. */
    public interface NameChangeListener {
        void onNameChanged(String name);
    }

    private String name;
    private final NameChangeListener listener;

    public ScaleNameInspectorView(Context context, String initialName, NameChangeListener listener) {
        super(context, null);
        this.name = initialName;
        this.listener = listener;
    }

    public String getName() { return name; }

    public void setName(String newName) {
        name = newName;
        if (listener != null) listener.onNameChanged(newName);
    }
}
