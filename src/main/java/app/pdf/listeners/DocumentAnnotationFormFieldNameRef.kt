/*
 * Holds a property reference to DocumentAnnotation's form_field_name in a private singleton.
 */
package app.pdf.listeners

import com.alritor.crewtracksandroid.models.DocumentAnnotation

private object DocumentAnnotationFormFieldNameRef {
    val instance = DocumentAnnotation::form_field_name
}
