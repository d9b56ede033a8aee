// Stand-in for the PSPDFKit SDK's com.pspdfkit.ui.inspector.views.ContentEditingLineSpacingPickerView
// (content editing's inspector row that picks a line spacing: the spacings offered, the one selected
// if it is among them, else the text's own spacing shown apart).
package com.pspdfkit.ui.inspector.views;

import android.content.Context;
import java.util.List;

public class ContentEditingLineSpacingPickerView extends InspectorRowView {
    private final List<Float> lineSpacings;
    private final Float selectedLineSpacing;
    private final Float externalLineSpacing;
    private final LineSpacingPickerListener listener;

    public ContentEditingLineSpacingPickerView(Context context, List<Float> lineSpacings, Float selectedLineSpacing,
                                               Float externalLineSpacing, LineSpacingPickerListener listener) {
        super(context, null);
        this.lineSpacings = lineSpacings;
        this.selectedLineSpacing = selectedLineSpacing;
        this.externalLineSpacing = externalLineSpacing;
        this.listener = listener;
    }

    /** Told when the user picks a line spacing. */
    public interface LineSpacingPickerListener {
        void onLineSpacingSelected(float lineSpacing);
    }
}
