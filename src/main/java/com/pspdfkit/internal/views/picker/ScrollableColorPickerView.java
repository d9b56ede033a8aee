/*
 * Puts a ColorPickerView inside a horizontal scroller with its scrollbar hidden. The attribute-set
 * constructors build a picker with the default annotation colors; the other constructor adds a
 * picker the caller supplies. Before every measure pass, the block width is derived from the width
 * spec.
 */
package com.pspdfkit.internal.views.picker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;

import com.pspdfkit.internal.utilities.PresentationUtils;

public class ScrollableColorPickerView extends HorizontalScrollView {
    private ColorPickerView colorPickerView;

    public ColorPickerView getColorPickerView() {
        return this.colorPickerView;
    }

    public ScrollableColorPickerView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public ScrollableColorPickerView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        init(context);
    }

    public ScrollableColorPickerView(Context context, AttributeSet attributeSet, int i, int i2) {
        super(context, attributeSet, i, i2);
        init(context);
    }

    public ScrollableColorPickerView(Context context, ColorPickerView colorPickerView) {
        super(context);
        this.colorPickerView = colorPickerView;
        setHorizontalScrollBarEnabled(false);
        addView(colorPickerView);
    }

    private void init(Context context) {
        setHorizontalScrollBarEnabled(false);
        this.colorPickerView = new ColorPickerView(context, PresentationUtils.ANNOTATION_PICKER_DEFAULT_COLORS, true);
        addView(this.colorPickerView);
    }

    @Override
    public void onMeasure(int i, int i2) {
        // Must come before super.onMeasure so the picker is measured with the new block width. For
        // a 1000 px spec: (1000 - 10) / 5.5 - 10 = 180 - 10 = 170, so about five and a half blocks
        // fit the visible width.
        this.colorPickerView.setBlockWidthDimension((int) ((View.getDefaultSize(0, i) - 10) / 5.5 - 10.0));
        super.onMeasure(i, i2);
    }
}
