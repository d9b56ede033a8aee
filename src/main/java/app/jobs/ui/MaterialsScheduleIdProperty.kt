/*
 * Property reference for schedule_id on a MaterialsPhase. Both methods cast the receiver, so
 * passing an EquipmentPhase or IndividualProduction throws ClassCastException. Set stores
 * value.toInt().
 */
package app.jobs.ui

import com.alritor.crewtracksandroid.models.MaterialsPhase
import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object MaterialsScheduleIdProperty : MutablePropertyReference1Impl(
    MaterialsPhase::class.java,
    "schedule_id",
    "getSchedule_id()I",
    0,
) {
    override fun get(receiver: Any?): Any? = (receiver as MaterialsPhase).schedule_id

    override fun set(
        receiver: Any?,
        value: Any?,
    ) {
        (receiver as MaterialsPhase).schedule_id = (value as Number).toInt()
    }
}
