// Stand-in for the PSPDFKit SDK's com.pspdfkit.ui.inspector.views.ContentEditingLineSpacingPickerView
// (content editing's inspector row that picks a line spacing): only its listener type.
package com.pspdfkit.ui.inspector.views;

public class ContentEditingLineSpacingPickerView {
    /** Told when the user picks a line spacing. */
    public interface LineSpacingPickerListener {
        void onLineSpacingSelected(float lineSpacing);
    }
}
