// Stand-in for the PSPDFKit SDK's com.pspdfkit.ui.inspector.views.ContentEditingFontSizesPickerView
// (content editing's inspector row that picks a font size: the sizes offered, the one selected if it
// is among them, else the text's own size shown apart).
package com.pspdfkit.ui.inspector.views;

import android.content.Context;
import java.util.List;

public class ContentEditingFontSizesPickerView extends InspectorRowView {
    private final List<Integer> fontSizes;
    private final Integer selectedFontSize;
    private final String externalFontSize;
    private final FontSizePickerListener listener;

    public ContentEditingFontSizesPickerView(Context context, List<Integer> fontSizes, Integer selectedFontSize,
                                             String externalFontSize, FontSizePickerListener listener) {
        super(context, null);
        this.fontSizes = fontSizes;
        this.selectedFontSize = selectedFontSize;
        this.externalFontSize = externalFontSize;
        this.listener = listener;
    }

    /** Told when the user picks a font size. */
    public interface FontSizePickerListener {
        void onFontSizeSelected(float fontSize);
    }
}
