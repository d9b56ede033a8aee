// Stand-in for the PSPDFKit SDK's com.pspdfkit.ui.inspector.views.FontPickerInspectorView (the
// inspector row that picks a font or a font size).
package com.pspdfkit.ui.inspector.views;

import android.content.Context;
import com.pspdfkit.ui.fonts.Font;
import java.util.List;

public class FontPickerInspectorView extends InspectorRowView {
    private final List<Font> fonts;
    private Font selectedFont;
    private final FontPickerListener listener;

    public FontPickerInspectorView(Context context, List<Font> fonts, Font selectedFont, FontPickerListener listener) {
        super(context, null);
        this.fonts = fonts;
        this.selectedFont = selectedFont;
        this.listener = listener;
    }

    public Font getSelectedFont() { return selectedFont; }

    /** Picks [font] as the user would and tells the listener. */
    public void pick(Font font) {
        selectedFont = font;
        if (listener != null) listener.onFontSelected(font);
    }

    /** Told when the user picks a font. */
    public interface FontPickerListener {
        void onFontSelected(Font font);
    }

    /** Told when the user picks a font size. */
    public interface FontSizePickerListener {
        void onFontSelected(int fontSize);
    }
}
