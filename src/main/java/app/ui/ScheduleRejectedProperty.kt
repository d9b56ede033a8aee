/*
 * A mutable property reference over Schedule.rejected, identical in behaviour to the Accessor
 * object.
 */
package app.ui

import com.alritor.crewtracksandroid.models.Schedule
import kotlin.jvm.internal.MutablePropertyReference1Impl

object ScheduleRejectedProperty : MutablePropertyReference1Impl(Schedule::class.java, "rejected", "getRejected()Z", 0) {
    override fun get(receiver: Any?): Any? = (receiver as Schedule).rejected
    /**
     * Only a Boolean is accepted here; a number such as 0 throws ClassCastException.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as Schedule).rejected = value as Boolean
    }
}
