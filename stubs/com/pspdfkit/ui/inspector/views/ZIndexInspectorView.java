// Stand-in for the PSPDFKit SDK's public com.pspdfkit.ui.inspector.views.ZIndexInspectorView
// (the inspector row that moves an annotation forward or backward).
package com.pspdfkit.ui.inspector.views;

import android.content.Context;
import com.pspdfkit.annotations.AnnotationZIndexMove;

public class ZIndexInspectorView extends InspectorRowView {
    /** Told when a z-index move is chosen. */
    public interface ZIndexChangeListener {
        void onMoveExecuted(ZIndexInspectorView view, AnnotationZIndexMove move);
    }

    private final ZIndexChangeListener listener;

    public ZIndexInspectorView(Context context, String label, ZIndexChangeListener listener) {
        super(context, label);
        this.listener = listener;
    }

    public void move(AnnotationZIndexMove move) {
        if (listener != null) listener.onMoveExecuted(this, move);
    }
}
