// Stand-in for the PSPDFKit SDK's interface com.pspdfkit.ui.inspector.PropertyInspectorView (one row of
// the property inspector: its view and the heights the inspector lays it out with).
package com.pspdfkit.ui.inspector;

import android.view.View;

public interface PropertyInspectorView {
    View getView();
    void bindController(PropertyInspectorController controller);
    void unbindController();
    int getSuggestedHeight();
    int getPropertyInspectorMinHeight();
    int getPropertyInspectorMaxHeight();
}
