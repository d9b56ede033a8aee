package com.alritor.crewtracksandroid.models

import com.alritor.crewtracksandroid.models.util.AlritorModel
import app.realm.equalTo
import app.util2.returnAndRegister
import io.realm.Realm
import io.realm.RealmObject

open class EquipmentSchedule(
        var equipment_id: Int = 0,
        var schedule_id: Int = 0
): RealmObject(), AlritorModel<EquipmentSchedule> {
    override var id: Int = 0

    override fun delete(realm: Realm) {
        // Remove the phases that belong to this equipment on this schedule first
        realm.where(EquipmentPhase::class.java).run {
            returnAndRegister(
                this.equalTo(EquipmentPhase::schedule_id, this@EquipmentSchedule.schedule_id)
                    .equalTo(EquipmentPhase::equipment_id, this@EquipmentSchedule.equipment_id)
            )
        }.forEach {
            it.delete(realm)
        }
        // Removed last, since the query above reads this object's schedule_id and equipment_id,
        // which a deleted Realm object can no longer supply.
        super.delete(realm)
    }

    // The accessors that Realm's bytecode transformer adds to a model class; its generated
    // io.realm proxy overrides them to read and write the row (the in-memory store reads the fields).
    open fun `realmGet$equipment_id`(): Int = equipment_id
    open fun `realmSet$equipment_id`(value: Int) { equipment_id = value }
    open fun `realmGet$schedule_id`(): Int = schedule_id
    open fun `realmSet$schedule_id`(value: Int) { schedule_id = value }
    open fun `realmGet$id`(): Int = id
    open fun `realmSet$id`(value: Int) { id = value }
}
