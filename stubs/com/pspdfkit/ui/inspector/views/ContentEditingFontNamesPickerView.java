// Stand-in for the PSPDFKit SDK's com.pspdfkit.ui.inspector.views.ContentEditingFontNamesPickerView
// (content editing's inspector row that picks a font by name).
package com.pspdfkit.ui.inspector.views;

import android.content.Context;
import com.pspdfkit.ui.fonts.Font;
import java.util.List;

public class ContentEditingFontNamesPickerView extends FontPickerInspectorView {
    public ContentEditingFontNamesPickerView(Context context, List<Font> fonts, Font selectedFont, FontPickerListener listener) {
        super(context, fonts, selectedFont, listener);
    }
}
