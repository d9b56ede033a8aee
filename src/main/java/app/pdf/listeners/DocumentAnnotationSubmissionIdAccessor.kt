/*
 * Holds a property reference that reads a DocumentAnnotation's submission_id.
 */
package app.pdf.listeners

import com.alritor.crewtracksandroid.models.DocumentAnnotation

val DocumentAnnotationSubmissionIdAccessor = DocumentAnnotation::submission_id
