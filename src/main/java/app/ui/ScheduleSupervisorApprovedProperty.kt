/*
 * Exposes Schedule.supervisor_approved as a mutable property reference with an untyped get and
 * set.
 */
package app.ui

import com.alritor.crewtracksandroid.models.Schedule
import kotlin.jvm.internal.MutablePropertyReference1Impl

object ScheduleSupervisorApprovedProperty : MutablePropertyReference1Impl(Schedule::class.java, "supervisor_approved", "getSupervisor_approved()Z", 0) {
    override fun get(receiver: Any?): Any? = (receiver as Schedule).supervisor_approved
    /**
     * The value must be a boxed Boolean; null or any other type throws on the cast.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as Schedule).supervisor_approved = value as Boolean
    }
}
