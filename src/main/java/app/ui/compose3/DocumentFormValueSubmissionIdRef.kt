/*
 * Lets callers read and write DocumentFormValue.submission_id through one shared
 * property-reference object, reached via the companion's static field.
 */
package app.ui.compose3

import com.alritor.crewtracksandroid.models.DocumentFormValue
import kotlin.jvm.internal.MutablePropertyReference1Impl

// Property reference to DocumentFormValue.submission_id
class DocumentFormValueSubmissionIdRef :
    MutablePropertyReference1Impl(
        DocumentFormValue::class.java,
        "submission_id",
        "getSubmission_id()I",
        0,
    ) {
    override fun get(receiver: Any?): Any? = (receiver as DocumentFormValue).submission_id

    /**
     * A receiver other than DocumentFormValue or a non-Number value throws ClassCastException, and
     * toInt truncates wider numbers such as a Long.
     */
    override fun set(
        receiver: Any?,
        value: Any?,
    ) {
        (receiver as DocumentFormValue).submission_id = (value as Number).toInt()
    }

    companion object {
        @JvmStatic
        val submissionIdProperty = DocumentFormValueSubmissionIdRef()
    }
}
