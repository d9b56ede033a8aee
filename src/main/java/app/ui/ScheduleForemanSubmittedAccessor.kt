/*
 * A mutable property reference that reads and writes foreman_submitted on a Schedule given as an
 * untyped receiver.
 */
package app.ui

import com.alritor.crewtracksandroid.models.Schedule
import kotlin.jvm.internal.MutablePropertyReference1Impl

object ScheduleForemanSubmittedAccessor : MutablePropertyReference1Impl(Schedule::class.java, "foreman_submitted", "getForeman_submitted()Z", 0) {
    override fun get(receiver: Any?): Any? = (receiver as Schedule).foreman_submitted
    /**
     * The value must be a boxed Boolean; null or any other type throws on the cast.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as Schedule).foreman_submitted = value as Boolean
    }
}
