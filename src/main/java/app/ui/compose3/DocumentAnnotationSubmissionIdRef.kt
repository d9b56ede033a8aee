/*
 * Lets callers read and write DocumentAnnotation.submission_id through one shared
 * property-reference object, reached via the companion's static field.
 */
package app.ui.compose3

import com.alritor.crewtracksandroid.models.DocumentAnnotation
import kotlin.jvm.internal.MutablePropertyReference1Impl

// Property reference to DocumentAnnotation.submission_id
class DocumentAnnotationSubmissionIdRef :
    MutablePropertyReference1Impl(
        DocumentAnnotation::class.java,
        "submission_id",
        "getSubmission_id()I",
        0,
    ) {
    override fun get(receiver: Any?): Any? = (receiver as DocumentAnnotation).submission_id

    /**
     * A receiver other than DocumentAnnotation or a non-Number value throws ClassCastException,
     * and toInt truncates wider numbers such as a Long.
     */
    override fun set(
        receiver: Any?,
        value: Any?,
    ) {
        (receiver as DocumentAnnotation).submission_id = (value as Number).toInt()
    }

    companion object {
        @JvmStatic
        val submissionIdProperty = DocumentAnnotationSubmissionIdRef()
    }
}
