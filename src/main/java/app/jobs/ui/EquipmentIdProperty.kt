/*
 * Reads and writes equipment_id of an EquipmentPhase as a property reference. Both methods cast
 * the receiver, so any other type throws ClassCastException. Set converts any Number to Int.
 */
package app.jobs.ui

import com.alritor.crewtracksandroid.models.EquipmentPhase
import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object EquipmentIdProperty : MutablePropertyReference1Impl(
    EquipmentPhase::class.java,
    "equipment_id",
    "getEquipment_id()I",
    0,
) {
    override fun get(receiver: Any?): Any? = (receiver as EquipmentPhase).equipment_id

    override fun set(
        receiver: Any?,
        value: Any?,
    ) {
        (receiver as EquipmentPhase).equipment_id = (value as Number).toInt()
    }
}
