// Stand-in for the PSPDFKit SDK's public com.pspdfkit.ui.inspector.views.LineEndTypePickerInspectorView
// (the inspector row that picks a line end).
package com.pspdfkit.ui.inspector.views;

import android.content.Context;
import com.pspdfkit.annotations.LineEndType;
import java.util.List;

/**
 * The SDK view lets the user tap one of lineEnds; this stub shows none of them and only pick tells
 * the listener.
 */
public class LineEndTypePickerInspectorView extends InspectorRowView {
    /** Told when a line end is picked. */
    public interface LineEndTypePickerListener {
        void onLineEndTypePicked(LineEndTypePickerInspectorView view, LineEndType lineEndType);
    }

    private final List<LineEndType> lineEnds;
    private LineEndType selected;
    private final boolean isLineStart;
    private final LineEndTypePickerListener listener;

    public LineEndTypePickerInspectorView(Context context, String label, List<LineEndType> lineEnds, LineEndType defaultType, boolean isLineStart, LineEndTypePickerListener listener) {
        super(context, label);
        this.lineEnds = lineEnds;
        this.selected = defaultType;
        this.isLineStart = isLineStart;
        this.listener = listener;
    }

    public boolean isLineStart() { return isLineStart; }

    public void pick(LineEndType lineEndType) {
        selected = lineEndType;
        if (listener != null) listener.onLineEndTypePicked(this, lineEndType);
    }
}
