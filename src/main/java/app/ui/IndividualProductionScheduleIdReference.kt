/*
 * Exposes IndividualProduction.schedule_id as a mutable property reference whose get returns the
 * boxed int and whose set writes it back.
 */
package app.ui

import com.alritor.crewtracksandroid.models.IndividualProduction
import kotlin.jvm.internal.MutablePropertyReference1Impl

object IndividualProductionScheduleIdReference : MutablePropertyReference1Impl(IndividualProduction::class.java, "schedule_id", "getSchedule_id()I", 0) {
    override fun get(receiver: Any?): Any? = (receiver as IndividualProduction).schedule_id
    /**
     * The write converts through Number.toInt, so boxed Long, Short or Double values all fit the
     * Int field.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as IndividualProduction).schedule_id = (value as Number).toInt()
    }
}
