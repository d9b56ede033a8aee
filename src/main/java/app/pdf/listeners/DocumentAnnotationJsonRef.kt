/*
 * Holds a property reference to DocumentAnnotation's json in a private singleton.
 */
package app.pdf.listeners

import com.alritor.crewtracksandroid.models.DocumentAnnotation

private object DocumentAnnotationJsonRef {
    val instance = DocumentAnnotation::json
}
