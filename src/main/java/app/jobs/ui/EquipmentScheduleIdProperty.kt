/*
 * Property reference for schedule_id on an EquipmentPhase. Set accepts any Number and stores its
 * toInt value, so 3.9 becomes 3. A value that is not a Number throws ClassCastException.
 */
package app.jobs.ui

import com.alritor.crewtracksandroid.models.EquipmentPhase
import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object EquipmentScheduleIdProperty : MutablePropertyReference1Impl(
    EquipmentPhase::class.java,
    "schedule_id",
    "getSchedule_id()I",
    0,
) {
    override fun get(receiver: Any?): Any? = (receiver as EquipmentPhase).schedule_id

    override fun set(
        receiver: Any?,
        value: Any?,
    ) {
        (receiver as EquipmentPhase).schedule_id = (value as Number).toInt()
    }
}
