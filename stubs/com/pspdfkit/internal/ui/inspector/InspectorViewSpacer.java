// Stand-in for the PSPDFKit SDK's internal com.pspdfkit.internal.ui.inspector.InspectorViewSpacer
// (an empty inspector row that adds space between groups of rows).
package com.pspdfkit.internal.ui.inspector;

import android.content.Context;
import com.pspdfkit.ui.inspector.views.InspectorRowView;

public class InspectorViewSpacer extends InspectorRowView {
    public InspectorViewSpacer(Context context) {
        super(context, null);
    }

    @Override public int getPropertyInspectorMinHeight() { return Math.round(16 * getResources().getDisplayMetrics().density); }
}
