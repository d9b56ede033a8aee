// Plain base of the PSPDFKit inspector-row stand-ins in com.pspdfkit.ui.inspector.views (the SDK's
// rows each implement PropertyInspectorView on a layout): a titled row bound to a controller.
package com.pspdfkit.ui.inspector.views;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.pspdfkit.ui.inspector.PropertyInspectorController;
import com.pspdfkit.ui.inspector.PropertyInspectorView;

public abstract class InspectorRowView extends LinearLayout implements PropertyInspectorView {
    protected PropertyInspectorController controller;
    protected final String label;

    protected InspectorRowView(Context context, String label) {
        super(context);
        this.label = label;
        setOrientation(VERTICAL);
        if (label != null && !label.isEmpty()) {
            TextView title = new TextView(context);
            title.setText(label);
            addView(title);
        }
    }

    @Override public View getView() { return this; }
    @Override public void bindController(PropertyInspectorController controller) { this.controller = controller; }
    @Override public void unbindController() { this.controller = null; }
    /**
     * All three heights are a fixed 48dp for every row here, unlike the SDK's inspector rows,
     * whose heights follow their content.
     */
    @Override public int getSuggestedHeight() { return getPropertyInspectorMinHeight(); }
    @Override public int getPropertyInspectorMinHeight() { return Math.round(48 * getResources().getDisplayMetrics().density); }
    @Override public int getPropertyInspectorMaxHeight() { return getPropertyInspectorMinHeight(); }
}
