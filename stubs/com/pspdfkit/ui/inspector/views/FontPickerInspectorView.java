// Stand-in for the PSPDFKit SDK's com.pspdfkit.ui.inspector.views.FontPickerInspectorView (the
// inspector row that picks a font or a font size): only its listener types.
package com.pspdfkit.ui.inspector.views;

import com.pspdfkit.ui.fonts.Font;

public class FontPickerInspectorView {
    /** Told when the user picks a font. */
    public interface FontPickerListener {
        void onFontSelected(Font font);
    }

    /** Told when the user picks a font size. */
    public interface FontSizePickerListener {
        void onFontSelected(int fontSize);
    }
}
