/*
 * Copies one equipment's id and name from Realm, together with the seconds recorded on an
 * EquipmentPhase, into a plain object.
 */
package com.alritor.crewtracksandroid.models.unsynced

import com.alritor.crewtracksandroid.models.Equipment
import com.alritor.crewtracksandroid.models.EquipmentPhase
import app.util2.findFirstOrNull
import io.realm.Realm

class PelviRioSnapShot_Equipment(realm: Realm, equipmentPhase: EquipmentPhase) {
    var id: Int
    var name: String?
    var seconds: Long = 0

    init {
        // A missing equipment row throws IllegalStateException, failing the enclosing snapshot
        // build.
        val equ = realm.where(Equipment::class.java).equalTo("id", equipmentPhase.equipment_id).findFirstOrNull() ?: throw IllegalStateException("Could find equipment #${equipmentPhase.equipment_id}")
        this.id = equ.id
        this.name = equ.name
        this.seconds = equipmentPhase.seconds.toLong()
    }
}
