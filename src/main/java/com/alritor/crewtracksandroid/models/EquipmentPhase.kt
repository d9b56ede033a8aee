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
     * True only when this phase is linked to the schedule and this equipment is assigned to that
     * same schedule; && skips the second query when the first finds nothing.
     */
    override fun validateRelatedData(realm: Realm): Boolean {
        return realm.where(PhasesSchedule::class.java).run {
            this.equalTo(PhasesSchedule::schedule_id, this@EquipmentPhase.schedule_id)
                .equalTo(PhasesSchedule::phase_id, this@EquipmentPhase.phase_id)
                .hasResult()
        } && realm.where(EquipmentSchedule::class.java).run {
            this.equalTo(EquipmentSchedule::schedule_id, this@EquipmentPhase.schedule_id)
                .equalTo(EquipmentSchedule::equipment_id, this@EquipmentPhase.equipment_id)
                .hasResult()
        }
    }
}
