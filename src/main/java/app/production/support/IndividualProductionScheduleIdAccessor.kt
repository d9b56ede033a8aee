/*
 * Reads and writes the Int schedule_id of an IndividualProduction through an untyped
 * property-reference interface, casting the receiver on every call.
 */
package app.production.support

import com.alritor.crewtracksandroid.models.IndividualProduction
import kotlin.jvm.internal.MutablePropertyReference1Impl

@Suppress("UNCHECKED_CAST")
object IndividualProductionScheduleIdAccessor : MutablePropertyReference1Impl(IndividualProduction::class.java, "schedule_id", "getSchedule_id()I", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as IndividualProduction).schedule_id

    }
    /**
     * Any Number is accepted and converted with toInt; a value that is not a Number throws
     * ClassCastException.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as IndividualProduction).schedule_id = (value as Number).toInt()
    }
}
