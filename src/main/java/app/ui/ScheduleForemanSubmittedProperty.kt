/*
 * Reads and writes Schedule.foreman_submitted through a mutable property reference, matching the
 * Accessor object in behaviour.
 */
package app.ui

import com.alritor.crewtracksandroid.models.Schedule
import kotlin.jvm.internal.MutablePropertyReference1Impl

object ScheduleForemanSubmittedProperty : MutablePropertyReference1Impl(Schedule::class.java, "foreman_submitted", "getForeman_submitted()Z", 0) {
    override fun get(receiver: Any?): Any? = (receiver as Schedule).foreman_submitted
    /**
     * Only a Boolean is accepted, so passing 1 or "true" throws ClassCastException.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as Schedule).foreman_submitted = value as Boolean
    }
}
