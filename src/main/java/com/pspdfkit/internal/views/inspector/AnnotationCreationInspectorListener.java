/*
 * Listens to the pickers of an annotation-creation inspector and forwards each event to a matching
 * static callback on AnnotationCreationInspectorFactory, together with the tool and tool variant
 * fixed at construction. Color and slider events pick their callback from pickerKind, while border
 * style, font, toggle and text input events ignore it. Nothing is kept between events, so an
 * instance can handle any number of picks.
 */
package com.pspdfkit.internal.views.inspector;

import com.pspdfkit.ui.fonts.Font;
import com.pspdfkit.ui.inspector.PropertyInspectorView;
import com.pspdfkit.ui.inspector.views.BorderStylePickerInspectorView;
import com.pspdfkit.ui.inspector.views.BorderStylePreset;
import com.pspdfkit.ui.inspector.views.ColorPickerInspectorView;
import com.pspdfkit.ui.inspector.views.FontPickerInspectorView;
import com.pspdfkit.ui.inspector.views.SliderPickerInspectorView;
import com.pspdfkit.ui.inspector.views.TextInputInspectorView;
import com.pspdfkit.ui.inspector.views.TogglePickerInspectorView;
import com.pspdfkit.ui.special_mode.controller.AnnotationTool;
import com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant;

/**
 * Implements six picker listener interfaces, so one object type fits any of those pickers; which
 * callback runs depends on the picker it is attached to.
 */
public final class AnnotationCreationInspectorListener implements SliderPickerInspectorView.SliderPickerListener, BorderStylePickerInspectorView.BorderStylePickerListener, ColorPickerInspectorView.ColorPickerListener, FontPickerInspectorView.FontPickerListener, TextInputInspectorView.TextInputListener, TogglePickerInspectorView.TogglePickerListener {
    // Selects which factory callback handles color and slider events.
    public final int pickerKind;
    /**
     * Passed as the first argument of every static callback this listener calls.
     */
    public final AnnotationCreationInspectorFactory factory;
    /**
     * Passed unchanged with each event, so the factory callback receives the tool and variant this
     * listener was created for.
     */
    public final AnnotationTool tool;
    public final AnnotationToolVariant variant;

    /**
     * pickerKind must follow the numbering used in onColorPicked and onValuePicked; an unlisted
     * value is not rejected but falls to the default branch of each switch.
     */
    public AnnotationCreationInspectorListener(AnnotationCreationInspectorFactory factory, AnnotationTool tool, AnnotationToolVariant variant, int pickerKind) {
        this.pickerKind = pickerKind;
        this.factory = factory;
        this.tool = tool;
        this.variant = variant;
    }

    /**
     * Border style picks always go to onBorderStylePresetChanged, whatever pickerKind is.
     */
    @Override // com.pspdfkit.ui.inspector.views.BorderStylePickerInspectorView.BorderStylePickerListener
    public void onBorderStylePicked(BorderStylePickerInspectorView pickerInspectorView, BorderStylePreset newValue) {
        AnnotationTool annotationTool = this.tool;
        AnnotationToolVariant annotationToolVariant = this.variant;
        AnnotationCreationInspectorFactory.onBorderStylePresetChanged(this.factory, annotationTool, annotationToolVariant, pickerInspectorView, newValue);
    }

    @Override // com.pspdfkit.ui.inspector.views.ColorPickerInspectorView.ColorPickerListener
    public void onColorPicked(PropertyInspectorView propertyInspectorView, int newValue) {
        // Kinds 3, 4, 9 and 10 each have their own color callback; every other kind, including 0
        // and 1, ends at onFillColorPicked. For example pickerKind 9 sends the new color to
        // onForegroundColorChanged, while pickerKind 2 sends it to onFillColorPicked.
        switch (this.pickerKind) {
            case 3:
                AnnotationTool annotationTool = this.tool;
                AnnotationToolVariant annotationToolVariant = this.variant;
                AnnotationCreationInspectorFactory.onFillColorSelected(this.factory, annotationTool, annotationToolVariant, propertyInspectorView, newValue);
                return;
            case 4:
                AnnotationTool annotationTool2 = this.tool;
                AnnotationToolVariant annotationToolVariant2 = this.variant;
                AnnotationCreationInspectorFactory.onForegroundColorSelected(this.factory, annotationTool2, annotationToolVariant2, propertyInspectorView, newValue);
                return;
            case 9:
                AnnotationTool annotationTool3 = this.tool;
                AnnotationToolVariant annotationToolVariant3 = this.variant;
                AnnotationCreationInspectorFactory.onForegroundColorChanged(this.factory, annotationTool3, annotationToolVariant3, propertyInspectorView, newValue);
                return;
            case 10:
                AnnotationTool annotationTool4 = this.tool;
                AnnotationToolVariant annotationToolVariant4 = this.variant;
                AnnotationCreationInspectorFactory.onOutlineColorChanged(this.factory, annotationTool4, annotationToolVariant4, propertyInspectorView, newValue);
                return;
            default:
                AnnotationTool annotationTool5 = this.tool;
                AnnotationToolVariant annotationToolVariant5 = this.variant;
                AnnotationCreationInspectorFactory.onFillColorPicked(this.factory, annotationTool5, annotationToolVariant5, propertyInspectorView, newValue);
                return;
        }
    }

    /**
     * Font picks carry no inspector view, so only the tool, variant and font reach onFontChanged.
     */
    @Override // com.pspdfkit.ui.inspector.views.FontPickerInspectorView.FontPickerListener
    public void onFontSelected(Font font) {
        AnnotationTool annotationTool = this.tool;
        AnnotationToolVariant annotationToolVariant = this.variant;
        AnnotationCreationInspectorFactory.onFontChanged(this.factory, annotationTool, annotationToolVariant, font);
    }

    /**
     * Toggle changes always go to onRepeatOverlayTextToggled, independent of pickerKind.
     */
    @Override // com.pspdfkit.ui.inspector.views.TogglePickerInspectorView.TogglePickerListener
    public void onSelectionChanged(TogglePickerInspectorView pickerInspectorView, boolean newValue) {
        AnnotationTool annotationTool = this.tool;
        AnnotationToolVariant annotationToolVariant = this.variant;
        AnnotationCreationInspectorFactory.onRepeatOverlayTextToggled(this.factory, annotationTool, annotationToolVariant, pickerInspectorView, newValue);
    }

    @Override // com.pspdfkit.ui.inspector.views.SliderPickerInspectorView.SliderPickerListener
    public void onValuePicked(SliderPickerInspectorView pickerInspectorView, int newValue) {
        // Slider kinds share the pickerKind field with color kinds but use their own numbering: 0
        // is thickness, 1 is text size, and every other value, such as 3 or 9, goes to
        // onAlphaChanged. So a listener built with pickerKind 3 routes a color pick to
        // onFillColorSelected but a slider pick to onAlphaChanged.
        switch (this.pickerKind) {
            case 0:
                AnnotationTool annotationTool = this.tool;
                AnnotationToolVariant annotationToolVariant = this.variant;
                AnnotationCreationInspectorFactory.onThicknessChanged(this.factory, annotationTool, annotationToolVariant, pickerInspectorView, newValue);
                return;
            case 1:
                AnnotationTool annotationTool2 = this.tool;
                AnnotationToolVariant annotationToolVariant2 = this.variant;
                AnnotationCreationInspectorFactory.onTextSizeChanged(this.factory, annotationTool2, annotationToolVariant2, pickerInspectorView, newValue);
                return;
            default:
                AnnotationTool annotationTool3 = this.tool;
                AnnotationToolVariant annotationToolVariant3 = this.variant;
                AnnotationCreationInspectorFactory.onAlphaChanged(this.factory, annotationTool3, annotationToolVariant3, pickerInspectorView, newValue);
                return;
        }
    }

    /**
     * This overload of onValuePicked is chosen by its TextInputInspectorView and String parameters
     * and always calls onOverlayTextChanged.
     */
    @Override // com.pspdfkit.ui.inspector.views.TextInputInspectorView.TextInputListener
    public void onValuePicked(TextInputInspectorView pickerInspectorView, String newValue) {
        AnnotationTool annotationTool = this.tool;
        AnnotationToolVariant annotationToolVariant = this.variant;
        AnnotationCreationInspectorFactory.onOverlayTextChanged(this.factory, annotationTool, annotationToolVariant, pickerInspectorView, newValue);
    }
}
