// Stand-in for the PSPDFKit SDK's internal com.pspdfkit.internal.views.picker.ColorPickerView (a row
// of colour blocks to pick an annotation colour from). The stand-in draws no blocks: it keeps the
// colours it offers and the width of a block.
package com.pspdfkit.internal.views.picker;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class ColorPickerView extends View {
    private final List<Integer> availableColors;
    private final boolean showSelectionIndicator;
    private int blockWidth;

    public ColorPickerView(Context context, List<Integer> availableColors, boolean showSelectionIndicator) {
        super(context);
        this.availableColors = new ArrayList<>(availableColors);
        this.showSelectionIndicator = showSelectionIndicator;
    }

    public List<Integer> getAvailableColors() {
        return availableColors;
    }

    /** Sets the width of one colour block in px. */
    public void setBlockWidthDimension(int blockWidth) {
        if (this.blockWidth != blockWidth) {
            this.blockWidth = blockWidth;
            requestLayout();
        }
    }

    public int getBlockWidthDimension() {
        return blockWidth;
    }
}
