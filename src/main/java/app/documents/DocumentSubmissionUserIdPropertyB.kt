/*
 * Property reference to DocumentSubmission.user_id. The get boxes the Int, and the set casts the
 * receiver and then converts the value.
 */
package app.documents

import com.alritor.crewtracksandroid.models.DocumentSubmission
import kotlin.jvm.internal.MutablePropertyReference1Impl

object DocumentSubmissionUserIdPropertyB : MutablePropertyReference1Impl(DocumentSubmission::class.java, "user_id", "getUser_id()I", 0) {
    override fun get(receiver: Any?): Any {
        return (receiver as DocumentSubmission).user_id
    }

    /**
     * Any Number is narrowed with toInt, so 1.7 stores 1. A value that is not a Number throws.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as DocumentSubmission).user_id = (value as Number).toInt()
    }
}
