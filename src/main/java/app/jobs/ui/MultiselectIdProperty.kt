/*
 * Read-only property reference that returns a JobDataRow's Int multiselectId boxed as Any?. Any
 * other receiver throws ClassCastException.
 */
package app.jobs.ui

import kotlin.jvm.internal.PropertyReference1Impl

internal object MultiselectIdProperty : PropertyReference1Impl(
    JobDataRow::class.java,
    "multiselectId",
    "getMultiselectId()I",
    0,
) {
    override fun get(receiver: Any?): Any? = (receiver as JobDataRow).multiselectId
}
