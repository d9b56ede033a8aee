/*
 * A property reference to JobStatus.Details.statusName: get casts the receiver and returns its
 * status name, and INSTANCE is the shared object.
 */
package app.jobs.ui

import com.alritor.crewtracksandroid.models.JobStatus
import kotlin.jvm.internal.PropertyReference1Impl

internal class StatusNameReference(
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : PropertyReference1Impl(owner, name, signature, flags) {
    override operator fun get(receiver: Any?): Any? {
        // A receiver of any other type throws ClassCastException.
        return (receiver as JobStatus.Details).statusName
    }

    companion object {
        @JvmField
        val INSTANCE = StatusNameReference(
            JobStatus.Details::class.java,
            "statusName",
            "getStatusName()Ljava/lang/String;",
            0
        )
    }
}
