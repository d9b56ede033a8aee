/*
 * A property reference for JobItemStatus.Details.statusName. Its get casts the receiver to
 * Details, so any other receiver type throws ClassCastException.
 */
package app.jobs.ui

import com.alritor.crewtracksandroid.models.JobItemStatus
import kotlin.jvm.internal.PropertyReference1Impl

internal object StatusNameProperty : PropertyReference1Impl(
    JobItemStatus.Details::class.java,
    "statusName",
    "getStatusName()Ljava/lang/String;",
    0
) {
    override fun get(receiver: Any?): Any? =
        (receiver as JobItemStatus.Details).statusName
}
