// Stand-in for the PSPDFKit SDK's internal com.pspdfkit.internal.views.annotations.AnnotationSelectionLayout
// (the layout that frames the selected annotations on a page with handles to scale and rotate
// them). So far only its handles are stood in for: no page is shown, so nothing is selected.
package com.pspdfkit.internal.views.annotations;

import android.content.Context;
import android.widget.FrameLayout;

public class AnnotationSelectionLayout extends FrameLayout {
    /** The handles around a selection: eight to scale it by a corner or a side, one to rotate it. */
    public enum ScaleHandle {
        TOP_LEFT,
        TOP_CENTER,
        TOP_RIGHT,
        CENTER_LEFT,
        CENTER_RIGHT,
        BOTTOM_LEFT,
        BOTTOM_CENTER,
        BOTTOM_RIGHT,
        ROTATION
    }

    public AnnotationSelectionLayout(Context context) {
        super(context);
    }
}
