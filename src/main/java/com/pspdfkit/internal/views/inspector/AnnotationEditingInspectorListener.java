/*
 * Forwards events from the pickers of an annotation-editing inspector to static callbacks on
 * AnnotationEditingInspectorFactory; each call carries the factory, the items list and the pair
 * given at construction. Color, line end and slider events choose their callback by pickerKind,
 * while border style and font events ignore it. The list and pair references are passed along as
 * stored, so later events see whatever they hold at that moment.
 */
package com.pspdfkit.internal.views.inspector;

import androidx.core.util.Pair;

import com.pspdfkit.annotations.LineEndType;
import com.pspdfkit.ui.fonts.Font;
import com.pspdfkit.ui.inspector.PropertyInspectorView;
import com.pspdfkit.ui.inspector.views.BorderStylePickerInspectorView;
import com.pspdfkit.ui.inspector.views.BorderStylePreset;
import com.pspdfkit.ui.inspector.views.ColorPickerInspectorView;
import com.pspdfkit.ui.inspector.views.FontPickerInspectorView;
import com.pspdfkit.ui.inspector.views.LineEndTypePickerInspectorView;
import com.pspdfkit.ui.inspector.views.SliderPickerInspectorView;

import java.util.List;

/**
 * Implements five picker listener interfaces; the callback that runs depends on the picker this
 * object is attached to.
 */
public final class AnnotationEditingInspectorListener implements FontPickerInspectorView.FontPickerListener, SliderPickerInspectorView.SliderPickerListener, BorderStylePickerInspectorView.BorderStylePickerListener, LineEndTypePickerInspectorView.LineEndTypePickerListener, ColorPickerInspectorView.ColorPickerListener {
    public final AnnotationEditingInspectorFactory factory;
    /**
     * Raw List handed to every callback; its element type is not checked here.
     */
    public final List items;
    // Selects which factory callback handles color, line end and slider events.
    public final int pickerKind;
    /**
     * Raw Pair forwarded unchanged as the third argument of every callback.
     */
    public final Pair variant;

    /**
     * Stores references only; a null list or pair is accepted and reaches the callbacks as null.
     */
    public AnnotationEditingInspectorListener(AnnotationEditingInspectorFactory factory, List items, Pair variant, int pickerKind) {
        this.pickerKind = pickerKind;
        this.factory = factory;
        this.items = items;
        this.variant = variant;
    }

    /**
     * Border style picks always go to onBorderStylePicked, regardless of pickerKind.
     */
    @Override // com.pspdfkit.ui.inspector.views.BorderStylePickerInspectorView.BorderStylePickerListener
    public void onBorderStylePicked(BorderStylePickerInspectorView pickerInspectorView, BorderStylePreset newValue) {
        List list = this.items;
        Pair objectPair = this.variant;
        AnnotationEditingInspectorFactory.onBorderStylePicked(this.factory, list, objectPair, pickerInspectorView, newValue);
    }

    @Override // com.pspdfkit.ui.inspector.views.ColorPickerInspectorView.ColorPickerListener
    public void onColorPicked(PropertyInspectorView propertyInspectorView, int newColor) {
        // Kinds 6, 7, 9 and 10 have dedicated color callbacks; any other value, such as 0, 1 or 4,
        // reaches onColorPickedForOtherKind.
        switch (this.pickerKind) {
            case 6:
                List list = this.items;
                Pair objectPair = this.variant;
                AnnotationEditingInspectorFactory.onColorPickedForKind6(this.factory, list, objectPair, propertyInspectorView, newColor);
                return;
            case 7:
                List list2 = this.items;
                Pair objectPair2 = this.variant;
                AnnotationEditingInspectorFactory.onColorPickedForKind7(this.factory, list2, objectPair2, propertyInspectorView, newColor);
                return;
            case 9:
                List list3 = this.items;
                Pair objectPair3 = this.variant;
                AnnotationEditingInspectorFactory.onColorPickedForKind9(this.factory, list3, objectPair3, propertyInspectorView, newColor);
                return;
            case 10:
                List list4 = this.items;
                Pair objectPair4 = this.variant;
                AnnotationEditingInspectorFactory.onColorPickedForKind10(this.factory, list4, objectPair4, propertyInspectorView, newColor);
                return;
            default:
                List list5 = this.items;
                Pair objectPair5 = this.variant;
                AnnotationEditingInspectorFactory.onColorPickedForOtherKind(this.factory, list5, objectPair5, propertyInspectorView, newColor);
                return;
        }
    }

    /**
     * Font picks have no inspector view argument, so onFontPicked receives only the shared state
     * and the font.
     */
    @Override // com.pspdfkit.ui.inspector.views.FontPickerInspectorView.FontPickerListener
    public void onFontSelected(Font font) {
        List list = this.items;
        Pair objectPair = this.variant;
        AnnotationEditingInspectorFactory.onFontPicked(this.factory, list, objectPair, font);
    }

    @Override // com.pspdfkit.ui.inspector.views.LineEndTypePickerInspectorView.LineEndTypePickerListener
    public void onLineEndTypePicked(LineEndTypePickerInspectorView pickerInspectorView, LineEndType newValue) {
        // Only kind 4 has its own line end callback; with pickerKind 5, for example, the line end
        // type goes to onLineEndTypePickedForOtherKind.
        switch (this.pickerKind) {
            case 4:
                List list = this.items;
                Pair objectPair = this.variant;
                AnnotationEditingInspectorFactory.onLineEndTypePickedForKind4(this.factory, list, objectPair, pickerInspectorView, newValue);
                return;
            default:
                List list2 = this.items;
                Pair objectPair2 = this.variant;
                AnnotationEditingInspectorFactory.onLineEndTypePickedForOtherKind(this.factory, list2, objectPair2, pickerInspectorView, newValue);
                return;
        }
    }

    @Override // com.pspdfkit.ui.inspector.views.SliderPickerInspectorView.SliderPickerListener
    public void onValuePicked(SliderPickerInspectorView pickerInspectorView, int newValue) {
        // Kinds 1 and 2 each have a slider callback and everything else goes to the other-kind
        // one. One pickerKind drives all three switches, so a listener built with 4 sends line end
        // picks to the kind 4 callback but slider picks to onSliderValuePickedForOtherKind and
        // color picks to onColorPickedForOtherKind.
        switch (this.pickerKind) {
            case 1:
                List list = this.items;
                Pair objectPair = this.variant;
                AnnotationEditingInspectorFactory.onSliderValuePickedForKind1(this.factory, list, objectPair, pickerInspectorView, newValue);
                return;
            case 2:
                List list2 = this.items;
                Pair objectPair2 = this.variant;
                AnnotationEditingInspectorFactory.onSliderValuePickedForKind2(this.factory, list2, objectPair2, pickerInspectorView, newValue);
                return;
            default:
                List list3 = this.items;
                Pair objectPair3 = this.variant;
                AnnotationEditingInspectorFactory.onSliderValuePickedForOtherKind(this.factory, list3, objectPair3, pickerInspectorView, newValue);
                return;
        }
    }
}
