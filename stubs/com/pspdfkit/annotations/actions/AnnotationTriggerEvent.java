// Stand-in for the PSPDFKit SDK's enum com.pspdfkit.annotations.actions.AnnotationTriggerEvent.
package com.pspdfkit.annotations.actions;

public enum AnnotationTriggerEvent { CURSOR_ENTERS, CURSOR_EXITS, MOUSE_DOWN, MOUSE_UP, RECEIVE_FOCUS, LOOSE_FOCUS, PAGE_OPENED, PAGE_CLOSED, PAGE_VISIBLE, PAGE_HIDDEN, FORM_CHANGED, FIELD_FORMAT, FORM_VALIDATE, FORM_CALCULATE }
