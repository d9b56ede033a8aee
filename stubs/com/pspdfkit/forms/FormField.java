// Stand-in for the PSPDFKit SDK's com.pspdfkit.forms.FormField (a form field with its elements).
package com.pspdfkit.forms;

import com.pspdfkit.annotations.actions.Action;
import com.pspdfkit.annotations.actions.AnnotationTriggerEvent;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class FormField {
    private final String name;
    private final FormType type;
    private final List<FormElement> formElements = new ArrayList<>();
    private final Map<AnnotationTriggerEvent, Action> additionalActions = new EnumMap<>(AnnotationTriggerEvent.class);
    private boolean readOnly;
    private boolean required;

    public FormField(String name, FormType type) {
        this.name = name;
        this.type = type;
    }

    public String getName() { return name; }
    public String getFullyQualifiedName() { return name; }
    public FormType getType() { return type; }
    public List<FormElement> getFormElements() { return formElements; }
    public boolean isReadOnly() { return readOnly; }
    public boolean isRequired() { return required; }
    public Action getAdditionalAction(AnnotationTriggerEvent event) { return additionalActions.get(event); }

    private final Internal internal = new Internal();

    /** The SDK-internal side of the field: its control in the native engine, none while detached. */
    public Internal getInternal() { return internal; }

    public static final class Internal {
        public com.pspdfkit.internal.jni.NativeFormControl getNativeFormControl() { return null; }
        public com.pspdfkit.internal.jni.NativeFormField getNativeFormField() { return null; }
    }

    /** Puts every element of the field back to its default (unfilled) state. */
    public boolean reset() {
        for (FormElement element : formElements) element.reset();
        return true;
    }
}
