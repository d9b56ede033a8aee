package com.pspdfkit.internal.forms

import com.pspdfkit.forms.FormElement
import com.pspdfkit.forms.FormField

private const val LOG_TAG = "PSPDF.FormObserver"

/**
 * Returns a form element based on an annotation object number, or null if no form element was found.
 */
internal fun FormField.getFormElement(annotationObjectNumber: Int): FormElement? {
    // Null when no element's annotation has this object number; with duplicates the first one
    // wins.
    return formElements
        .firstOrNull { it.annotation.getObjectNumber() == annotationObjectNumber }
}
