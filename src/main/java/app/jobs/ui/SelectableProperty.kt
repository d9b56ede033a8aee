/*
 * A property reference for JobItemStatus.Details.selectable. Its get casts the receiver to Details
 * and returns that Boolean.
 */
package app.jobs.ui

import com.alritor.crewtracksandroid.models.JobItemStatus
import kotlin.jvm.internal.PropertyReference1Impl

internal object SelectableProperty : PropertyReference1Impl(
    JobItemStatus.Details::class.java,
    "selectable",
    "getSelectable()Z",
    0
) {
    override fun get(receiver: Any?): Any? =
        (receiver as JobItemStatus.Details).selectable
}
