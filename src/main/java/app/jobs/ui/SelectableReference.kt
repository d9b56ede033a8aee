/*
 * A property reference to JobStatus.Details.selectable: get casts the receiver and returns its
 * selectable flag, and INSTANCE is the shared object.
 */
package app.jobs.ui

import com.alritor.crewtracksandroid.models.JobStatus
import kotlin.jvm.internal.PropertyReference1Impl

internal class SelectableReference(
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : PropertyReference1Impl(owner, name, signature, flags) {
    override operator fun get(receiver: Any?): Any? {
        // A receiver of any other type throws ClassCastException.
        return (receiver as JobStatus.Details).selectable
    }

    companion object {
        @JvmField
        val INSTANCE = SelectableReference(
            JobStatus.Details::class.java,
            "selectable",
            "getSelectable()Z",
            0
        )
    }
}
