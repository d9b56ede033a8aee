/*
 * Forwards text input and toggle events from an annotation-editing inspector to
 * AnnotationEditingInspectorFactory, passing the factory and the items list held since
 * construction. Neither callback has a kind switch, so each event type maps to exactly one factory
 * method.
 */
package com.pspdfkit.internal.views.inspector;

import com.pspdfkit.ui.inspector.views.TextInputInspectorView;
import com.pspdfkit.ui.inspector.views.TogglePickerInspectorView;

import java.util.List;

public final class AnnotationTextAndToggleListener implements TextInputInspectorView.TextInputListener, TogglePickerInspectorView.TogglePickerListener {
    public final AnnotationEditingInspectorFactory factory;
    public final List items;

    public AnnotationTextAndToggleListener(AnnotationEditingInspectorFactory factory, List items) {
        this.factory = factory;
        this.items = items;
    }

    /**
     * The list reference is passed as is, so the callback sees the list's contents at the time of
     * the toggle.
     */
    @Override // com.pspdfkit.ui.inspector.views.TogglePickerInspectorView.TogglePickerListener
    public void onSelectionChanged(TogglePickerInspectorView pickerInspectorView, boolean newValue) {
        AnnotationEditingInspectorFactory.onToggleSelectionChanged(this.factory, this.items, pickerInspectorView, newValue);
    }

    @Override // com.pspdfkit.ui.inspector.views.TextInputInspectorView.TextInputListener
    public void onValuePicked(TextInputInspectorView pickerInspectorView, String newValue) {
        AnnotationEditingInspectorFactory.onTextInputValuePicked(this.factory, this.items, pickerInspectorView, newValue);
    }
}
