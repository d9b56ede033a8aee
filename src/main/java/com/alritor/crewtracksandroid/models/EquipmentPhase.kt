/*
 * Stores, as a Realm row, a seconds count for one equipment on one phase of one schedule, keyed by
 * the three ids. validateRelatedData returns true only when the schedule is linked to the phase by
 * a PhasesSchedule row and to the equipment by an EquipmentSchedule row; the accessors below
 * mirror each field.
 */
package com.alritor.crewtracksandroid.models

import com.alritor.crewtracksandroid.models.util.AlritorModel
import app.realm.equalTo
import app.util2.hasResult
import io.realm.Realm
import io.realm.RealmObject

open class EquipmentPhase(
        var equipment_id: Int = 0,
        var phase_id: Int = 0,
        var schedule_id: Int = 0,
        var seconds: Int = 0
): RealmObject(), AlritorModel<EquipmentPhase> {
    override var id: Int = 0

    /**
     * The && short-circuits, so the EquipmentSchedule query runs only when the PhasesSchedule
     * query's hasResult() is true.
     */
    override fun validateRelatedData(realm: Realm): Boolean {
        return realm.where(PhasesSchedule::class.java).run {
            // Inside run, this is the query, so the row's own ids need the this@EquipmentPhase
            // label.
            this.equalTo(PhasesSchedule::schedule_id, this@EquipmentPhase.schedule_id)
                .equalTo(PhasesSchedule::phase_id, this@EquipmentPhase.phase_id)
                .hasResult()
        } && realm.where(EquipmentSchedule::class.java).run {
            this.equalTo(EquipmentSchedule::schedule_id, this@EquipmentPhase.schedule_id)
                .equalTo(EquipmentSchedule::equipment_id, this@EquipmentPhase.equipment_id)
                .hasResult()
        }
    }

    // The accessors that Realm's bytecode transformer adds to a model class; its generated
    // io.realm proxy overrides them to read and write the row (the in-memory store reads the fields).
    open fun `realmGet$equipment_id`(): Int = equipment_id
    open fun `realmSet$equipment_id`(value: Int) { equipment_id = value }
    open fun `realmGet$phase_id`(): Int = phase_id
    open fun `realmSet$phase_id`(value: Int) { phase_id = value }
    open fun `realmGet$schedule_id`(): Int = schedule_id
    open fun `realmSet$schedule_id`(value: Int) { schedule_id = value }
    open fun `realmGet$seconds`(): Int = seconds
    open fun `realmSet$seconds`(value: Int) { seconds = value }
    open fun `realmGet$id`(): Int = id
    open fun `realmSet$id`(value: Int) { id = value }
}
