/*
 * Property reference for the Boolean schedule_specific flag of a CustomReport. Set requires a
 * Boolean value and throws on anything else, including null and numbers such as 1. Get returns the
 * flag boxed.
 */
package app.jobs.ui

import com.alritor.crewtracksandroid.models.CustomReport
import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object ScheduleSpecificProperty : MutablePropertyReference1Impl(
    CustomReport::class.java,
    "schedule_specific",
    "getSchedule_specific()Z",
    0,
) {
    override fun get(receiver: Any?): Any? = (receiver as CustomReport).schedule_specific

    override fun set(
        receiver: Any?,
        value: Any?,
    ) {
        (receiver as CustomReport).schedule_specific = value as Boolean
    }
}
